/*
 * Builds the sub-options row's binding by inflating its layout without attaching it to the parent
 * and wrapping the root. The root must be a FeedbackSubOptionsView, or the cast throws
 * ClassCastException.
 */
package com.velvinor.partner.order_feedback.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.order_feedback.databinding.FeedbackSubOptionsItemBinding
import com.velvinor.partner.order_feedback.ui.FeedbackSubOptionsView

internal object FeedbackSubOptionsViewBindingInflater :
    (
    @ParameterName("inflater") LayoutInflater,
    @ParameterName("parent") ViewGroup
) -> FeedbackSubOptionsItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FeedbackSubOptionsItemBinding {
    val root =
        inflater.inflate(R.layout.feedback_sub_options_item, parent, false) as FeedbackSubOptionsView
        return FeedbackSubOptionsItemBinding(root)
    }

}
