/*
 * Click listener that runs the supplied callback once per click, ignoring the view.
 */
package com.velvinor.partner.checkout.delegate

import android.view.View

internal class OosBannerViewClickListener(private val onViewClicked: () -> Unit) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    onViewClicked.invoke()
  }
}
