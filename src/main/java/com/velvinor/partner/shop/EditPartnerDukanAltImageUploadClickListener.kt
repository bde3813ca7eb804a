/*
 * On click, navigates to image upload with isFromShopDetail true, the same action as
 * EditPartnerDukanImageUploadClickListener.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.findNavController

class EditPartnerDukanAltImageUploadClickListener(private val fragment: EditPartnerDukanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigation.navigateToImageUpload(fragment.findNavController(), isFromShopDetail = true)
    }
}
