package com.velvinor.partner.home

import android.net.Uri
import androidx.core.view.isVisible

/**
 * Opens a pending deep link that the main graph matches, hides the banner and marks the link as
 * opened.
 */
class OpenDeepLinkOnOpen(
    private val deepLinkData: MainViewModel.PendingDeepLinkData,
    private val activity: MainActivity,
    private val link: Uri
) : () -> Unit {
    override fun invoke() {
        activity.binding.bannerDeeplink.rootView.isVisible = false
        activity.navController.navigate(link)
        activity.viewModel.onDeepLinkOpened()
    }
}
