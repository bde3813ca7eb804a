/*
 * Sends every click on its view to the business policy callback, ignoring the view.
 */
package com.velvinor.partner.language_about.delegate

import android.view.View

internal class BusinessPolicyClickListener(private val onBusinessPolicyClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        onBusinessPolicyClicked()
    }
}
