/*
 * Reacts to the user type status by first posting every result to the status live data. Success
 * and failure both start the dashboard load. Loading replaces the home items with a single loading
 * item.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.UserType
import com.velvinor.partner.home.model.HomeLoadingItem
import kotlinx.coroutines.flow.FlowCollector

class PartnerDukanStatusCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<UserType>> {
    override suspend fun emit(value: Resource<UserType>) {
        viewModel._partnerDukanStatusLiveData.postValue(value)
        when (value) {
            is Success<*> -> {
                viewModel.loadDashboard()
                // userType is set only after loadDashboard returns, so that call still sees the
                // earlier value.
                viewModel.userType = value.data as UserType
            }

            is Failure -> {
                viewModel.loadDashboard()
            }

            is Loading -> {
                viewModel._homeItems.value = listOf(HomeLoadingItem)
            }
        }
    }
}
