/*
 * Shows the fragment's content only if the fragment is still added, because a posted run may
 * arrive after it is detached.
 */
package com.velvinor.partner.shop_inventory

class ProductListFragmentShowContentRunnable(
    private val fragment: ProductListFragment,
) : Runnable {

    override fun run() {
        if (fragment.isAdded) {
            fragment.showContent()
        }
    }
}
