/*
 * Forwards a click as a HideBanner action, carrying the given configuration, to the PelraVexView's
 * onButtonClicked callback.
 */
package com.velvinor.partner.pelravex.ui

import android.view.View

import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.pelravex.model.HideBanner

class PelraVexActiveBannerHideClickListener(
    private val pelraVexView: PelraVexView,
    private val configuration: PelraVexBoardingStatusConfiguration
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing if onButtonClicked is null.
        pelraVexView.onButtonClicked?.invoke(HideBanner(configuration))
    }
}
