package com.velvinor.partner.pelravex

import androidx.activity.result.ActivityResultCallback

class UpdateBannerResultCallback(private val fragment: PelraVexDetailsFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        // A false result leaves the banner flag unchanged.
        if (result) {
            fragment.viewModel._updateBanner.value = true
        }
    }
}
