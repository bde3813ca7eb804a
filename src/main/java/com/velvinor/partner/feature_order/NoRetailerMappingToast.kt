package com.velvinor.partner.feature_order

/**
 * Shows the no-retailer-mapping message as a toast from the statements screen.
 */
class NoRetailerMappingToast(
    private val fragment: StatementsFragment
) {
    fun show() {
        fragment.getString(R.string.no_retailer_mapping).let {
            fragment.showToast(it)
        }
    }
}
