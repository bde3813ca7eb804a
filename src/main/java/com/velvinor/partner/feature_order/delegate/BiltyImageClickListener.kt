/*
 * Hands the current item's image to the callback on each tap.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class BiltyImageClickListener(
    private val onBiltyImageClicked: (String?) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read at click time; the item must be a BiltyImageItem or the cast throws.
        onBiltyImageClicked((holder.item as BiltyImageItem).image)
    }
}
