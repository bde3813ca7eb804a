/*
 * Inflates the start-shopping row from untyped arguments: it casts them to LayoutInflater and
 * ViewGroup and inflates the layout without attaching it to the parent.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.promotion.databinding.PromotionDetailsStartShoppingItemBinding

class StartShoppingBindingInflater : (Any, Any) -> Any {
    override fun invoke(layoutInflater: Any, parent: Any): Any {
        val layoutRes = R.layout.promotion_details_start_shopping_item
        val view = (layoutInflater as LayoutInflater).inflate(layoutRes, parent as ViewGroup, false)
        // The inflated root is cast to MaterialButton, so a root of any other type throws
        // ClassCastException.
        return PromotionDetailsStartShoppingItemBinding(view as MaterialButton)
    }

}
