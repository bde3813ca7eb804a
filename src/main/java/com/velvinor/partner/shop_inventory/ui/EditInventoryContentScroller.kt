/*
 * Smooth scroller that moves a chosen item to the top of the list, shifted by targetOffset pixels
 * and at a fixed speed set per screen density.
 */
package com.velvinor.partner.shop_inventory.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class EditInventoryContentScroller(context: Context) : LinearSmoothScroller(context) {

    // Extra distance kept between the scrolled-to item and the top edge
    var targetOffset = 0

    override fun getVerticalSnapPreference() = SNAP_TO_START

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        // The base result is the scroll that aligns the item's top with the list's top;
        // subtracting targetOffset moves where the scroll stops by that many pixels.
        return super.calculateDyToMakeVisible(view, snapPreference) - targetOffset
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: 60 ms per inch over dpi, so at 480 dpi one pixel takes 0.125 ms
        // and 1000 px takes about 125 ms.
        return 60f / displayMetrics.densityDpi
    }
}
