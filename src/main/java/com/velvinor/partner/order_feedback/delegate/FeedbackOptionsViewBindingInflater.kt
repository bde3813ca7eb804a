/*
 * Builds the options row's binding by inflating the layout without attaching it to the parent and
 * wrapping its root. The root must be a FeedbackOptionsView, or the cast throws
 * ClassCastException.
 */
package com.velvinor.partner.order_feedback.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.order_feedback.databinding.FeedbackOptionsItemBinding
import com.velvinor.partner.order_feedback.ui.FeedbackOptionsView

internal object FeedbackOptionsViewBindingInflater :
    (
    @ParameterName("inflater") LayoutInflater,
    @ParameterName("parent") ViewGroup
) -> FeedbackOptionsItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FeedbackOptionsItemBinding {
        val root =
            inflater.inflate(R.layout.feedback_options_item, parent, false) as FeedbackOptionsView
        return FeedbackOptionsItemBinding(root)
    }

}
