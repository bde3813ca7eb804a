/*
 * Builds the button row's view binding by hand. It inflates the layout without attaching it to the
 * parent, since the RecyclerView attaches rows itself, then looks up the send button and wraps
 * both views.
 */
package com.velvinor.partner.order_feedback.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.order_feedback.databinding.FeedbackButtonViewBinding

internal object FeedbackButtonViewBindingInflater :
    (@ParameterName("inflater") LayoutInflater, @ParameterName("parent") ViewGroup) -> FeedbackButtonViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FeedbackButtonViewBinding {
        val root =
            inflater.inflate(R.layout.feedback_button_view, parent, false) as ConstraintLayout
        // If send_feedback is absent, this throws NullPointerException naming the resource, so a
        // layout change fails at inflation rather than on first click.
        val sendFeedback =
            root.findViewById<MaterialButton>(R.id.send_feedback)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.send_feedback)}")
        return FeedbackButtonViewBinding(
            root,
            sendFeedback,
        )
    }
}
