package com.velvinor.partner.orderRating

/**
 * Wraps sendFeedback as a no-argument function, so it can serve as a retry action.
 */
class SendRatingFragmentSendFeedback(private val receiver: SendRatingFragment) : Function0<Unit> {
  override fun invoke() {
    receiver.sendFeedback()
  }
}
