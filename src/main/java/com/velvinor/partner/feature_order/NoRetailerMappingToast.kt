/*
 * Shows a toast whose text is the no-retailer-mapping string, resolved through the given
 * statements fragment.
 */
package com.velvinor.partner.feature_order

import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast

class NoRetailerMappingToast(
    private val fragment: StatementsFragment
) {
    fun show() {
        fragment.getString(R.string.no_retailer_mapping).let {
            fragment.showToast(it)
        }
    }
}
