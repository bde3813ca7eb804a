/*
 * Turns one dealer-profile resource into a flow of dashboard widget configs and emits all of that
 * flow into the receiving collector. Loading and Failure are passed on re-wrapped for the
 * widget-list type. Success stores the profile on the view model and copies its phone number,
 * company name and proprietor name into Firebase and MoEngage user attributes. It then fetches the
 * dashboard configuration, unless the account is deactivated.
 */
package com.velvinor.partner.home

import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.DashboardWidgetConfig
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<Resource<List<DashboardWidgetConfig>>>.dashboardFlatMapTransform(
    viewModel: HomeViewModel,
    it: Resource<DealerProfile?>
) {
    val flow: Flow<Resource<List<DashboardWidgetConfig>>> = when (it) {
        is Loading -> flowOf(Loading())
        is Failure -> flowOf(Failure(it.failureType))
        is Success -> {
            // A Success whose data is null throws NullPointerException here, before the profile is
            // stored or any analytics are set.
            val profile = it.data!!
            // The profile is stored even for deactivated accounts, so profile observers update
            // whatever branch follows.
            viewModel._profile.value = profile

            // Mirror the dealer profile into the analytics user attributes
            val analyticsService = viewModel.analyticsService
            val phoneNumber = profile.phoneNumber
            val companyName = profile.companyName
            val userName = profile.userName
            analyticsService.firebaseAnalytics.setUserProperty("user_phone_number", phoneNumber)
            // The user_name property receives the company name, while the proprietor's own name
            // goes to proprietor_name.
            analyticsService.firebaseAnalytics.setUserProperty("user_name", companyName)
            analyticsService.firebaseAnalytics.setUserProperty("proprietor_name", userName)
            val moEngageAnalytics = analyticsService.moEngageAnalytics
            moEngageAnalytics.moEHelper.setNumber(phoneNumber)
            moEngageAnalytics.moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_NAME", companyName)
            moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.PROPRIETOR_NAME, userName)

            // Only these two partner values call hasVelvinorCredit(false); any other partner makes
            // no call here.
            if (profile.creditPartner == DealerProfile.CreditPartner.INDIFI
                || profile.creditPartner == DealerProfile.CreditPartner.NOT_AVAILABLE
            ) {
                viewModel.analyticsService.hasVelvinorCredit(false)
            }

            if (profile.accountStatus == DealerProfile.AccountStatus.DEACTIVATED) {
                // A deactivated account yields a single Loading and completes without fetching the
                // configuration.
                flowOf(Loading())
            } else {
                viewModel.dashboardRepository.getDashboardConfiguration()
            }
        }
    }
    // emitAll suspends until the chosen flow completes.
    emitAll(flow)
}
