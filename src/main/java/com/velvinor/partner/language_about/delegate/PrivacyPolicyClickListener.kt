/*
 * Sends every click on its view to the privacy policy callback, ignoring the view.
 */
package com.velvinor.partner.language_about.delegate

import android.view.View

internal class PrivacyPolicyClickListener(private val onPrivacyPolicyClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        onPrivacyPolicyClicked()
    }
}
