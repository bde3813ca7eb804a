/*
 * On click, logs the same upload-photo event to both Firebase and MoEngage, then navigates to
 * image upload.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.findNavController
import com.moengage.core.Properties

class ConfirmationPageClickListener(private val fragment: ConfirmationPageFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val analyticsService = fragment.analyticsService
        analyticsService.firebaseAnalytics.logEvent("pd_upload_shop_photo_click", null)
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_upload_shop_photo_click", Properties())
        // The EditPartnerDukan upload listeners pass true for isFromShopDetail, while this
        // confirmation-page entry passes false.
        fragment.navigation.navigateToImageUpload(fragment.findNavController(), isFromShopDetail = false)
    }
}
