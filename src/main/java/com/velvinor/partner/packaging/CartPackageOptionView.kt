/*
 * Renders one cart row for a package option by inflating its layout into itself, binding the child
 * views by id, and exposing text properties, a quantity counter and callbacks for count changes
 * and removal. Setting companyName or priceText writes straight into the bound text views.
 * disableProduct switches the row between an out-of-stock look and its normal look. The counter is
 * the embedded counter view, and count changes reach onCountChanged only once that property has
 * been assigned, because its setter is what registers the listener.
 */
package com.velvinor.partner.packaging

import com.ocd.salesbee.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.velvinor.lib_ui.view.RoundedCornerImageView
import com.velvinor.partner.packaging.databinding.PackageOptionCartViewBinding

class CartPackageOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built in init from children found by id, so any missing child throws during construction.
     */
    val binding: PackageOptionCartViewBinding

    /**
     * Same object as binding.optionCounter, seen through the Counter interface.
     */
    val counter: Counter

    var companyName: CharSequence = ""
        set(value) {
            field = value
            binding.companyName.text = value
        }
    var priceText: CharSequence = ""
        set(value) {
            field = value
            binding.optionPrice.text = value
        }

    var onCountChanged: (Int, CartPackageOptionView) -> Unit = { _, _ -> }
        set(value) {
            field = value
            // Each assignment replaces the counter's listener. The wrapper reads onCountChanged
            // when it fires and passes this row along, so one handler can tell rows apart.
            counter.setOnCountChanged {
                onCountChanged(it, this)
            }
        }
    var onRemoveClicked: () -> Unit = {}

    /**
     * Disabling replaces the price text with the out-of-stock string. Re-enabling restores
     * priceText, colours, alpha and the GST label.
     */
    var disableProduct: Boolean = false
        set(value) {
            // The guard skips restyling when the state does not change. Because the field starts
            // false, the normal look is whatever the layout defines until the first disable.
            if (field != value) {
                binding.optionCounter.enableDisableCounter(!value)
                if (value) {
                    binding.optionPrice.text = context.getString(R.string.out_of_stock)
                    binding.optionPrice.setTextColor(resources.getColor(R.color.error_color))
                    binding.remove.setTextColor(resources.getColor(R.color.error_color))
                    binding.optionPrice.alpha = 0.8f
                    binding.remove.alpha = 0.8f
                    binding.image.alpha = 0.8f
                    binding.rootView.setBackgroundColor(resources.getColor(R.color.neutrals_grey_200))
                    binding.productName.setTextColor(resources.getColor(R.color.neutrals_grey_600))
                    binding.companyName.setTextColor(resources.getColor(R.color.neutrals_grey_600))
                    binding.priceWithGstLabel.isVisible = false
                } else {
                    binding.optionPrice.text = priceText
                    binding.optionPrice.setTextColor(resources.getColor(R.color.neutrals_black_main))
                    binding.remove.setTextColor(resources.getColor(R.color.black_lighter))
                    binding.remove.alpha = 1f
                    binding.optionPrice.alpha = 1f
                    binding.image.alpha = 1f
                    binding.rootView.setBackgroundColor(resources.getColor(R.color.white))
                    binding.productName.setTextColor(resources.getColor(R.color.text_primary))
                    binding.companyName.setTextColor(resources.getColor(R.color.granite_gray))
                    binding.priceWithGstLabel.isVisible = true
                }
            }
            field = value
        }

    init {
        // With a non-null root, the inflater attaches the layout to this view and returns this
        // view, which is why the cast to ConstraintLayout below holds.
        val view = View.inflate(context, R.layout.package_option_cart_view, this)

        // Looks up a required child, failing with the missing view's resource name when absent
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = PackageOptionCartViewBinding(
            view as ConstraintLayout,
            requireChild<Barrier>(R.id.barrier_start),
            requireChild<TextView>(R.id.company_name),
            requireChild<RoundedCornerImageView>(R.id.image),
            requireChild<PackageCounterView>(R.id.option_counter),
            requireChild<TextView>(R.id.option_price),
            requireChild<TextView>(R.id.price_with_gst_label),
            requireChild<TextView>(R.id.product_name),
            requireChild<AppCompatButton>(R.id.remove),
            requireChild<MaterialCardView>(R.id.root_view),
        )
        counter = binding.optionCounter

        // The listener reads onRemoveClicked on every click, so replacing the callback later takes
        // effect without registering again.
        binding.remove.setOnClickListener(RemoveClickListener())
    }

    private inner class RemoveClickListener : OnClickListener {
        override fun onClick(v: View?) {
            onRemoveClicked()
        }
    }
}
