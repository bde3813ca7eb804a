/*
 * Reloads the feedback visibility status and observes the returned LiveData until the fragment's
 * view is destroyed.
 */
package com.velvinor.partner.orderRating

class SendRatingFragmentRateAnotherOrder(private val fragment: SendRatingFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.loadOrderFeedbackVisibilityStatus().let {
      it.observe(fragment.viewLifecycleOwner, OrderFeedbackVisibilityObserver(fragment, it))
    }
  }
}
