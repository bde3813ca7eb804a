/*
 * Lets the user pick one feedback option from a radio list, then collapses to a row showing the
 * pick beside a change control. setOptionsList maps each generated button id to its option. The
 * check listener looks that id up, collapses the list, shows the option text and reports the pick.
 * The change control clears the check and reopens the list.
 */
package com.velvinor.partner.order_feedback.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ocd.salesbee.R
import com.velvinor.partner.order_feedback.Option
import com.velvinor.partner.order_feedback.databinding.FeedbackOptionsBinding

class FeedbackOptionsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: FeedbackOptionsBinding =
        FeedbackOptionsBinding.bind(View.inflate(context, R.layout.feedback_options, this))

    /**
     * Keys come from View.generateViewId, which is always positive, so the -1 sent when the
     * group's check is cleared never matches an entry.
     */
    private val optionArray = SparseArray<Option>()

    private var onOptionSelected: ((option: Option) -> Unit)? = null
    private var onChangeClicked: (() -> Unit)? = null

    init {
        binding.selectedOption.changeOption.setOnClickListener {
            // Unchecking fires the check listener with -1, which finds no option, so the list does
            // not collapse again just before it is reopened below.
            findViewById<MaterialRadioButton>(binding.options.checkedRadioButtonId)?.isChecked =
                false
            showHideOptions(true)
            onChangeClicked?.invoke()
        }
        binding.options.setOnCheckedChangeListener { _, checkedId ->
            optionArray[checkedId]?.let {
                showHideOptions(false)
                binding.selectedOption.radioButton.text = context.getString(it.text)
                onOptionSelected?.invoke(it)
            }
        }
    }

    fun setOnChangeClicked(function: () -> Unit) {
        onChangeClicked = function
    }

    fun setOnOptionSelected(function: (Option) -> Unit) {
        onOptionSelected = function
    }

    /**
     * Replaces any earlier list: the list is reopened, and both the id map and the buttons are
     * cleared before rebuilding, so stale ids cannot resolve.
     */
    fun setOptionsList(options: List<Option>) {
        showHideOptions(true)
        optionArray.clear()
        binding.options.removeAllViews()
        options.forEach { option ->
            val button = MaterialRadioButton(context, null)
            button.id = View.generateViewId()
            optionArray.append(button.id, option)
            button.text = button.context.getString(option.text)
            button.background = null
            button.setPadding(6, 4, 0, 8)
            // The text style and colour apply only on API 23 and up; older devices keep the
            // button's default look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                button.setTextAppearance(R.style.TextAppearance_Body2)
                button.setTextColor(resources.getColor(R.color.neutrals_black_main, null))
            }
            binding.options.addView(button)
        }
    }

    // Shows either the full option list or only the selected option row.
    fun showHideOptions(showOptions: Boolean) {
        binding.options.isVisible = showOptions
        binding.selectedOption.root.isVisible = !showOptions
    }
}
