package com.velvinor.partner.checkout.delegate

import android.view.View

/**
 * Forwards any click to onAddButtonClicked and ignores which view was clicked.
 */
internal class __LambdaAddressItemsDelegateFactorycreateAddressAddButtonItemDelegate3bohycoRVbQtqRo4Snp23mKuElJQ(private val onAddButtonClicked: () -> Unit) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    onAddButtonClicked.invoke()
  }
}
