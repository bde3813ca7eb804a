/*
 * Builds the discount card's view binding by hand. It inflates home_discount_item, then looks up
 * every required child by id in a fixed order: the six category containers, the Flow helper, the
 * see-all button, two text views and three spaces. Each category container is wrapped in its own
 * HomeDiscountCategoryItemBinding. A complete HomeDiscountItemBinding is returned only when every
 * lookup succeeds. On the first missing view, the nesting falls through to the end, where the id
 * variable still holds that view's id and the error names it. The root is cast to
 * ConstraintLayout, so a layout with a different root type fails with a ClassCastException.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeDiscountCategoryItemBinding
import com.velvinor.partner.home.databinding.HomeDiscountItemBinding

internal object HomeDiscountItemViewCreator : (LayoutInflater, ViewGroup) -> HomeDiscountItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomeDiscountItemBinding {
        // The parent is passed so the root's layout params are resolved, but attachToRoot is
        // false, leaving the attaching to the caller.
        val rootView = layoutInflater.inflate(R.layout.home_discount_item, parent, false)
        // Id of the view looked up last, reported if it is missing
        var id = R.id.category1
        val category1 = rootView.findViewById<View>(R.id.category1)
        if (category1 != null) {
            // Each category container gets its own binding, which gives the binders access to its
            // discountText, image and categoryName views.
            val category1Binding = HomeDiscountCategoryItemBinding.bind(category1)
            // The id is moved forward before each lookup. If category2 is missing, for example,
            // the error reports category2 rather than category1.
            id = R.id.category2
            val category2 = rootView.findViewById<View>(R.id.category2)
            if (category2 != null) {
                val category2Binding = HomeDiscountCategoryItemBinding.bind(category2)
                id = R.id.category3
                val category3 = rootView.findViewById<View>(R.id.category3)
                if (category3 != null) {
                    val category3Binding = HomeDiscountCategoryItemBinding.bind(category3)
                    id = R.id.category4
                    val category4 = rootView.findViewById<View>(R.id.category4)
                    if (category4 != null) {
                        val category4Binding = HomeDiscountCategoryItemBinding.bind(category4)
                        id = R.id.category5
                        val category5 = rootView.findViewById<View>(R.id.category5)
                        if (category5 != null) {
                            val category5Binding = HomeDiscountCategoryItemBinding.bind(category5)
                            id = R.id.category6
                            val category6 = rootView.findViewById<View>(R.id.category6)
                            if (category6 != null) {
                                val category6Binding = HomeDiscountCategoryItemBinding.bind(category6)
                                // From here on, the lookups are for plain views of the card itself
                                // rather than category containers.
                                id = R.id.category_flow
                                val category_flow = rootView.findViewById<Flow>(R.id.category_flow)
                                if (category_flow != null) {
                                    id = R.id.see_all_button
                                    val see_all_button = rootView.findViewById<MaterialButton>(R.id.see_all_button)
                                    if (see_all_button != null) {
                                        id = R.id.text
                                        val text = rootView.findViewById<TextView>(R.id.text)
                                        if (text != null) {
                                            id = R.id.title
                                            val title = rootView.findViewById<TextView>(R.id.title)
                                            if (title != null) {
                                                // The three Space views are required as well, so
                                                // removing any of them from the layout makes
                                                // creation fail.
                                                id = R.id.view_span_1
                                                val view_span_1 = rootView.findViewById<Space>(R.id.view_span_1)
                                                if (view_span_1 != null) {
                                                    id = R.id.view_span_2
                                                    val view_span_2 = rootView.findViewById<Space>(R.id.view_span_2)
                                                    if (view_span_2 != null) {
                                                        id = R.id.view_span_3
                                                        val view_span_3 = rootView.findViewById<Space>(R.id.view_span_3)
                                                        if (view_span_3 != null) {
                                                            // This is reached only when all thirteen lookups
                                                            // returned a view.
                                                            return HomeDiscountItemBinding(
                                                                rootView as ConstraintLayout,
                                                                category1Binding,
                                                                category2Binding,
                                                                category3Binding,
                                                                category4Binding,
                                                                category5Binding,
                                                                category6Binding,
                                                                category_flow,
                                                                see_all_button,
                                                                text,
                                                                title,
                                                                view_span_1,
                                                                view_span_2,
                                                                view_span_3
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reaching this point means a lookup returned null. For example, if title is absent, id
        // equals R.id.title, and getResourceName gives its package:type/entry name for the
        // message.
        val missingId: String = rootView.resources.getResourceName(id)
        // Throwing here makes a layout and id mismatch fail when the view is created, not later
        // when it is bound.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
