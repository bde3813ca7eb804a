/*
 * Adds one row per product name to the product list container and hides each row after the third.
 * Rows are appended to whatever the container already holds. For example, five names give three
 * visible rows and two GONE rows, and they also reveal the more action button.
 */
package com.velvinor.partner.orderRating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.ocd.salesbee.R

class ProductNamesObserver(private val fragment: OrderRatingFragment) : Observer<List<String>> {

    override fun onChanged(productNames: List<String>) {
        val productsListView = fragment.binding.productItems
        productNames.forEachIndexed { index, name ->
            val hide = index > 2
            val inflater = productsListView.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so layout params from the row layout's root are not applied
            // and addView uses the container's defaults.
            val view = inflater.inflate(R.layout.product_item_view, null)
            productsListView.binding.rootView.addView(view)
            if (hide) {
                view.visibility = View.GONE
            }
            view.findViewById<AppCompatTextView>(R.id.productName).text = name
        }
        if (productNames.size > 3) {
            fragment.binding.moreAction.visibility = View.VISIBLE
            fragment.binding.moreAction.setOnClickListener(MoreActionClickListener(fragment))
        }
    }
}
