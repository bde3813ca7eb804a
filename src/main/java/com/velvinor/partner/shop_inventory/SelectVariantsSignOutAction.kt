/*
 * Signs out through the sheet's injected navigation; requireActivity throws if the sheet is no
 * longer attached.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class SelectVariantsSignOutAction(
    private val sheet: SelectVariantsBottomSheet,
) : () -> Unit {

    override fun invoke() {
        sheet.navigation.signOut(sheet.requireActivity(), sheet.findMainNavController())
    }
}
