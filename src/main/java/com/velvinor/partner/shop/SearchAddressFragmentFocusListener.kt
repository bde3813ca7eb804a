/*
 * Marks whether the search field has focus. On focus the cross icon is shown and the background
 * gets an 8-pixel dark stroke. On blur the icon is hidden and the stroke is set to width 0 and
 * transparent.
 */
package com.velvinor.partner.shop

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ocd.salesbee.R

class SearchAddressFragmentFocusListener(
    private val fragment: SearchAddressFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Throws ClassCastException unless the background is a GradientDrawable.
        val background = fragment.binding.backgroundView.background as GradientDrawable
        if (hasFocus) {
            fragment.binding.crossIcon.isVisible = true
            background.setStroke(8, ContextCompat.getColor(fragment.requireContext(), R.color.neutrals_black_light))
        } else {
            // Invisible rather than gone, so the icon keeps its space and the layout does not
            // shift.
            fragment.binding.crossIcon.isInvisible = true
            background.setStroke(0, ContextCompat.getColor(fragment.requireContext(), android.R.color.transparent))
        }
    }
}
