/*
 * Handles the submit window's rate button by branching on the shared static position held by
 * InAppReviewSubmitWindow. When the position is 3, it opens the app's store listing, and otherwise
 * it navigates to the in-app review screen. The window is dismissed after either branch has
 * started its navigation.
 */
package com.velvinor.partner.inappreview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class InAppReviewSubmitWindowRateListener(
    private val window: InAppReviewSubmitWindow
): View.OnClickListener {
    override fun onClick(view: View) {
        val pos = InAppReviewSubmitWindow.pos
        when {
            // Only a position of exactly 3 reaches this branch; -1 and every other value fall
            // through to else.
            pos != -1 && pos == 3 -> {
                window.lifecycleScope.launch {
                }
                // The listing is identified by this app's own package name, so the same URL works
                // for any build that carries this class.
                val uri = Uri.parse("market://details?id=" + window.requireContext().packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    window.requireContext().startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    // Play Store app is missing, fall back to the web page
                    window.requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + window.requireContext().getPackageName()
                    )))
                }
            }
            else -> {
                window.lifecycleScope.launch {
                }
                // Hands the window's nav controller to its menu navigation for the move to the
                // review screen.
                window.moreMenuNavigation.navigateToInAppReview(window.navController)
            }
        }
        window.dismiss()
    }
}
