/*
 * Builds a CartProductLoadingItemBinding by hand for the loading placeholder row. It inflates the
 * layout under the given parent without attaching it, then looks up six required children by id in
 * a fixed order, and each lookup runs only after the previous one succeeded. The first absent
 * child ends the call with a NullPointerException naming that id. Only when every lookup succeeds
 * is the binding returned, with the two packing placeholders wrapped in their own
 * PackageOptionLoadingBinding.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.ocd.salesbee.R
import com.velvinor.lib_ui.view.ShimmerView
import com.velvinor.partner.cart.databinding.CartProductLoadingItemBinding
import com.velvinor.partner.packaging.databinding.PackageOptionLoadingBinding

/**
 * A stateless object implementing the factory function type, so one instance can build the binding
 * for every loading row.
 */
internal object CartLoadingItemBindingFactory : (LayoutInflater, /* The LayoutInflater from the [inflater] */
        ViewGroup /* (ViewGroup) parent  */) -> CartProductLoadingItemBinding /* The adapter delegate view binding */ {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CartProductLoadingItemBinding {
        // attachToRoot is false, so the parent only supplies layout parameters for the root, and
        // adding the view to a parent is left to the caller.
        val view = inflater.inflate(R.layout.cart_product_loading_item, parent, false)

        val headShimmerBarrier = view.findViewById<Barrier>(R.id.head_shimmer_barrier)
        if (headShimmerBarrier != null) {
            val shimmerImage = view.findViewById<ShimmerView>(R.id.shimmer_image)
            if (shimmerImage != null) {
                // Passing View? as the type argument accepts a view of any class with this id, so
                // only the null check below decides success.
                val shimmerPacking1 = view.findViewById<View?>(R.id.shimmer_packing_1)
                if (shimmerPacking1 != null) {
                    // The packing placeholder is stored as a PackageOptionLoadingBinding built
                    // over the found view, not as a plain View.
                    val shimmerPacking1Binding = PackageOptionLoadingBinding.bind(shimmerPacking1)
                    val shimmerPacking2 = view.findViewById<View?>(R.id.shimmer_packing_2)
                    if (shimmerPacking2 != null) {
                        val shimmerPacking2Binding = PackageOptionLoadingBinding.bind(shimmerPacking2)
                        val shimmerProductCompany = view.findViewById<ShimmerView>(R.id.shimmer_product_company)
                        if (shimmerProductCompany != null) {
                            val shimmerProductHead = view.findViewById<ShimmerView>(R.id.shimmer_product_head)
                            if (shimmerProductHead != null) {
                                // The cast assumes the layout root is a ConstraintLayout; a root
                                // of any other class raises ClassCastException here instead of a
                                // missing-id error.
                                return CartProductLoadingItemBinding(
                                    view as ConstraintLayout,
                                    headShimmerBarrier,
                                    shimmerImage,
                                    shimmerPacking1Binding,
                                    shimmerPacking2Binding,
                                    shimmerProductCompany,
                                    shimmerProductHead,
                                )
                            }
                            // getResourceName turns the numeric id into its package:type/name
                            // string, so the exception names the absent placeholder view.
                            val missingId =
                                view.resources.getResourceName(R.id.shimmer_product_head)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                        val missingId = view.resources.getResourceName(R.id.shimmer_product_company)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                    val missingId = view.resources.getResourceName(R.id.shimmer_packing_2)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                val missingId = view.resources.getResourceName(R.id.shimmer_packing_1)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            val missingId = view.resources.getResourceName(R.id.shimmer_image)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Reached when head_shimmer_barrier, the first lookup, is absent; no other id is checked,
        // so this id is reported even if other views are missing too.
        val missingId = view.resources.getResourceName(R.id.head_shimmer_barrier)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
