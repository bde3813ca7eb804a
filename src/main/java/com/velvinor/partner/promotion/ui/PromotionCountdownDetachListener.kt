/*
 * Once the host view detaches, this listener unregisters itself and cancels the countdown view's
 * pending tick, so no further ticks run.
 */
package com.velvinor.partner.promotion.ui

import android.view.View

class PromotionCountdownDetachListener(
    private val hostView: View,
    private val countdownView: PromotionCountdownView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Nothing to do
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removing itself first keeps the listener from firing again after a later reattach.
        hostView.removeOnAttachStateChangeListener(this)
        countdownView.removeCallbacks(countdownView.tickRunnable)
    }
}
