/*
 * On click, logs a feedback-banner click for the current user, then opens rating for the order in
 * the resource.
 */
package com.velvinor.partner.home

import android.view.View

import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class OrderRatingClickListener(

	private val activity: MainActivity,

	private val resource: Resource<*>) : View.OnClickListener {

	override fun onClick(view: View?) {
		this.activity.analyticsService.onFeedbackBannerClick(this.activity.viewModel.userId)
		// The casts throw unless the resource is a Success holding OrderFeedbackVisibility, and a
		// null orderId is passed as -1.
		this.activity.homeNavigation.navigateToOrderRating(
			this.activity.navController,
			((this.resource as Success<*>).data as OrderFeedbackVisibility).orderId ?: -1
		)
	}
}
