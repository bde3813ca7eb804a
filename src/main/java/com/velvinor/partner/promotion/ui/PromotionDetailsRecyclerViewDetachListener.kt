/*
 * On detach, this listener unregisters itself from the host view and tells the recycler view's
 * background decoration, if one is set, to stop drawing.
 */
package com.velvinor.partner.promotion.ui

import android.view.View

class PromotionDetailsRecyclerViewDetachListener(
    private val hostView: View,
    private val recyclerView: PromotionDetailsRecyclerView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Nothing to do
    }

    override fun onViewDetachedFromWindow(v: View) {
        hostView.removeOnAttachStateChangeListener(this)
        recyclerView.backgroundDecorator?.stopDrawing()
    }
}
