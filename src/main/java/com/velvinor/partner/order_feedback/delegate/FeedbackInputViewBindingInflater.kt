/*
 * Builds the input row's view binding by hand. The layout is inflated without attaching it to the
 * parent, then five child views are looked up by ID and passed with the root to
 * FeedbackInputViewBinding. Any absent ID throws NullPointerException naming the resource, so a
 * layout change fails at inflation instead of on a later use.
 */
package com.velvinor.partner.order_feedback.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ocd.salesbee.R
import com.velvinor.partner.order_feedback.databinding.FeedbackInputViewBinding

internal object FeedbackInputViewBindingInflater :
    (@ParameterName("inflater") LayoutInflater, @ParameterName("parent") ViewGroup) -> FeedbackInputViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FeedbackInputViewBinding {
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root =
            inflater.inflate(R.layout.feedback_input_view, parent, false) as ConstraintLayout
        // backgroundView is fetched as a plain View, so any view type is accepted for that ID.
        val backgroundView =
            root.findViewById<View>(R.id.background_view)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.background_view)}")
        // Each lookup searches the whole inflated tree from root and returns the first match, so
        // each ID must be unique within the layout to get the intended view.
        val headerText = root.findViewById<AppCompatTextView>(R.id.headerText)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.headerText)}")
        val input = root.findViewById<TextInputEditText>(R.id.input)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.input)}")
        val textInputLayout =
            root.findViewById<TextInputLayout>(R.id.input_view_layout)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.input_view_layout)}")
        val maxCharactersText = root.findViewById<AppCompatTextView>(R.id.maxCharactersText)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.maxCharactersText)}")
        // Arguments must follow the constructor order. headerText and maxCharactersText share a
        // type, so swapping them still compiles.
        return FeedbackInputViewBinding(
            root,
            backgroundView,
            headerText,
            input,
            textInputLayout,
            maxCharactersText,
        )
    }

}
