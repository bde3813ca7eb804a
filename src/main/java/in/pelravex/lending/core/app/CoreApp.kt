/*
 * Holds one Dagger CoreComponent in a companion object. initDi must run before anything reads
 * coreComponent, because the lateinit property throws until it is assigned.
 */
package `in`.pelravex.lending.core.app

import android.content.Context

import androidx.annotation.Keep

import `in`.pelravex.lending.core.di.AppModule
import `in`.pelravex.lending.core.di.CoreComponent
import `in`.pelravex.lending.core.di.DaggerCoreComponent
import `in`.pelravex.lending.core.di.NetworkModule
import `in`.pelravex.lending.core.di.StorageModule

@Keep
class CoreApp {

    @Keep
    companion object {

        lateinit var coreComponent: CoreComponent

        /**
         * Calling this again replaces the component, so objects taken from the earlier graph are
         * not rebuilt.
         */
        fun initDi(context: Context) {
            coreComponent = DaggerCoreComponent.builder()
                .appModule(AppModule(context))
                .networkModule(NetworkModule())
                .storageModule(StorageModule())
                .build()
        }
    }
}
