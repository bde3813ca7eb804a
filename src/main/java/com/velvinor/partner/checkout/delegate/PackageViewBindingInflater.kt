/*
 * Builds a PackageViewBinding by hand: it inflates the package_view layout unattached, looks up
 * each child by ID and passes them to the binding constructor. Every lookup goes through
 * requireView, so a layout lacking any expected view fails at once with a NullPointerException
 * naming the missing resource, rather than later at bind time.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.view.RoundedCornerImageView
import com.velvinor.partner.checkout_ui.databinding.PackageViewBinding

object PackageViewBindingInflater : (LayoutInflater, ViewGroup) -> PackageViewBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): PackageViewBinding {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = layoutInflater.inflate(R.layout.package_view, parent, false)

        // Looks up a view the layout must contain, failing with the missing resource name.
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val barrierStart = requireView<Barrier>(R.id.barrier_start)
        val companyName = requireView<TextView>(R.id.company_name)
        val image = requireView<RoundedCornerImageView>(com.razorpay.R.id.image)
        val materialCardView = requireView<MaterialCardView>(R.id.materialCardView)
        val optionPrice = requireView<TextView>(R.id.option_price)
        val priceWithGstLabel = requireView<TextView>(R.id.price_with_gst_label)
        val productName = requireView<TextView>(R.id.product_name)
        val qtyLabel = requireView<TextView>(R.id.qty_label)
        val quantityChangedText = requireView<AppCompatTextView>(R.id.quantity_changed_text)

        // The root is cast to ConstraintLayout, so the layout's top-level element must be one or a
        // ClassCastException is thrown; arguments follow the binding constructor's parameter
        // order.
        return PackageViewBinding(
            view as ConstraintLayout,
            barrierStart,
            companyName,
            image,
            materialCardView,
            optionPrice,
            priceWithGstLabel,
            productName,
            qtyLabel,
            quantityChangedText
        )
    }
}
