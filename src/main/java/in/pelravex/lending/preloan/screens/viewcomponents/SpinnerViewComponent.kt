/*
 * Builds a form field in code from a Field: a title label, a bordered dropdown and an error
 * message that starts hidden. The constructor that takes a Field stores it first and then builds
 * the child views, so dataItem must be set before the build step reads it. Picking an entry writes
 * its text back into dataItem.fieldValue, and a value already stored there is preselected when the
 * view is built. Validation checks that value against the field's rules, then shows or hides the
 * error text, which it finds again by its tag.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner

import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent

@Keep
class SpinnerViewComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseDynamicComponent {

    /**
     * Only this constructor builds the child views; the inherited constructors leave dataItem
     * unset and the layout empty.
     */
    constructor(context: Context, data: Field) : this(context) {
        dataItem = data
        init()
    }

    /**
     * Shared state: the selection listener writes fieldValue, and performValidation reads it.
     */
    lateinit var dataItem: Field

    private fun init() {

        tag = "validator"
        orientation = VERTICAL

        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, getPx(16), 0, 0)

        val tvTitle = TextView(context)
        tvTitle.layoutParams = params
        // The setTextAppearance(int) overload exists only from API 23 (M), so older versions need
        // the overload that also takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvTitle.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        } else {
            tvTitle.setTextAppearance(tvTitle.context, R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        }

        // Required fields get a red asterisk appended as HTML markup, which Html.fromHtml turns
        // into coloured text.
        val label =
            if (dataItem.validation.required) "${dataItem.label}<font color='#FF0000'>*</font>" else dataItem.label
        tvTitle.text = Html.fromHtml(label)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(tvTitle)

        val editTextContainer = LinearLayout(context)
        editTextContainer.background = resources.getDrawable(R.drawable.edit_text_background, null)
        val editTextParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        editTextParams.setMargins(0, getPx(10), 0, 0)
        editTextContainer.layoutParams = editTextParams

        val spinner = AppCompatSpinner(context, null)
        spinner.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPx(35))

        // The placeholder comes first when there is one, then the options in order; for example,
        // placeholder "Select" with options A and B gives [Select, A, B], so position 2 saves "B"
        // and position 0 saves an empty value.
        val list = ArrayList<String>()
        if (dataItem.placeholder.isNotEmpty())
            list.add(dataItem.placeholder)

        for (item in dataItem.options) {
            list.add(item)
        }

        val adapter = ArrayAdapter<String>(
            context,
            R.layout.pelravex_layout_spinner_list_item,
            list
        )
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // When a placeholder is shown, index 0 stores an empty value rather than its text,
                // so the placeholder is never saved as an answer.
                dataItem.fieldValue = if (position > 0 || dataItem.placeholder.isEmpty()) {
                    list[position]
                } else {
                    ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
        // Preselects a saved answer by finding its text in the entry list; a null or empty value
        // leaves the spinner on its first entry.
        val value = dataItem.fieldValue
        if (!value.isNullOrEmpty()) {
            spinner.setSelection(list.indexOf(value))
        }
        editTextContainer.addView(spinner)

        addView(editTextContainer)

        val tvError = TextView(context)
        tvError.text = dataItem.validation.errorText

        // getErrorTextView finds the message again by this tag.
        tvError.tag = "spinner_validator"

        tvError.setTextColor(resources.getColor(R.color.warningTextColor))
        // Stays hidden until performValidation fails.
        tvError.visibility = View.GONE
        addView(tvError)
    }

    /**
     * Searches this view's children for views with the error tag; callers use only the first
     * match.
     */
    private fun getErrorTextView(): List<View> {
        return DynamicViewTagHelper.getViewsByTag(this, "spinner_validator")
    }

    /**
     * Does nothing when no view with the error tag is found.
     */
    override fun hideErrorView() {
        val errorList = getErrorTextView()
        if (errorList.isNotEmpty()) {
            (errorList[0] as TextView).visibility = View.GONE
        }
    }

    /**
     * Checks the stored fieldValue against the field's rules, so an unanswered placeholder is
     * checked as an empty value; the error text is then shown or hidden to match, and the result
     * is returned.
     */
    override fun performValidation(): Boolean {
        return if (CustomViewValidationHelper.checkValidation(
                dataItem.validation,
                dataItem.fieldValue
            )
        ) {
            hideErrorView()
            true
        } else {
            showErrorView()
            false
        }
    }

    override fun showErrorView() {
        val errorList = getErrorTextView()
        if (errorList.isNotEmpty()) {
            (errorList[0] as TextView).visibility = View.VISIBLE
        }
    }
}
