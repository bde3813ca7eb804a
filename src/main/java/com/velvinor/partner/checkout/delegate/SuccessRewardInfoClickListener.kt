/*
 * Click listener that hands the clicked view to the callback; the view parameter is declared
 * non-null here.
 */
package com.velvinor.partner.checkout.delegate

import android.view.View

internal class SuccessRewardInfoClickListener(private val onSuccessRewardInfoClick: (View) -> Unit) :
  View.OnClickListener {
  override fun onClick(view: View) {
    onSuccessRewardInfoClick.invoke(view)
  }
}
