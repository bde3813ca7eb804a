/*
 * Forwards every click on its view to ConfirmImageFragment.uploadImage, ignoring the view
 * argument.
 */
package com.velvinor.partner.shop

import android.view.View

class ConfirmImageUploadClickListener(private val fragment: ConfirmImageFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.uploadImage()
    }
}
