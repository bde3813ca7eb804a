package `in`.pelravex.lending.core.di

import android.content.Context

import `in`.pelravex.lending.core.database.AppDb
import `in`.pelravex.lending.core.prefs.LendingCorePref

import retrofit2.Retrofit

/**
 * The native lending SDK's core graph, built by CoreApp.initDi (DaggerCoreComponent is its
 * hand-written implementation). Each module's component depends on it for what it provides here.
 */
interface CoreComponent {

    fun context(): Context

    fun retrofit(): Retrofit

    fun pref(): LendingCorePref

    fun appDb(): AppDb
}
