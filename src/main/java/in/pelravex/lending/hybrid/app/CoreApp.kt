package `in`.pelravex.lending.hybrid.app

import android.content.Context

import androidx.annotation.Keep

import `in`.pelravex.lending.hybrid.di.AppModule
import `in`.pelravex.lending.hybrid.di.CoreComponent
import `in`.pelravex.lending.hybrid.di.DaggerCoreComponent

/**
 * App instance responsible for dependency injection.
 */
@Keep
internal class CoreApp {

    @Keep
    companion object {

        /**
         * [CoreComponent] instance, used for injection.
         */
        @Keep
        lateinit var coreComponent: CoreComponent

        /**
         * init [AppModule] dependency injection
         */
        fun initDi(context: Context) {
            // This must run before any read of coreComponent, because reading the lateinit
            // property earlier throws UninitializedPropertyAccessException. A second call replaces
            // the component.
            coreComponent = DaggerCoreComponent
                .builder()
                .appModule(AppModule(context))
                .build()
        }

    }

}
