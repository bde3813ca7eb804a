/*
 * A compound ConstraintLayout for one order-status row, with a title, a quantity label, a
 * status-mark icon, a colored status bar and a view-challan button. The init block inflates the
 * layout and takes the title from XML attributes. bindData then maps a count, a qty and optional
 * selection, bar color and click handler to one of four OrderStatus values, a title resource and
 * button visibility. Assigning status sets the mark drawable and the title emphasis, and assigning
 * qty shows or hides the label.
 */
package com.velvinor.partner.feature_order.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.`R$styleable`
import com.velvinor.partner.feature_order.databinding.OrderStatusItemViewBinding

class OrderStatusItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    private val binding: OrderStatusItemViewBinding
    /**
     * Both colors are resolved once in init, before any status assignment can use them.
     */
    private val normalColor: Int
    private val activeColor: Int

    var text: String
        get() = binding.titleStatus.text.toString()
        set(value) {
            binding.titleStatus.text = value
        }

    var qty: Int = 0
        set(value) {
            field = value
            // The label is shown for a positive qty and hidden otherwise.
            if (value > 0) {
                binding.quantityText.visibility = View.VISIBLE
            } else {
                binding.quantityText.visibility = View.GONE
            }
            // The formatted text is set even while the label is hidden, so it is already correct
            // when the label is shown again.
            binding.quantityText.text = resources.getString(R.string.label_quantity_short, field)
        }

    var status: OrderStatus = OrderStatus.COMPLETED
        set(value) {
            field = value
            binding.statusMark.setBackgroundResource(
                when (value) {
                    OrderStatus.COMPLETED -> R.drawable.ic_status_completed
                    OrderStatus.PARTIALLY_COMPLETED -> R.drawable.ic_status_partially_completed
                    OrderStatus.PROCESSING -> R.drawable.ic_status_processing
                    OrderStatus.PENDING -> R.drawable.ic_status_pending
                }
            )

            // Only PROCESSING gets the active color and a bold title. Every other status goes back
            // to the normal style, so a reused view loses earlier emphasis.
            when (value) {
                OrderStatus.PROCESSING -> {
                    binding.titleStatus.setTextColor(activeColor)
                    binding.titleStatus.typeface = Typeface.DEFAULT_BOLD
                }
                else -> {
                    binding.titleStatus.setTextColor(normalColor)
                    binding.titleStatus.typeface = Typeface.DEFAULT
                }
            }
        }

    init {
        // View.inflate attaches the layout to this view, and the binding is then bound to the
        // returned root.
        binding = OrderStatusItemViewBinding.bind(View.inflate(context, R.layout.order_status_item_view, this))
        normalColor = ContextCompat.getColor(context, R.color.black_lighter)
        activeColor = ContextCompat.getColor(context, R.color.neutrals_black_main)
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(
                attrs,
                `R$styleable`.OrderStatusItemView,
                0, 0
            )
            // A missing attribute leaves the title empty.
            text = a.getString(0) ?: ""
            // The TypedArray must be recycled once read.
            a.recycle()
        }
    }

    fun bindData(
        count: Int,
        qty: Int,
        textRes: Int,
        alternateTextRes: Int,
        textResOverride: Int? = null,
        barStatus: OrderStatus? = null,
        isSelected: Boolean? = null,
        onChallanClick: (() -> Unit)? = null
    ) {

        // The qualifier is needed because the parameter named qty shadows the property.
        this@OrderStatusItemView.qty = qty

        var finalTextRes = textRes
        // With isSelected set, the status bar is hidden and selection decides the status. An
        // unselected row with a nonzero count uses the alternate text.
        val finalStatus = when {
            isSelected != null -> {
                binding.statusBar.visibility = View.GONE
                if (!isSelected && count != 0) finalTextRes = alternateTextRes
                when {
                    // With count=3 and qty=3 the status is COMPLETED, and with count=5 and qty=3
                    // it is PARTIALLY_COMPLETED. With count=2 and qty=3, or when not selected with
                    // count>0, it is PROCESSING.
                    isSelected && count == qty -> OrderStatus.COMPLETED
                    isSelected && count > qty -> OrderStatus.PARTIALLY_COMPLETED
                    count > 0 -> OrderStatus.PROCESSING
                    else -> OrderStatus.PENDING
                }
            }

            // With nothing shipped (qty 0), a positive count gives PROCESSING with the alternate
            // text. A zero count gives PENDING, and that takes the alternate text only when a
            // challan handler is passed.
            qty == 0 && count > 0 -> OrderStatus.PROCESSING.also { finalTextRes = alternateTextRes }
            qty == 0 && count == 0 -> OrderStatus.PENDING.also {
                if (onChallanClick != null) finalTextRes = alternateTextRes
            }
            // For example, count=5 and qty=3 gives PARTIALLY_COMPLETED. Any qty at or above count
            // falls to COMPLETED.
            qty < count -> OrderStatus.PARTIALLY_COMPLETED.also {
                if (textResOverride != null) finalTextRes = textResOverride
            }
            else -> OrderStatus.COMPLETED
        }
        status = finalStatus
        text = context.getString(finalTextRes)
        // A null barStatus leaves the bar's earlier color in place.
        if (barStatus != null) {
            binding.statusBar.setBackgroundColor(
                ContextCompat.getColor(
                    binding.statusBar.context,
                    when (barStatus) {
                        OrderStatus.COMPLETED -> R.color.semantic_mountain_400
                        OrderStatus.PARTIALLY_COMPLETED -> R.color.warning_main
                        OrderStatus.PROCESSING -> R.color.semantic_mountain_400
                        OrderStatus.PENDING -> R.color.neutrals_grey_dark
                    }
                )
            )
        }
        // With no handler, the button's visibility is left as it was. With a handler, the button
        // shows only when qty is positive.
        if (onChallanClick != null) {
            if (qty > 0) setViewChallanButton(onChallanClick) else binding.viewChallan.visibility = View.GONE
        }
    }

    private fun setViewChallanButton(onClick: () -> Unit) {
        binding.viewChallan.visibility = View.VISIBLE
        binding.viewChallan.setOnClickListener { onClick() }
    }

    /**
     * Used to indicate ordered item's status
     */
    enum class OrderStatus {
        // Order fulfilled completely
        COMPLETED,

        // Order is partially fulfilled or we have orders greater than challan
        PARTIALLY_COMPLETED,

        // orders are partially challaned or challaned quantity < total shipped qty
        PROCESSING,

        // no challan generated
        PENDING
    }
}
