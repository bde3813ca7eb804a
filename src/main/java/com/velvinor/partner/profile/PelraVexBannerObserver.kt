/*
 * Maps the PelraVex banner status resource onto the profile screen. Loading binds the loading
 * banner and failure shows the fragment's error. On success it finds the configuration whose key
 * equals the reported status: APPLY keeps the banner, the onboarded states swap the banner for a
 * credit button, and an unknown status hides the banner.
 */
package com.velvinor.partner.profile

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.pelravex.model.PelraVexState
import com.velvinor.partner.pelravex.model.LoadingPelravex

class PelraVexBannerObserver(
    private val fragment: ProfileDetailsFragment
) : Observer<Resource<*>?> {
    override fun onChanged(value: Resource<*>?) {
        // A null value matches no branch and leaves the banner as it is.
        if (value is Loading) fragment.bindPelraVexBanner(LoadingPelravex) else if (value is Success) {
            // Success data must be a PelravexBannerStatus; any other type throws ClassCastException.
            val bannerStatus = (value.data as PelravexBannerStatus).bannerStatus
            // Configuration whose key matches the reported banner status, if any
            val configuration = PelraVexBoardingStatusConfiguration.values()
                .firstOrNull { it.key == bannerStatus }
            when (configuration) {
                PelraVexBoardingStatusConfiguration.APPLY -> {
                    // APPLY is the only outcome that keeps the banner, bound with the reported
                    // status.
                    fragment.bindPelraVexBanner(PelraVexState(bannerStatus))
                    return
                }
                PelraVexBoardingStatusConfiguration.INCOMPLETE,
                PelraVexBoardingStatusConfiguration.APPROVED,
                PelraVexBoardingStatusConfiguration.ACTIVE -> {
                    // The credit button replaces the banner and gets a fresh click listener each
                    // time this branch runs.
                    fragment.binding.pelravexView.isVisible = false
                    val creditButton = fragment.binding.accountDetailsButtons.creditButton
                    creditButton.isVisible = true
                    creditButton.setOnClickListener(PelraVexCreditClickListener(fragment))
                    return
                }
                else -> {
                    // Here firstOrNull found no configuration whose key matches the status, so the
                    // banner is hidden and no credit button is shown.
                    fragment.binding.pelravexView.isVisible = false
                    return
                }
            }
        } else if (value is Failure) {
            fragment.showError(value.failureType)
        }
    }

}
