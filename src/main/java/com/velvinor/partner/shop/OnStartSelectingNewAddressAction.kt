/*
 * Restores the saved shop's state and town to observers and looks up the address again from its
 * saved location.
 */
package com.velvinor.partner.shop

class OnStartSelectingNewAddressAction(private val viewModel: PartnerDukanViewModel) {
    suspend fun execute() {
        viewModel._updateStateAndCity.emit(
            Pair(
                viewModel.retailerState,
                viewModel.retailerTown
            )
        )
        viewModel.loadAddressByLocationResult(viewModel.originRetailerLocation)
    }
}
