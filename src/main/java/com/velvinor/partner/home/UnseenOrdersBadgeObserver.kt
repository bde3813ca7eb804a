/*
 * Turns the unseen-orders count into the more-menu badge state.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer

class UnseenOrdersBadgeObserver(private val model: MainViewModel) : Observer<Int?> {

	override fun onChanged(t: Int?) {
		// Uses the LiveData's current value, not t, and a null, zero or negative count gives
		// NoBadge.
		val count = this.model.unseenOrdersCountLiveData.value

		model._moreMenuBadgeLiveData.setValue(
			if (count != null && count > 0) OrdersCountBadge(count) else NoBadge
		)
	}
}
