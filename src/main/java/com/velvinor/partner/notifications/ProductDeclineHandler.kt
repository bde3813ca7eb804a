/*
 * Declines a product request with a reason typed by the user: it sends the decline through the
 * fragment's view model and, once that succeeds, closes the decline sheet and reloads the
 * notifications. The resource must be a Success, or the cast throws.
 */
package com.velvinor.partner.notifications

import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ProductDeclineHandler(
    private val fragment: AllNotificationsFragment,
    private val resource: Resource<ProductRequestDetail>
) : (String) -> Unit {
    override fun invoke(reason: String) {
        fragment.viewModel.declineProductRequest((resource as Success).data.requestId, reason)
            .observe(fragment.viewLifecycleOwner) {
                if (it is Success) {
                    fragment.binding.declineRequest.close()
                    fragment.viewModel.loadAllNotifications()
                }
            }
    }
}
