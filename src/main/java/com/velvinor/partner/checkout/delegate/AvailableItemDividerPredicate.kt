/*
 * Draws a divider after every row but the last; with 3 items, index 2 gets none.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class AvailableItemDividerPredicate(
  private val itemsAdapter: ListDelegationAdapter<List<Any>>,
) : Function1<Int, Boolean> {
  override fun invoke(idx: Int): Boolean {
    return idx != itemsAdapter.itemCount - 1
  }
}
