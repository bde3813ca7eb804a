/*
 * Deferred call to startScroll with a fixed index and layout manager, posted after the jump scroll
 * call.
 */
package com.velvinor.partner.shop_inventory

import androidx.recyclerview.widget.LinearLayoutManager

class StartScrollRunnable(
    private val fragment: EditInventoryFragment,
    private val index: Int,
    private val linearLayoutManager: LinearLayoutManager
) : Runnable {
    override fun run() {
        fragment.startScroll(index, linearLayoutManager)
    }
}
