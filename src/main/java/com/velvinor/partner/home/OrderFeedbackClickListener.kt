/*
 * Click handler for the order feedback banner's button: logs the click with the user id, then
 * opens order rating.
 */
package com.velvinor.partner.home

import android.view.View
import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class OrderFeedbackClickListener(
    private val activity: MainActivity,
    private val resource: Resource<*>

): View.OnClickListener
{
    override fun onClick(view: View?) {
        activity.analyticsService.onFeedbackBannerClick(activity.viewModel.userId)
        // The stored resource must be a Success holding OrderFeedbackVisibility or the casts
        // throw; a null orderId is passed on as -1.
        activity.homeNavigation.navigateToOrderRating(
            activity.navController,
            ((resource as Success<*>).data as OrderFeedbackVisibility).orderId ?: -1
        )
    }
}
