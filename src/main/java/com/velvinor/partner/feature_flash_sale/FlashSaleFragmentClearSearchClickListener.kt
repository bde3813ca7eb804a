/*
 * Click handler that calls the fragment's clearSearch, whichever view was clicked.
 */
package com.velvinor.partner.feature_flash_sale

import android.view.View

internal class FlashSaleFragmentClearSearchClickListener(private val fragment: FlashSaleFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.clearSearch()
    }
}
