package com.velvinor.partner.checkout

import androidx.lifecycle.Observer

/**
 * Scrolls to the flagged item position and resets it
 */
internal class OrderSummaryItemPositionObserver(private val fragment: OrderSummaryFragment) : Observer<Int> {

    override fun onChanged(position: Int) {
        if (position > 0) {
            fragment.binding.recyclerView.smoothScrollToPosition(position)
            // Reset to 0 so a re-attached observer does not scroll back to the old position. 0 and
            // below never scroll.
            fragment.viewModel._oosItemPosition.value = 0
        }
    }
}
