/*
 * Hands the discount category item captured at construction to the callback on every click,
 * whatever the view currently shows.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem

class HomeDiscountCategoryClickListener(
    private val function: (HomeLoyaltyDiscountItem.DiscountCategoryItem) -> Unit,
    private val item: HomeLoyaltyDiscountItem.DiscountCategoryItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(item)
    }

}
