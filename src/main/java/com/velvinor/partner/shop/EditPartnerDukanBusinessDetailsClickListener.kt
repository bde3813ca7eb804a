/*
 * On click, navigates to the business details screen using the fragment's nav controller, with no
 * view model changes.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.findNavController

class EditPartnerDukanBusinessDetailsClickListener(private val fragment: EditPartnerDukanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigation.navigateToBusinessDetails((fragment.findNavController()))
    }
}
