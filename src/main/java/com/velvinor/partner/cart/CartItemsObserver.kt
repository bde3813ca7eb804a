/*
 * Applies a new cart item list to the fragment's adapter and derives checkout data from it.
 * Product entries are flattened into a JSON array string, and the first price-details entry
 * supplies the totals stored on the fragment.
 */
package com.velvinor.partner.cart

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.cart.model.CartPriceDetailsItem
import com.velvinor.partner.cart.model.CartProductItem
import org.json.JSONArray
import org.json.JSONObject

class CartItemsObserver(private val fragment: CartFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // Unchecked cast: the observer is typed Any, so a non-list emission fails here.
        val items = t as List<CartItem>
        val adapter = fragment.adapter
        // The diff has to be computed against the old contents before they are replaced, or it
        // would compare the new list with itself.
        val result = DiffUtil.calculateDiff(PayloadDiffCallback.Default(adapter.itemList, items))
        adapter.itemList.clear()
        adapter.itemList.addAll(items)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        val array = JSONArray()

        val collection = items.filterIsInstance<CartProductItem>()
            .map { it.cartProduct }
        for (product in collection) {
            // Emits one JSON entry per package, so a product with three packages adds three
            // entries that all carry the product name.
            for (productPackage in product.productPackages) {
                array.put(
                    JSONObject().apply {
                        put("item_id", productPackage.productPackage.productId)
                        put("item_name", product.name)
                        put("item_sku", productPackage.productPackage.sku)
                        put("quantity", productPackage.productPackage.quantity)
                        // The package price is stored under the item_variant key.
                        put("item_variant", productPackage.productPackage.price)
                    }
                )
            }
        }
        fragment.itemsString = array.toString()
        var cartPriceDetailsItem: CartPriceDetailsItem? = null
        // Only the first price-details item is used; any later ones are ignored.
        for (any in items) {
            if (any is CartPriceDetailsItem) {
                cartPriceDetailsItem = any
                break
            }
        }
        if (cartPriceDetailsItem != null) {
            fragment.cartValue = cartPriceDetailsItem.subtotalPrice
            // Subtotal plus taxes minus discount; for example 100 + 18 - 10 gives 108.
            fragment.finalValue = cartPriceDetailsItem.subtotalPrice + cartPriceDetailsItem.taxesPrice - cartPriceDetailsItem.discount
            fragment.discount = cartPriceDetailsItem.discount
            fragment.numberOfProducts = cartPriceDetailsItem.numberOfProducts
        }
        // With no price-details item, the totals on the fragment keep their previous values but
        // the checkout button is hidden.
        if (cartPriceDetailsItem != null) {
            fragment.binding.checkoutButton.visibility = View.VISIBLE
        } else {
            fragment.binding.checkoutButton.visibility = View.GONE
        }
    }
}
