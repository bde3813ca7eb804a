/*
 * Forwards a click as the Retry action to the PelraVexView's onButtonClicked callback, when one is
 * set.
 */
package com.velvinor.partner.pelravex.ui

import android.view.View

import com.velvinor.partner.pelravex.model.Retry

class PelraVexViewRetryClickListener(private val pelraVexView: PelraVexView): View.OnClickListener {
    override fun onClick(v: View?) {
        pelraVexView.onButtonClicked?.invoke(Retry)
    }
}
