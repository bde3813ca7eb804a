/*
 * Builds its view from dataItem in init: a label, an input, and a hidden error line. A text
 * watcher copies every edit into dataItem.fieldValue, so the field always holds what is typed.
 * performValidation checks that value with CustomViewValidationHelper and shows or hides the error
 * line it finds by its tag.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.px
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper

/**
 * A text field of the loan form: its label (a red star when required), the input (numeric for a
 * "number" field) whose text is the field's answer, and the rule's error under it.
 */
@Keep
class EditTextViewComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseDynamicComponent {

    /**
     * Builds the view: dataItem must be set before init, which reads it throughout. Views made by
     * the inflation constructors keep dataItem unset.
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
        // Parsed as HTML; a required field gets a red star after the label.
        label.text = Html.fromHtml(
            if (dataItem.validation.required) "${dataItem.label}<font color='#FF0000'>*</font>" else dataItem.label
        )
        // After the text appearance, so this size overrides the style's.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(label)

        val input = AppCompatEditText(context)
        input.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(0, 8.px, 0, 0) }
        input.background = resources.getDrawable(R.drawable.edit_text_background, null)
        input.hint = dataItem.placeholder
        // Only a dataType of "number" gets the numeric keyboard. TYPE_CLASS_NUMBER alone takes
        // digits, with no sign or decimal point.
        input.inputType = if (dataItem.dataType == "number") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        // Filled before the watcher is attached, so a field with no saved answer keeps fieldValue
        // null instead of "".
        input.setText(dataItem.fieldValue.orEmpty())
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit goes straight into the field, so fieldValue is current whenever the
            // page's answers are kept. A field emptied by hand holds "", which PreLoanViewModel's
            // answersOf still sends under its key. An untouched field with null is left out.
            override fun afterTextChanged(s: Editable?) {
                dataItem.fieldValue = s?.toString().orEmpty()
            }
        })
        addView(input)

        val error = TextView(context)
        error.text = dataItem.validation.errorText
        error.tag = "edit_validator"
        error.setTextColor(resources.getColor(R.color.warningTextColor, null))
        error.visibility = View.GONE
        addView(error)
    }

    private fun errorViews(): List<View> = DynamicViewTagHelper.getViewsByTag(this, "edit_validator")

    override fun showErrorView() {
        errorViews().firstOrNull()?.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        errorViews().firstOrNull()?.visibility = View.GONE
    }

    /**
     * A blank answer passes only when the rule is not required. Otherwise the rule's type decides:
     * "length" with params 10 and 10 accepts exactly ten characters, so 9 shows the error.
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
