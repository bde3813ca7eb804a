/*
 * Tints the toolbar navigation icon as the app bar scrolls: black when the collapsing layout is
 * mostly collapsed, white otherwise.
 */
package com.velvinor.partner.pelravex

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import com.google.android.material.appbar.AppBarLayout
import com.ocd.salesbee.R

class PelraVexAppBarOffsetListener(private val fragment: PelraVexDetailsFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is zero when expanded and grows negative while collapsing, so the sum is the
        // height still showing.
        val visibleToolbarHeight = verticalOffset + fragment.binding.collapsingLayout.height
        val tintColor = when {
            // E.g. height 600, minimum 120, offset -500: 100 visible is under 240, so black.
            visibleToolbarHeight < 2 * fragment.binding.collapsingLayout.minimumHeight -> R.color.black
            else -> R.color.white
        }
        val color = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> fragment.resources.getColor(tintColor, null)
            else -> fragment.resources.getColor(tintColor)
        }
        fragment.binding.toolbar.navigationIcon?.apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    }
}
