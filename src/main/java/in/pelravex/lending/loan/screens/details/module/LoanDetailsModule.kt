package `in`.pelravex.lending.loan.screens.details.module

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.loan.screens.details.network.LoanDetailsService

/**
 * The loan screen's part of the graph: its backend service, made from the core graph's Retrofit
 * client (CoreApp.initDi must have run).
 */
class LoanDetailsModule {

    fun providesLoanDetailsService(): LoanDetailsService =
        CoreApp.coreComponent.retrofit().create(LoanDetailsService::class.java)
}
