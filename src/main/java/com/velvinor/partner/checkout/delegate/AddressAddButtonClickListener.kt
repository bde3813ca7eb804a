/*
 * Wraps a no-argument callback as a click listener that ignores the clicked view.
 */
package com.velvinor.partner.checkout.delegate

import android.view.View

internal class AddressAddButtonClickListener(private val onAddButtonClicked: () -> Unit) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    onAddButtonClicked.invoke()
  }
}
