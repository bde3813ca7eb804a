/*
 * Calls the view model's cart repository once to fetch the cart.
 */
package com.velvinor.partner.home

internal class HomeViewModelCartRefresh(
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        viewModel.cartRepository.getCart()
    }

}
