/*
 * Shows sub-options in the same pick-and-collapse radio list as FeedbackOptionsView, and adds a
 * header title that can come from layout attributes or be set in code. setOptionsList maps each
 * generated button id to its sub-option. The check listener resolves that id, collapses the list,
 * shows the text and reports the pick. The change control clears the check and reopens the list.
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
import com.velvinor.partner.order_feedback.`R$styleable`
import com.velvinor.partner.order_feedback.SubOption
import com.velvinor.partner.order_feedback.databinding.FeedbackSubOptionsBinding

class FeedbackSubOptionsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: FeedbackSubOptionsBinding =
        FeedbackSubOptionsBinding.bind(View.inflate(context, R.layout.feedback_sub_options, this))

    /**
     * Keys are positive generated ids, so the -1 reported on a cleared check never resolves to a
     * sub-option.
     */
    private val optionArray = SparseArray<SubOption>()

    /**
     * The setter writes straight to the header. The attribute read in init therefore reaches the
     * screen, and it works because binding is declared, and so initialised, before this block
     * runs.
     */
    var titleText: String = ""
        set(value) {
            field = value
            binding.headerText.text = value
        }

    private var onSubOptionSelected: ((option: SubOption) -> Unit)? = null
    private var onChangeClicked: (() -> Unit)? = null

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                `R$styleable`.FeedbackSubOptionsView,
                0,
                0
            )
            // Reads index 0 of the styleable array; a missing attribute gives null, which becomes
            // an empty title.
            titleText = array.getString(0) ?: ""
            array.recycle()
        }
        binding.selectedOption.changeOption.setOnClickListener {
            // Clearing the check fires the check listener with -1, which finds no sub-option, so
            // the list is not collapsed again before being reopened.
            findViewById<MaterialRadioButton>(binding.options.checkedRadioButtonId)?.isChecked =
                false
            showHideOptions(true)
            onChangeClicked?.invoke()
        }
        binding.options.setOnCheckedChangeListener { _, checkedId ->
            optionArray[checkedId]?.let {
                showHideOptions(false)
                binding.selectedOption.radioButton.text = context.getString(it.text)
                onSubOptionSelected?.invoke(it)
            }
        }
    }

    fun setOnChangeClicked(function: () -> Unit) {
        onChangeClicked = function
    }

    fun setOnOptionSelected(function: (SubOption) -> Unit) {
        onSubOptionSelected = function
    }

    /**
     * Replaces any earlier list: the view is reopened, and the id map and buttons are cleared
     * before the new buttons are added.
     */
    fun setOptionsList(options: List<SubOption>) {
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
            // The text style and colour are set only on API 23 and up; older devices keep the
            // default style.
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
