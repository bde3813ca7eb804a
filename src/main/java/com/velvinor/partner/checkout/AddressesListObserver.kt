/*
 * Reacts to the selected address id. When an id is set, it scrolls the list toward the matching
 * shipping address and wires the checkout button to that id; when the id is null, it hides the
 * button.
 */
package com.velvinor.partner.checkout

import android.view.View
import androidx.lifecycle.Observer
import com.velvinor.partner.checkout.model.ShippingAddressItem

/**
 * Selected address observer, scrolls to it and shows the checkout button
 */
internal class AddressesListObserver(
    private val fragment: AddressesFragment
) : Observer<Int?> {

    override fun onChanged(id: Int?) {
        if (id != null) {
            // If no ShippingAddressItem has this id, firstOrNull yields null and indexOf returns
            // -1.
            val position = fragment.adapter.itemList.indexOf(
                fragment.adapter.itemList.firstOrNull {
                    it is ShippingAddressItem && it.id == id
                }
            )
            // A position of 0 or -1 skips scrolling. Any scroll in progress is stopped first, then
            // the new scroll is posted to run later on the view's queue.
            if (position > 0) {
                fragment.binding.recyclerView.stopScroll()
                fragment.binding.recyclerView.post(AddressesScrollRunnable(fragment, position))
            }

            fragment.binding.checkoutButton.setOnClickListener(
                AddressesCheckoutClickListener(fragment, id)
            )
            fragment.binding.checkoutButton.visibility = View.VISIBLE
        } else {
            // Clickability is also turned off, so the hidden button cannot trigger the previously
            // attached listener.
            fragment.binding.checkoutButton.isClickable = false
            fragment.binding.checkoutButton.visibility = View.GONE
        }
    }
}
