/*
 * Clears the pending deep link held in the view model's app settings.
 */
package com.velvinor.partner.home

internal class HomeViewModelClearDeeplink(
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        viewModel.appSettings.clearPendingDeepLink()
    }

}
