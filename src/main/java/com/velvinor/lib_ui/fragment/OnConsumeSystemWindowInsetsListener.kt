/*
 * Fragments implement this to handle insets themselves; returning true marks them consumed.
 */
package com.velvinor.lib_ui.fragment

import androidx.core.view.WindowInsetsCompat

interface OnConsumeSystemWindowInsetsListener {
    fun onConsumeWindowInsets(insets: WindowInsetsCompat): Boolean
}
