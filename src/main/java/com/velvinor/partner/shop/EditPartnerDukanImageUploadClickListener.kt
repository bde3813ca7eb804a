/*
 * On click, navigates to image upload with isFromShopDetail true, passing the fragment's own nav
 * controller.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.findNavController

class EditPartnerDukanImageUploadClickListener(private val fragment: EditPartnerDukanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigation.navigateToImageUpload(fragment.findNavController(), isFromShopDetail = true)
    }
}
