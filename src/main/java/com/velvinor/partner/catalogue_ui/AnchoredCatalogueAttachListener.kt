/*
 * Waits for the watched view to attach to a window, adds the decoration's draw listener to the
 * RecyclerView, then removes itself so later re-attaches add nothing.
 */
package com.velvinor.partner.catalogue_ui

import android.view.View

class AnchoredCatalogueAttachListener(
    private val attachedView: View,
    private val decoration: AnchoredCatalogueBackgroundDecoration
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        decoration.recyclerView.viewTreeObserver.addOnDrawListener(decoration.drawListener)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
