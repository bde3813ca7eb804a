/*
 * Handles the onboarding flow's Boolean result: true hides the PelraVex banner and shows the
 * credit button, while false leaves the screen unchanged.
 */
package com.velvinor.partner.profile

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible

class PelraVexCreditResultCallback(
    private val fragment: ProfileDetailsFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.binding.pelravexView.isVisible = false
            fragment.binding.accountDetailsButtons.creditButton.isVisible = true
        }
    }

}
