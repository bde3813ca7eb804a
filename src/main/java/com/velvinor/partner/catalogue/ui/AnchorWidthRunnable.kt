/*
 * When run, sets the popup list's width to the anchor view's measured width, so it only gives a
 * useful value once the anchor has been measured.
 */
package com.velvinor.partner.catalogue.ui

import android.view.View

class AnchorWidthRunnable(
    private val window: CatalogueSearchPopUpWindow,
    private val anchor: View
) : Runnable {

    override fun run() {
        window.listPopup.width = anchor.measuredWidth
    }
}
