/*
 * Switches the product list between collapsed and expanded. The showFull flag on the list view
 * decides what the next click does: true means the click expands. Expanding makes every row
 * visible, fades it in and relabels the button to show less. Collapsing fades out the rows from
 * the fifth onward, removes them from the layout when each fade ends, and relabels the button to
 * show more.
 */
package com.velvinor.partner.orderRating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ocd.salesbee.R

class MoreActionClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.binding.productItems.showFull) {
            fragment.binding.moreAction.text = fragment.getString(R.string.action_show_less)
            fragment.binding.productItems.showFull = false
            val childCount = fragment.binding.productItems.binding.rootView.childCount
            for (childIndex in 0 until childCount) {
                fragment.binding.productItems.binding.rootView.getChildAt(childIndex).also {
                    // Set before the fade so that rows that were GONE take space again and can be
                    // seen as their alpha rises.
                    it.visibility = View.VISIBLE
                    it.animate()
                        .alpha(1f)
                        .setListener(showViewListener(it))
                }
            }
        } else {
            fragment.binding.productItems.showFull = true
            val childCount = fragment.binding.productItems.binding.rootView.childCount
            // With four or fewer rows nothing fades. With six rows, indices 4 and 5 fade out and
            // end GONE, while indices 0 to 3 keep their current state.
            if (childCount > 4) {
                for (childIndex in 4 until childCount) {
                    fragment.binding.productItems.binding.rootView.getChildAt(childIndex).also {
                        it.animate()
                            .alpha(0f)
                            .setListener(hideViewListener(it))
                    }
                }
            }
            fragment.binding.moreAction.text = fragment.getString(R.string.action_show_more)
        }
    }
}

/** Keeps a row that fades in visible. */
private fun showViewListener(view: View) = object : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/** Removes a faded-out row from the layout once its fade ends. */
private fun hideViewListener(view: View) = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
