/*
 * Forwards a click as the OpenInfoScreen action to the PelraVexView's onButtonClicked callback, if
 * one is set.
 */
package com.velvinor.partner.pelravex.ui

import android.view.View

import com.velvinor.partner.pelravex.model.OpenInfoScreen

class PelraVexApplyBannerClickListener(
    private val pelraVexView: PelraVexView
): View.OnClickListener {
    override fun onClick(v: View?) {
        pelraVexView.onButtonClicked?.invoke(OpenInfoScreen)
    }
}
