package com.velvinor.partner.pelravex

import androidx.activity.result.ActivityResultCallback

class UpdateBannerResultCallback(private val fragment: PelraVexDetailsFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        // A denial leaves the banner flag unchanged.
        if (isGranted) {
            fragment.viewModel._updateBanner.value = true
        }
    }
}
