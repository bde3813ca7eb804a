/*
 * Returns true for every item, ignoring the list and position.
 */
package com.velvinor.partner.feature_order.delegate

internal object BiltyImageItemMatcher : (BiltyImageItem, List<*>, Int) -> Boolean {
    override fun invoke(item: BiltyImageItem, items: List<*>, position: Int): Boolean = true
}
