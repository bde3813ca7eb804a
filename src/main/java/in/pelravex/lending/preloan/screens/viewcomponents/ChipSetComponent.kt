/*
 * Builds its whole view from dataItem in init: a label, a single-selection chip group, and a
 * hidden error line. Checking a chip writes that option's text into dataItem.fieldValue.
 * performValidation reads the same fieldValue through CustomViewValidationHelper and shows or
 * hides the error line found by its tag.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.px
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper

/**
 * A one-choice field of the loan form: its label, one chip an option (the answer is the chosen
 * option's text), and the rule's error under them.
 */
@Keep
class ChipSetComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseDynamicComponent {

    /**
     * Builds the view: dataItem must be set before init runs, since init reads it throughout.
     * Views made with the inflation constructors keep dataItem unset.
     */
    constructor(context: Context, data: Field) : this(context) {
        dataItem = data
        init()
    }

    lateinit var dataItem: Field

    private fun init() {
        tag = "validator"
        orientation = VERTICAL
        val label = TextView(context)
        label.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(0, 16.px, 0, 0) }
        label.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        // The label is parsed as HTML. A required field gets a red star, so a required label
        // "Occupation" shows as Occupation*.
        label.text = Html.fromHtml(
            if (dataItem.validation.required) "${dataItem.label}<font color='#FF0000'>*</font>" else dataItem.label
        )
        // Set after the text appearance, which would otherwise supply its own size.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(label)

        val group = ChipGroup(context)
        group.isSingleSelection = true
        for (option in dataItem.options) {
            val chip = Chip(context)
            chip.text = option
            chip.isCheckable = true
            // Preselects the saved answer before the listener is attached, so restoring it writes
            // nothing back. A null fieldValue checks no chip.
            chip.isChecked = option == dataItem.fieldValue
            chip.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    dataItem.fieldValue = option
                } else if (dataItem.fieldValue == option) {
                    dataItem.fieldValue = ""
                }
            }
            group.addView(chip)
        }
        addView(group)

        val error = TextView(context)
        error.text = dataItem.validation.errorText
        error.tag = "chip_validator"
        error.setTextColor(resources.getColor(R.color.warningTextColor, null))
        error.visibility = View.GONE
        addView(error)
    }

    private fun errorViews(): List<View> = DynamicViewTagHelper.getViewsByTag(this, "chip_validator")

    override fun showErrorView() {
        errorViews().firstOrNull()?.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        errorViews().firstOrNull()?.visibility = View.GONE
    }

    /**
     * Example: for a required rule with no chip checked, fieldValue is null or "", so the check
     * returns false and the error line shows.
     */
    override fun performValidation(): Boolean =
        if (CustomViewValidationHelper.checkValidation(dataItem.validation, dataItem.fieldValue)) {
            hideErrorView()
            true
        } else {
            showErrorView()
            false
        }
}
