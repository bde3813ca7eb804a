/*
 * Compound linear layout that inflates products_list into itself and exposes the views through a
 * generated binding.
 */
package com.velvinor.partner.orderRating.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.ocd.salesbee.R
import com.velvinor.partner.orderRating.databinding.ProductsListBinding

class ProductsListView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Passing this as the root attaches the inflated views as children, so bind finds them.
     */
    val binding = ProductsListBinding.bind(View.inflate(context, R.layout.products_list, this))

    var showFull = true

}
