/*
 * Inflates a promoted category section and binds its nested product RecyclerView and its title
 * TextView into a HomePromotedCategoryItemBinding. It fails with a NullPointerException naming the
 * resource if either view is absent.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomePromotedCategoryItemBinding

public object PromotedCategoryInflater :
    (LayoutInflater, ViewGroup) -> HomePromotedCategoryItemBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomePromotedCategoryItemBinding {
        // The row is not attached to the parent here, because the outer RecyclerView adds it.
        val root = inflater.inflate(R.layout.home_promoted_category_item, parent, false)
        val productsList = root.findViewById<RecyclerView?>(R.id.products_list)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.products_list
                    )
                }"
            )
        // The title id is taken from com.razorpay.R, so the layout's title view must carry that id
        // value.
        val title = root.findViewById<TextView?>(com.razorpay.R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        com.razorpay.R.id.title
                    )
                }"
            )

        // The layout root must be a ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        return HomePromotedCategoryItemBinding(
            root as ConstraintLayout,
            productsList,
            title
        )
    }
}
