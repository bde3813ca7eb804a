/*
 * Shows a three-step order stepper, cart, address and payment, inflated from a layout into this
 * view. Callers pass an OrderState to bind, which marks steps active or completed, colours their
 * titles and picks a plain or blue connector for each of the two lines. Each branch sets only the
 * properties it names and clears nothing.
 */
package com.velvinor.partner.checkout_ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ocd.salesbee.R
import com.velvinor.partner.checkout_ui.databinding.StepperLayoutBinding

class OrderProgressView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * View.inflate with this as root adds the inflated layout as children of this view before
     * binding to it.
     */
    private val binding = StepperLayoutBinding.bind(View.inflate(context, R.layout.stepper_layout, this))

    /**
     * No branch sets a flag back to false or restores a title colour, so moving from a later state
     * to an earlier one keeps the later state's active, completed and colour settings.
     */
    fun bind(orderState: OrderState) {
        when(orderState) {
            OrderState.CART -> {
                binding.stepCart.isActive = true
                binding.titleCart.setTextColor(resources.getColor(R.color.primary_yonder_700))
                binding.line1.setBackgroundResource(R.drawable.ic_line)
                binding.line2.setBackgroundResource(R.drawable.ic_line)
            }
            OrderState.SELECT_ADDRESS -> {
                binding.stepCart.isCompleted = true
                binding.stepAddress.isActive = true
                binding.titleCart.setTextColor(resources.getColor(R.color.primary_yonder_700))
                binding.titleAddress.setTextColor(resources.getColor(R.color.primary_yonder_700))
                binding.line1.setBackgroundResource(R.drawable.ic_line_blue)
                binding.line2.setBackgroundResource(R.drawable.ic_line)
            }

            // Steps and lines match SELECT_ADDRESS, but no title colour is set here, so the titles
            // keep whatever colour they had.
            OrderState.ORDER_CONFIRMATION -> {
                binding.stepCart.isCompleted = true
                binding.stepAddress.isActive = true
                binding.line1.setBackgroundResource(R.drawable.ic_line_blue)
                binding.line2.setBackgroundResource(R.drawable.ic_line)
            }
            // The only state that sets the payment step and title, and the only one that makes
            // both connectors blue.
            OrderState.PAYMENT -> {
                binding.stepCart.isCompleted = true
                binding.stepAddress.isCompleted = true
                binding.stepPayment.isActive = true
                binding.titleCart.setTextColor(resources.getColor(R.color.primary_yonder_700))
                binding.titleAddress.setTextColor(resources.getColor(R.color.primary_yonder_700))
                binding.titlePayment.setTextColor(resources.getColor(R.color.primary_yonder_700))
                binding.line1.setBackgroundResource(R.drawable.ic_line_blue)
                binding.line2.setBackgroundResource(R.drawable.ic_line_blue)
            }
        }
    }

    enum class OrderState {
        CART,
        SELECT_ADDRESS,
        ORDER_CONFIRMATION,
        PAYMENT
    }
}
