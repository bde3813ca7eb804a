/*
 * Forwards system back presses to a replaceable lambda; it starts disabled by default, so presses
 * pass through until it is enabled.
 */
package com.velvinor.partner.shop_inventory.ui

import androidx.activity.OnBackPressedCallback

class BackPressListener(
    enabled: Boolean = false,
    var onBackPress: () -> Unit = {}
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        onBackPress.invoke()
    }
}
