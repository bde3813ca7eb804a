/*
 * Handles the due banner's launch button: it disables the tapped view, reveals the binding's
 * progress bar, then sends LaunchSDK with the configuration to the PelraVexView's callback.
 */
package com.velvinor.partner.pelravex.ui

import android.view.View

import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.pelravex.databinding.PelravexBannerDueViewBinding
import com.velvinor.partner.pelravex.model.LaunchSDK

class PelraVexDueBannerLaunchClickListener(
    private val binding: PelravexBannerDueViewBinding,
    private val pelraVexView: PelraVexView,
    private val configuration: PelraVexBoardingStatusConfiguration
): View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled first, so repeat taps cannot launch twice.
        v.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        pelraVexView.onButtonClicked?.invoke(LaunchSDK(configuration))
    }
}
