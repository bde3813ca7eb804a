package `in`.pelravex.lending.dashboard.di

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.dashboard.network.DashboardService

/**
 * The dashboard's part of the graph: its backend service, made from the core graph's Retrofit
 * client, and the SDK's preferences (CoreApp.initDi must have run).
 */
internal object DashboardModule {

    fun dashboardService(): DashboardService =
        CoreApp.coreComponent.retrofit().create(DashboardService::class.java)

    fun pref(): LendingCorePref = CoreApp.coreComponent.pref()
}
