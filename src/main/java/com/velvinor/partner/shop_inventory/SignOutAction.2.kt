package com.velvinor.partner.shop_inventory

import com.velvinor.partner.navigation.findMainNavController

internal class SignOutAction(
    private val sheet: SelectVariantsBottomSheet,
) : () -> Unit {

    override fun invoke() {
        // requireActivity throws unless the sheet is attached to an activity.
        sheet.navigation.signOut(sheet.requireActivity(), sheet.findMainNavController())
    }
}
