/*
 * Shows a cart summary bar with an item count, a formatted price, a discount banner and one action
 * button whose label, colors and click behavior depend on a CartButtonState. The host supplies
 * data through updateCartButton and reacts through the two click callbacks. The click listener
 * reads the same cartButtonState field that updateCartButton writes, so the most recent state
 * decides which callback a tap fires.
 */
package com.velvinor.partner.cart_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ocd.salesbee.R
import com.velvinor.partner.cart_ui.databinding.AddToCartViewBinding
import com.velvinor.partner.cart_ui.model.CartModel
import com.velvinor.partner.currency.Currency

class AddToCartView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    val binding: AddToCartViewBinding
    /**
     * Starts as ITEM_IDLE, so a first update that is also ITEM_IDLE leaves the button with its
     * layout defaults.
     */
    private var cartButtonState: CartButtonState = CartButtonState.ITEM_IDLE
    /**
     * No-op defaults; the host replaces these to receive taps.
     */
    var onAddToCartClicked = { }
    var onGoToCartClicked = { }

    init {
        // Inflated with attachToRoot false and added by hand, so the inflated root becomes a
        // single child of this ConstraintLayout and the binding is built from it.
        val addToCartView = LayoutInflater.from(context).inflate(R.layout.add_to_cart_view, this, false)
        addView(addToCartView)
        binding = AddToCartViewBinding.bind(addToCartView)
        binding.addToCart.setOnClickListener {
            // ITEM_ADDED or ITEM_UPDATED triggers the add callback, and ITEM_CHECKOUT or ITEM_GO_TO_CART the
            // go-to-cart callback. Clicks in ITEM_IDLE do nothing.
            when(cartButtonState) {
                CartButtonState.ITEM_ADDED,
                CartButtonState.ITEM_UPDATED -> onAddToCartClicked()
                CartButtonState.ITEM_CHECKOUT,
                CartButtonState.ITEM_GO_TO_CART -> onGoToCartClicked()
                else -> Unit
            }
        }
    }

    fun updateCartButton(cartData: CartModel) {
        // Only a positive discount shows the banner; zero or a negative total hides it.
        val hasDiscount = cartData.totalDiscount > 0.00
        // Caps the shown count, e.g. 150 items displays "99+" while 42 displays 42.
        val itemCountText = if (cartData.itemsCount > 99) "99+" else cartData.itemsCount
        binding.itemsLabel.text = context.resources.getString(R.string.count_item_label, itemCountText)
        binding.priceText.text = Currency.formatCurrency(cartData.cartPrice, true)
        binding.discountBanner.totalSaved.text = context.resources.getString(
            R.string.product_saving_order_banner_label,
            Currency.formatCurrency(cartData.totalDiscount, true)
        )
        binding.discountBanner.root.isVisible = hasDiscount
        // Label, price and banner refresh on every call, but button text and colors are reapplied
        // only when the state actually changes.
        if (cartButtonState != cartData.cartState) {
            cartButtonState = cartData.cartState
            // Disabling in ITEM_IDLE matches the click listener, which does nothing in that state.
            binding.addToCart.isEnabled = cartButtonState != CartButtonState.ITEM_IDLE
            // Assigned exactly once in each branch of the exhaustive when below, which Kotlin
            // requires before it is read.
            val backgroundColor: Int
            val text = when(cartButtonState) {
                CartButtonState.ITEM_ADDED -> {
                    // In this branch the result is always the accent color.
                    backgroundColor = if(cartButtonState == CartButtonState.ITEM_ADDED) {
                        R.color.colorAccent
                    } else{
                        R.color.neutrals_grey_300
                    }
                    context.resources.getString(R.string.action_add_to_cart)
                }
                CartButtonState.ITEM_UPDATED -> {
                    backgroundColor = R.color.colorAccent
                    context.resources.getString(R.string.action_update_cart)
                }
                CartButtonState.ITEM_IDLE -> {
                    // In this branch the result is always the grey background.
                    backgroundColor  = if(cartButtonState == CartButtonState.ITEM_ADDED) {
                        R.color.colorAccent
                    } else{
                        R.color.neutrals_grey_300
                    }
                    context.resources.getString(R.string.action_add_to_cart)
                }
                CartButtonState.ITEM_CHECKOUT -> {
                    backgroundColor  =  R.color.colorPrimary
                    context.resources.getString(R.string.action_check_out)
                }
                CartButtonState.ITEM_GO_TO_CART -> {
                    backgroundColor  =  R.color.colorPrimary
                    context.resources.getString(R.string.action_go_to_cart)
                }
            }
            // Idle uses dark grey text on the grey background; every other state uses off-white
            // text.
            binding.addToCart.setTextColor(ContextCompat.getColor(context, if (cartButtonState == CartButtonState.ITEM_IDLE) R.color.neutrals_grey_darker else R.color.neutrals_off_white))
            binding.addToCart.text = text
            binding.addToCart.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        }
    }

    enum class CartButtonState {
        ITEM_ADDED,
        ITEM_UPDATED,
        ITEM_CHECKOUT,
        ITEM_GO_TO_CART,
        ITEM_IDLE,
    }
}
