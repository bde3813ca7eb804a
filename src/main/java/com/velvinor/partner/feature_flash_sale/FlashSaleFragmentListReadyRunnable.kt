/*
 * Runs after the product list has been updated: it restores the list's scroll position, then
 * animates the toolbar change and enables the Up button.
 */
package com.velvinor.partner.feature_flash_sale

import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager

internal class FlashSaleFragmentListReadyRunnable(
    private val fragment: FlashSaleFragment,
    private val activity: AppCompatActivity,
) : Runnable {
    override fun run() {
        val listScrollState = fragment.viewModel.listScrollState
        // A null saved state means there is nothing to restore, so the list jumps back to position
        // 0.
        if (listScrollState != null) {
            fragment.binding.productList.layoutManager?.onRestoreInstanceState(listScrollState)
        } else {
            fragment.binding.productList.scrollToPosition(0)
        }
        TransitionManager.beginDelayedTransition(fragment.binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
