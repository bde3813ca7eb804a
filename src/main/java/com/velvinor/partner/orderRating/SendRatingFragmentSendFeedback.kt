/*
 * Wraps the fragment's sendFeedback as a no-argument function, so it can be passed wherever a ()
 * -> Unit is expected.
 */
package com.velvinor.partner.orderRating

class SendRatingFragmentSendFeedback(private val fragment: SendRatingFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.sendFeedback()
  }
}
