/*
 * Runnable posted by the address list observer that smoothly scrolls the fragment's RecyclerView
 * to a fixed position.
 */
package com.velvinor.partner.checkout

/**
 * Scroller to the given position
 */
internal class AddressesScrollRunnable(
    private val fragment: AddressesFragment,
    private val position: Int
) : Runnable {

    override fun run() {
        fragment.binding.recyclerView.smoothScrollToPosition(position)
    }
}
