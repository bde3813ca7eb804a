/*
 * Builds its view from dataItem in init: a label, a read-only box that opens a DatePickerDialog on
 * each tap, and a hidden error line. The picker's callback writes the chosen date into both
 * dataItem.fieldValue and the box. performValidation checks that fieldValue with
 * CustomViewValidationHelper and toggles the error line found by its tag.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.app.DatePickerDialog
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.px
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import java.util.Calendar
import java.util.Locale

/**
 * A date field of the loan form: its label, a box that opens a date picker (the answer is the
 * date chosen, as yyyy-MM-dd), and the rule's error under it.
 */
@Keep
class DateInputComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseDynamicComponent {

    /**
     * Builds the view: dataItem must be set before init, which reads it throughout. Views from the
     * inflation constructors keep dataItem unset.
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
        // A required field's label gets a red star after it; the label text is parsed as HTML.
        label.text = Html.fromHtml(
            if (dataItem.validation.required) "${dataItem.label}<font color='#FF0000'>*</font>" else dataItem.label
        )
        // Comes after the text appearance so that the style's size does not win.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(label)

        // A TextView rather than an input, so the picker is the only way to set the answer.
        val date = TextView(context)
        date.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40.px)
            .apply { setMargins(0, 8.px, 0, 0) }
        date.background = resources.getDrawable(R.drawable.edit_text_background, null)
        date.setPadding(8.px, 0, 8.px, 0)
        date.gravity = android.view.Gravity.CENTER_VERTICAL
        date.hint = dataItem.placeholder
        // Shows the saved answer. With none, the hint shows and fieldValue stays null.
        date.text = dataItem.fieldValue.orEmpty()
        date.setOnClickListener {
            // The picker always opens at today's date, not at the saved answer.
            val today = Calendar.getInstance()
            DatePickerDialog(context, { _, year, month, day ->
                val value = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                dataItem.fieldValue = value
                date.text = value
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }
        addView(date)

        val error = TextView(context)
        error.text = dataItem.validation.errorText
        error.tag = "date_validator"
        error.setTextColor(resources.getColor(R.color.warningTextColor, null))
        error.visibility = View.GONE
        addView(error)
    }

    /**
     * Finds the error line by its tag. firstOrNull makes show and hide do nothing if it is not
     * found.
     */
    private fun errorViews(): List<View> = DynamicViewTagHelper.getViewsByTag(this, "date_validator")

    override fun showErrorView() {
        errorViews().firstOrNull()?.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        errorViews().firstOrNull()?.visibility = View.GONE
    }

    /**
     * A blank answer passes only when the rule is not required. Otherwise the rule's type decides;
     * a "regex" rule, for instance, needs the whole yyyy-MM-dd string to match.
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
