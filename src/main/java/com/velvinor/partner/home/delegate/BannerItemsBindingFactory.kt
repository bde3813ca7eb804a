/*
 * Inflates the promotion banner row and wraps it in its view binding after checking that the
 * image, ripple and shadow children exist. The lookups run in a fixed order, and missingId is
 * advanced before each one, so a failure names the first view that is absent.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.lib_ui.view.RoundedCornerImageView
import com.velvinor.partner.home.databinding.HomePromotionBannerItemBinding

object BannerItemsBindingFactory : (LayoutInflater, ViewGroup) -> HomePromotionBannerItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomePromotionBannerItemBinding {
        // attachToRoot is false so that the adapter can attach the row itself.
        val view = layoutInflater.inflate(R.layout.home_promotion_banner_item, parent, false)
        // Tracks the id of the child view that is looked up, to report it if missing
        var missingId = R.id.bannerImage
        val bannerImage = view.findViewById<RoundedCornerImageView>(R.id.bannerImage)
        if (bannerImage != null) {
            missingId = R.id.foreground_ripple
            val foregroundRipple = view.findViewById<View>(R.id.foreground_ripple)
            if (foregroundRipple != null) {
                missingId = R.id.foreground_shadow
                val foregroundShadow = view.findViewById<View>(R.id.foreground_shadow)
                if (foregroundShadow != null) {
                    // The layout's root must be a ConstraintLayout, otherwise this cast throws.
                    return HomePromotionBannerItemBinding(
                        view as ConstraintLayout,
                        bannerImage,
                        foregroundRipple,
                        foregroundShadow
                    )
                }
            }
        }
        // Reached only when a lookup returned null; for example, if only the shadow view is
        // absent, the message carries the foreground_shadow resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
