/*
 * Sizes the status bar background view to the top system bar inset.
 */
package com.velvinor.partner.home

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class StatusBarInsetsListener(private val activity: MainActivity): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Reassigning layoutParams makes the new height take effect.
        activity.binding.statusbarBackground.apply {
            layoutParams = layoutParams.apply {
                height = windowInsets.top
            }
        }
        // The insets are returned unconsumed, so other views still receive them.
        return insets
    }
}
