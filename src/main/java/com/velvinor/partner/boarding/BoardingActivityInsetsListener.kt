/*
 * Pads the top of BoardingActivity's content root by the top system-bar inset so content starts
 * below the status bar. It returns the same insets, so other listeners still receive them.
 */
package com.velvinor.partner.boarding

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BoardingActivityInsetsListener(private val activity: BoardingActivity) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight: Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        activity.binding.contentRoot.setPadding(0, statusBarHeight, 0, 0)

        return insets
    }
}
