/*
 * Defers adding the catalogue decoration's draw listener until the watched view first attaches to
 * a window, then removes itself so re-attaching adds nothing more.
 */
package com.velvinor.partner.catalogue_ui

import android.view.View

class CatalogueAttachListener(
    private val attachedView: View,
    private val decoration: CatalogueBackgroundDecoration
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        decoration.recyclerView.viewTreeObserver.addOnDrawListener(decoration.drawListener)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
