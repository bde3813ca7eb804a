/*
 * Wraps a no-argument callback as a click listener, ignoring the clicked view.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.View

class BrowseCatalogueClickListener(
    private val onBrowseCatalogueClicked: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onBrowseCatalogueClicked()
    }
}
