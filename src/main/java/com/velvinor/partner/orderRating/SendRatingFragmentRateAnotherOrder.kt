package com.velvinor.partner.orderRating

class SendRatingFragmentRateAnotherOrder(private val receiver: SendRatingFragment) : Function0<Unit> {
  override fun invoke() {
    // The returned LiveData is observed on the view lifecycle and also handed to its observer.
    receiver.viewModel.loadOrderFeedbackVisibilityStatus().let {
      it.observe(receiver.viewLifecycleOwner, OrderFeedbackVisibilityObserver(receiver, it))
    }
  }
}
