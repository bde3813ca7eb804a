/*
 * Builds a labelled drop-down for one Question whose entries are an optional hint followed by each
 * option's answer text, and records the chosen option's answerID in the question's selectedID. The
 * Question constructor stores dataItem and then calls init, which adds the label, the spinner and
 * a hidden error text in that order. The selection listener keeps selectedID current,
 * performValidation checks it, and the error methods find the error text again by its
 * "spinner_validator" tag.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner

import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.onboarding.network.Question
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper

@Keep
class SpinnerViewComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleSet: Int = 0,
) : LinearLayout(context, attrs, defStyleSet), BaseDynamicComponent {
    /**
     * Set only by the Question constructor; init, the selection listener and performValidation
     * read it.
     */
    private lateinit var dataItem: Question

    constructor(context: Context, data: Question) : this(context) {
        this.dataItem = data
        init()
    }

    /**
     * Only the error text built in init carries this tag, and callers act on the first match.
     */
    private fun getErrorTextView(): List<View> {
        return DynamicViewTagHelper.getViewsByTag(this, "spinner_validator")
    }

    private fun init() {
        tag = "validator"
        orientation = VERTICAL
        val linearLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linearLayoutParams.setMargins(0, 16.getPx(), 0, 0)

        val labelTextView = TextView(context)
        labelTextView.layoutParams = linearLayoutParams
        // setTextAppearance(int) exists only from API 23 (M); older versions need the overload
        // that also takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            labelTextView.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        } else {
            labelTextView.setTextAppearance(
                labelTextView.context,
                R.style.FBLendingAppTheme_PelraVex_TextPrimary
            )
        }
        // The suffix is appended with no space, e.g. "Income" becomes "Income(optional)".
        labelTextView.text = if (dataItem.optional) {
            dataItem.question + "(optional)"
        } else {
            dataItem.question
        }
        labelTextView.textSize = 14f
        addView(labelTextView)


        val spinner = AppCompatSpinner(context)
        val spinnerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 35.getPx())
        spinnerLayoutParams.setMargins(0, 10.getPx(), 0, 0)
        spinner.layoutParams = spinnerLayoutParams


        // Entry order matters: the hint, when non-empty, comes first, and the listener subtracts
        // that offset from the position to map back to an option index.
        val list = arrayListOf<String>()

        if (dataItem.hint.isNotEmpty()) {
            list.add(dataItem.hint)
        }

        dataItem.options.forEach {
            list.add(it.answerText)
        }

        spinner.adapter =
            ArrayAdapter(context, R.layout.pelravex_layout_spinner_list_item, list)

        spinner.background = resources.getDrawable(R.drawable.bg_spinner_pelravex, null)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long,
            ) {
                // When a hint is shown it occupies the first entry, so options start one later
                val offset = if (dataItem.hint.isNotEmpty()) 1 else 0
                // With hint "Select" and options A and B, position 0 is the hint and clears
                // selectedID, while position 2 maps to options[1], B; with an empty hint the
                // offset is 0 and the position equals the option index.
                if (position >= offset) {
                    dataItem.selectedID = dataItem.options[position - offset].answerID
                } else {
                    dataItem.selectedID = null
                }
            }

            // Leaves selectedID as it was when the selection goes away.
            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
        addView(spinner)

        // Starts GONE so it takes no space until showErrorView makes it visible.
        val errorTextView = TextView(context)
        errorTextView.text = "Please select a valid resopnse"
        errorTextView.tag = "spinner_validator"
        errorTextView.setTextColor(this.resources.getColor(R.color.warningTextColor))
        errorTextView.visibility = GONE
        addView(errorTextView)
    }

    override fun showErrorView() {
        val views = getErrorTextView()
        if (views.isNotEmpty()) {
            (views[0] as TextView).visibility = View.VISIBLE
        }
    }

    override fun hideErrorView() {
        val views = getErrorTextView()
        if (views.isNotEmpty()) {
            (views[0] as TextView).visibility = View.GONE
        }
    }

    /**
     * A required question passes only when selectedID is non-null and non-empty, so choosing the
     * hint entry, which sets it to null, fails and shows the error; an optional question always
     * passes, and every pass hides the error.
     */
    override fun performValidation(): Boolean {
        var isValid = false
        if (!dataItem.optional) {
            if (dataItem.selectedID?.isNotEmpty() == true) {
                isValid = true
            } else {
                showErrorView()
            }
        } else {
            isValid = true
        }
        if (isValid) {
            hideErrorView()
        }
        return isValid
    }
}
