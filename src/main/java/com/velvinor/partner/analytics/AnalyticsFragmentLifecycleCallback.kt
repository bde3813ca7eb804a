/*
 * Reports screen views for fragments as they resume. For any fragment whose runtime class is not
 * on a fixed exclusion list, it logs a "screen_view" event to both Firebase Analytics and
 * MoEngage, each carrying the fragment's full and simple class names. After that check, every
 * resumed fragment that still has a context asks MoEngage to show an in-app message.
 * BoardingActivity registers it on its nav host's child fragment manager.
 */
package com.velvinor.partner.analytics

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.moengage.core.Properties
import com.moengage.inapp.MoEInAppHelper

class AnalyticsFragmentLifecycleCallback(private val analyticsService: AnalyticsService) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        // The match is on the fully qualified runtime class name, so the listed fragments send no
        // screen_view from here; a listed class that is renamed or moved falls into the else
        // branch and starts being logged.
        when (fragment.javaClass.name) {
            "com.velvinor.partner.profile.ProfileFragment",
            "com.velvinor.partner.notifications.NotificationsFragment",
            "com.velvinor.partner.catalogue.CatalogueFragment",
            "com.velvinor.partner.shop.PartnerDukanFragment",
            "com.velvinor.partner.feature_order.OrdersFragment",
            "androidx.navigation.fragment.NavHostFragment",
            "com.velvinor.partner.shop_inventory.shop.ShopInventoryFragment",
            "com.velvinor.partner.payment.PaymentFragment",
            "com.velvinor.partner.checkout.CheckoutFragment" -> {
            }
            else -> {
                // For BenefitsFragment this gives screen_class
                // "com.velvinor.partner.boarding.BenefitsFragment" and screen_name
                // "BenefitsFragment"; both services get the same pair.
                val screenClass = fragment.javaClass.name
                val screenName = fragment.javaClass.simpleName
                val params = Bundle().apply {
                    putString("screen_class", screenClass)
                    putString("screen_name", screenName)
                }
                analyticsService.firebaseAnalytics.logEvent("screen_view", params)
                val properties = Properties()
                    .addAttribute("screen_name", screenName)
                    .addAttribute("screen_class", screenClass)
                analyticsService.moEngageAnalytics.moEHelper.trackEvent("screen_view", properties)
            }
        }

        // This runs for excluded fragments too, and is skipped only when the fragment has no
        // context.
        fragment.context?.run {
            MoEInAppHelper.getInstance().showInApp(this)
        }
    }
}
