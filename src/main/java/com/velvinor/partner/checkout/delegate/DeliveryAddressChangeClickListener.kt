/*
 * Click listener that runs the given callback on every click, ignoring the view.
 */
package com.velvinor.partner.checkout.delegate

import android.view.View

internal class DeliveryAddressChangeClickListener(private val onChangeClicked: () -> Unit) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    onChangeClicked.invoke()
  }
}
