/*
 * Builds a CartPriceDetailsItemBinding by hand for the cart's price summary row. It inflates the
 * layout under the parent without attaching it, then fetches twenty-four child views by id, one
 * after another, with each null check nesting the next lookup. Only when every lookup succeeds
 * does the innermost branch construct the binding. The first absent view instead drops out of its
 * if block into a branch that resolves that id's resource name and throws a NullPointerException
 * carrying it. CartPriceDetailsPayloadBinder works with this same binding type and reads its
 * infoView.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.partner.cart.databinding.CartPriceDetailsItemBinding
import com.razorpay.R as RazorpayR

/**
 * Declared as an object implementing the two-argument function type, so it can be passed wherever
 * a (LayoutInflater, ViewGroup) to binding factory is expected; it keeps no state, so one instance
 * serves every row.
 */
internal object CartPriceDetailsItemBindingFactory :
    (LayoutInflater,
    /* The LayoutInflater from the [inflater] */
            ViewGroup /* (ViewGroup) parent  */) -> CartPriceDetailsItemBinding /* The adapter delegate view binding */ {

    /**
     * There are only two outcomes: a binding with all twenty-five references filled, or an
     * exception; no path returns a partly filled binding or null.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CartPriceDetailsItemBinding {
        // attachToRoot is false, so the parent only provides layout parameters for the inflated
        // root, and attaching the view is left to the caller.
        val view = inflater.inflate(R.layout.cart_price_details_item, parent, false)

            // Lookups start here in a fixed order, and that order decides which id is reported
            // when several views are missing, because only the first failed check throws.
            val discountBarrier = view.findViewById<Barrier>(R.id.discount_barrier)
            if (discountBarrier != null) {
                // findViewById searches the inflated root and its descendants and returns null
                // when no view has the id, which is what each following null check relies on.
                val discountLabel = view.findViewById<TextView>(R.id.discount_label)
                if (discountLabel != null) {
                    // The null check does not test the class: a view with this id but a different
                    // type fails with ClassCastException at this assignment instead of reaching a
                    // throw branch.
                    val discountValue = view.findViewById<TextView>(R.id.discount_value)
                    if (discountValue != null) {
                        // infoView is typed as AppCompatImageButton; CartPriceDetailsPayloadBinder
                        // sets its click listener on this field of the binding during a full bind.
                        val infoView = view.findViewById<AppCompatImageButton>(R.id.info_view)
                        if (infoView != null) {
                            // The pay label and pay price are separate lookups, so finding one
                            // says nothing about the other, and each has its own guard and its own
                            // missing-id branch.
                            val payLabel = view.findViewById<TextView>(R.id.pay_label)
                            if (payLabel != null) {
                                val payPrice = view.findViewById<TextView>(R.id.pay_price)
                                if (payPrice != null) {
                                    // The id here is R.id.payView, spelled differently from the
                                    // snake_case ids around it; the layout must use exactly that
                                    // spelling or this check fails.
                                    val payView = view.findViewById<ConstraintLayout>(R.id.payView)
                                    if (payView != null) {
                                        // product_barrier and the later products_top_barrier are
                                        // two distinct ids, and the layout must declare both
                                        // Barrier views.
                                        val productBarrier = view.findViewById<Barrier>(R.id.product_barrier)
                                        if (productBarrier != null) {
                                            // A failure from here on means discount_barrier
                                            // through product_barrier were all present, because
                                            // each lookup runs only after every earlier one
                                            // succeeded.
                                            val productsLabel = view.findViewById<TextView>(R.id.products_label)
                                            if (productsLabel != null) {
                                                val productsPrice = view.findViewById<TextView>(R.id.products_price)
                                                if (productsPrice != null) {
                                                    val productsTopBarrier =
                                                        view.findViewById<Barrier>(R.id.products_top_barrier)
                                                    if (productsTopBarrier != null) {
                                                        // root_view names a MaterialCardView child, a
                                                        // separate view from the inflated layout root; the
                                                        // root is cast to ConstraintLayout when the binding
                                                        // is built, and the binding keeps both.
                                                        val rootView = view.findViewById<MaterialCardView>(R.id.root_view)
                                                        if (rootView != null) {
                                                            // success_container is fetched as a ConstraintLayout
                                                            // and stored in the binding alongside the leaf
                                                            // views, so code using the binding can reach the
                                                            // group itself.
                                                            val successContainer =
                                                                view.findViewById<ConstraintLayout>(R.id.success_container)
                                                            if (successContainer != null) {
                                                                val successReward =
                                                                    view.findViewById<TextView>(R.id.success_reward)
                                                                if (successReward != null) {
                                                                    // The success reward barrier is looked up between
                                                                    // success_reward and success_reward_label, so if
                                                                    // both the barrier and the label are missing, only
                                                                    // the barrier's id appears in the exception.
                                                                    val successRewardBarrier =
                                                                        view.findViewById<Barrier>(R.id.success_reward_barrier)
                                                                    if (successRewardBarrier != null) {
                                                                        val successRewardLabel =
                                                                            view.findViewById<TextView>(R.id.success_reward_label)
                                                                        if (successRewardLabel != null) {
                                                                            // The taxes group follows the same pattern as the
                                                                            // discount and total groups: a Barrier, then a label
                                                                            // TextView, then a value TextView.
                                                                            val taxesBarrier =
                                                                                view.findViewById<Barrier>(R.id.taxes_barrier)
                                                                            if (taxesBarrier != null) {
                                                                                val taxesLabel =
                                                                                    view.findViewById<TextView>(R.id.taxes_label)
                                                                                if (taxesLabel != null) {
                                                                                    val taxesPrice =
                                                                                        view.findViewById<TextView>(R.id.taxes_price)
                                                                                    if (taxesPrice != null) {
                                                                                        // This id comes from the RazorpayR alias, the R
                                                                                        // class of the imported razorpay package, not from
                                                                                        // this module's R; the layout's title view must
                                                                                        // carry that id for the lookup to succeed.
                                                                                        val title =
                                                                                            view.findViewById<TextView>(RazorpayR.id.title)
                                                                                        if (title != null) {
                                                                                            // total_barrier begins the last group; it, the total
                                                                                            // label and the total price must all be found before
                                                                                            // the divider lookup runs.
                                                                                            val totalBarrier =
                                                                                                view.findViewById<Barrier>(R.id.total_barrier)
                                                                                            if (totalBarrier != null) {
                                                                                                val totalLabel =
                                                                                                    view.findViewById<TextView>(R.id.total_label)
                                                                                                if (totalLabel != null) {
                                                                                                    val totalPrice =
                                                                                                        view.findViewById<TextView>(R.id.total_price)
                                                                                                    if (totalPrice != null) {
                                                                                                        // The divider is found under the generic id view and
                                                                                                        // fills the binding's last constructor slot; it is
                                                                                                        // also the last view checked before construction.
                                                                                                        val divider =
                                                                                                            view.findViewById<View>(R.id.view)
                                                                                                        if (divider != null) {
                                                                                                            // Arguments are positional and must follow the order
                                                                                                            // of the binding's constructor parameters; swapping
                                                                                                            // two values of the same type, such as two
                                                                                                            // TextViews, would still compile but would assign
                                                                                                            // them to the wrong fields.
                                                                                                            return CartPriceDetailsItemBinding(
                                                                                                                view as ConstraintLayout,
                                                                                                                discountBarrier,
                                                                                                                discountLabel,
                                                                                                                discountValue,
                                                                                                                infoView,
                                                                                                                payLabel,
                                                                                                                payPrice,
                                                                                                                payView,
                                                                                                                productBarrier,
                                                                                                                productsLabel,
                                                                                                                productsPrice,
                                                                                                                productsTopBarrier,
                                                                                                                rootView,
                                                                                                                successContainer,
                                                                                                                successReward,
                                                                                                                successRewardBarrier,
                                                                                                                successRewardLabel,
                                                                                                                taxesBarrier,
                                                                                                                taxesLabel,
                                                                                                                taxesPrice,
                                                                                                                title,
                                                                                                                totalBarrier,
                                                                                                                totalLabel,
                                                                                                                totalPrice,
                                                                                                                divider,
                                                                                                            )
                                                                                                        }
                                                                                                        // Reached only when every earlier view was found and
                                                                                                        // the divider alone is missing; getResourceName
                                                                                                        // turns the numeric id into its package:type/name
                                                                                                        // form for the message.
                                                                                                        val missingId =
                                                                                                            view.resources.getResourceName(
                                                                                                                R.id.view
                                                                                                            )
                                                                                                        // Throwing rather than returning null means callers
                                                                                                        // get either a non-null binding or an exception
                                                                                                        // naming the absent view; nothing in this method
                                                                                                        // catches it.
                                                                                                        throw NullPointerException(
                                                                                                            "Missing required view with ID: $missingId"
                                                                                                        )
                                                                                                    }
                                                                                                    // Missing total_price lands here after total_label
                                                                                                    // was found; the divider is never looked up on this
                                                                                                    // path.
                                                                                                    val missingId =
                                                                                                        view.resources.getResourceName(
                                                                                                            R.id.total_price
                                                                                                        )
                                                                                                    throw NullPointerException(
                                                                                                        "Missing required view with ID: $missingId"
                                                                                                    )
                                                                                                }
                                                                                                // total_label is absent: total_barrier and
                                                                                                // everything before it were found, while total_price
                                                                                                // and the divider stay unchecked.
                                                                                                val missingId =
                                                                                                    view.resources.getResourceName(
                                                                                                        R.id.total_label
                                                                                                    )
                                                                                                throw NullPointerException(
                                                                                                    "Missing required view with ID: $missingId"
                                                                                                )
                                                                                            }
                                                                                            // Reached when total_barrier is missing; for
                                                                                            // example, with total_barrier and total_label both
                                                                                            // gone, this branch throws and total_label's branch
                                                                                            // is never reached.
                                                                                            val missingId =
                                                                                                view.resources.getResourceName(
                                                                                                    R.id.total_barrier
                                                                                                )
                                                                                            throw NullPointerException(
                                                                                                "Missing required view with ID: $missingId"
                                                                                            )
                                                                                        }
                                                                                        // The name is resolved through RazorpayR.id.title,
                                                                                        // matching the lookup, so the message shows that
                                                                                        // library's title id.
                                                                                        val missingId =
                                                                                            view.resources.getResourceName(
                                                                                                RazorpayR.id.title
                                                                                            )
                                                                                        throw NullPointerException(
                                                                                            "Missing required view with ID: $missingId"
                                                                                        )
                                                                                    }
                                                                                    // taxes_price is absent after its label was found;
                                                                                    // this is the last check in the taxes group.
                                                                                    val missingId =
                                                                                        view.resources.getResourceName(
                                                                                            R.id.taxes_price
                                                                                        )
                                                                                    throw NullPointerException(
                                                                                        "Missing required view with ID: $missingId"
                                                                                    )
                                                                                }
                                                                                // A missing taxes_label ends the call here;
                                                                                // taxes_barrier was found, and the taxes price is
                                                                                // never fetched.
                                                                                val missingId =
                                                                                    view.resources.getResourceName(
                                                                                        R.id.taxes_label
                                                                                    )
                                                                                throw NullPointerException(
                                                                                    "Missing required view with ID: $missingId"
                                                                                )
                                                                            }
                                                                            // taxes_barrier is absent, though all three success
                                                                            // reward views were found before this point.
                                                                            val missingId =
                                                                                view.resources.getResourceName(
                                                                                    R.id.taxes_barrier
                                                                                )
                                                                            throw NullPointerException(
                                                                                "Missing required view with ID: $missingId"
                                                                            )
                                                                        }
                                                                        // success_reward_label is missing; this is reached
                                                                        // only after success_reward and its barrier were
                                                                        // both found.
                                                                        val missingId =
                                                                            view.resources.getResourceName(
                                                                                R.id.success_reward_label
                                                                            )
                                                                        throw NullPointerException(
                                                                            "Missing required view with ID: $missingId"
                                                                        )
                                                                    }
                                                                    // success_reward_barrier is missing while
                                                                    // success_reward was found; the label after it is
                                                                    // not checked.
                                                                    val missingId =
                                                                        view.resources.getResourceName(
                                                                            R.id.success_reward_barrier
                                                                        )
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: $missingId"
                                                                    )
                                                                }
                                                                // success_reward is missing while success_container
                                                                // exists, so the call stops before either the reward
                                                                // barrier or the reward label is looked up.
                                                                val missingId =
                                                                    view.resources.getResourceName(
                                                                        R.id.success_reward
                                                                    )
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: $missingId"
                                                                )
                                                            }
                                                            // success_container is missing: the MaterialCardView
                                                            // under root_view was found, but no view in the
                                                            // success group has been checked yet.
                                                            val missingId =
                                                                view.resources.getResourceName(
                                                                    R.id.success_container
                                                                )
                                                            throw NullPointerException(
                                                                "Missing required view with ID: $missingId"
                                                            )
                                                        }
                                                        // root_view is missing; the check targets the
                                                        // MaterialCardView child, so this fires even though
                                                        // the inflated layout root itself exists.
                                                        val missingId = view.resources.getResourceName(
                                                            R.id.root_view
                                                        )
                                                        throw NullPointerException(
                                                            "Missing required view with ID: $missingId"
                                                        )
                                                    }
                                                    // products_top_barrier is missing after both
                                                    // products views were found.
                                                    val missingId =
                                                        view.resources.getResourceName(
                                                            R.id.products_top_barrier
                                                        )
                                                    throw NullPointerException(
                                                        "Missing required view with ID: $missingId"
                                                    )
                                                }
                                                // products_price is missing, while products_label
                                                // was found just before it.
                                                val missingId = view.resources.getResourceName(
                                                    R.id.products_price
                                                )
                                                throw NullPointerException(
                                                    "Missing required view with ID: $missingId"
                                                )
                                            }
                                            // products_label is missing: product_barrier was
                                            // found, so the products group fails at its first text
                                            // view.
                                            val missingId = view.resources.getResourceName(
                                                R.id.products_label
                                            )
                                            throw NullPointerException(
                                                "Missing required view with ID: $missingId"
                                            )
                                        }
                                        // product_barrier is missing: all pay views, including
                                        // payView, were found before this point.
                                        val missingId = view.resources.getResourceName(
                                            R.id.product_barrier
                                        )
                                        throw NullPointerException(
                                            "Missing required view with ID: $missingId"
                                        )
                                    }
                                    // payView is missing; the reported resource name keeps that
                                    // id's camelCase spelling.
                                    val missingId = view.resources.getResourceName(
                                        R.id.payView
                                    )
                                    throw NullPointerException(
                                        "Missing required view with ID: $missingId"
                                    )
                                }
                                // pay_price is missing after pay_label was found.
                                val missingId = view.resources.getResourceName(
                                    R.id.pay_price
                                )
                                throw NullPointerException(
                                    "Missing required view with ID: $missingId"
                                )
                            }
                            // pay_label is missing: infoView was found, so the failure is at the
                            // first view of the pay group.
                            val missingId = view.resources.getResourceName(
                                R.id.pay_label
                            )
                            throw NullPointerException(
                                "Missing required view with ID: $missingId"
                            )
                        }
                        // info_view is missing, while the discount barrier, label and value were
                        // all present.
                        val missingId = view.resources.getResourceName(
                            R.id.info_view
                        )
                        throw NullPointerException(
                            "Missing required view with ID: $missingId"
                        )
                    }
                    // discount_value is missing: the discount label exists but the value view does
                    // not.
                    val missingId = view.resources.getResourceName(
                        R.id.discount_value
                    )
                    throw NullPointerException(
                        "Missing required view with ID: $missingId"
                    )
                }
                // discount_label is missing, and only discount_barrier had been found before it.
                val missingId = view.resources.getResourceName(
                    R.id.discount_label
                )
                throw NullPointerException(
                    "Missing required view with ID: $missingId"
                )
            }
            // discount_barrier is missing: the very first lookup failed, so no other id is
            // checked, and this id is reported even if every other view is also absent.
            val missingId = view.resources.getResourceName(
                R.id.discount_barrier
            )
            // Like every throw branch, this ends the method with no fall-through return, so the
            // non-null return type holds on every path.
            throw NullPointerException(
                "Missing required view with ID: $missingId"
            )
    }
}
