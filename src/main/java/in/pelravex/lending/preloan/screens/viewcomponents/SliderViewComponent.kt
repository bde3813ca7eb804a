/*
 * Renders one numeric form field as a labelled Material slider with a hidden error line beneath
 * it. The field's options give the range and step, and init fills in a value when none is stored.
 * Each slider move writes the whole-number value back into the field as a string.
 * performValidation checks that stored string and shows or hides the error line, which the show
 * and hide methods find by its "slider_validator" tag.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep

import com.google.android.material.slider.Slider
import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.px
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent

@Keep
class SliderViewComponent : LinearLayout, BaseDynamicComponent {
    /**
     * Shared state: init reads fieldValue and fills it in if missing, the change listener rewrites
     * it, and performValidation reads it. It must be set before init runs.
     */
    lateinit var dataItem: Field

    constructor(context: Context, data: Field) : this(context) {
        dataItem = data
        init()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Only the first view found by the tag is shown. If the lookup finds nothing, nothing changes.
     */
    override fun showErrorView() {
        val childViews = getErrorTextView()
        if (childViews.isNotEmpty()) {
            (childViews[0] as TextView).visibility = View.VISIBLE
        }
    }

    override fun hideErrorView() {
        val childViews = getErrorTextView()
        if (childViews.isNotEmpty()) {
            (childViews[0] as TextView).visibility = View.GONE
        }
    }

    private fun getErrorTextView(): List<View> {
        return DynamicViewTagHelper.getViewsByTag(this, "slider_validator")
    }

    private fun init() {
        // The component itself carries the tag "validator", which is different from the
        // "slider_validator" tag on its error line.
        tag = "validator"
        orientation = VERTICAL
        val layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        layoutParams.setMargins(0, 16.px, 0, 0)
        val labelTextView =
            TextView(
                context,
            )
        labelTextView.layoutParams = layoutParams

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            labelTextView.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        } else {
            labelTextView.setTextAppearance(labelTextView.context, R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        }
        // A required field gets a red asterisk through HTML. The label goes into the markup as it
        // is, so any markup inside it is also interpreted.
        labelTextView.text =
            Html.fromHtml(
                if (dataItem.validation.required) {
                    "${dataItem.label}<font color='#FF0000'>*</font>"
                } else {
                    dataItem.label
                }
            )
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(labelTextView)
        val sliderParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        sliderParams.setMargins(0, 4.px, 0, 0)
        val slider = Slider(context, null)
        slider.layoutParams = sliderParams

        // options must hold at least three numeric entries, in the order start, end and step. For
        // example, 1000, 50000, 1000 gives a range of 1000 to 50000 in steps of 1000.
        slider.valueFrom = dataItem.options[0].toFloat()
        slider.valueTo = dataItem.options[1].toFloat()
        slider.stepSize = dataItem.options[2].toFloat()
        // A missing or empty value becomes "0", or the range start when 0 lies outside the range,
        // and is written back to dataItem, so validation sees it rather than null.
        if (dataItem.fieldValue.isNullOrEmpty()) {
            // For a range of 1000 to 50000 this stores "1000"; for a range of -10 to 10 it stores
            // "0".
            dataItem.fieldValue =
                if (slider.valueFrom > 0f || slider.valueTo < 0f) {
                    slider.valueFrom.toInt().toString()
                } else {
                    "0"
                }
        }
        // The !! holds because the block above replaced any null. A stored value that is not
        // numeric makes toFloat throw.
        slider.value = dataItem.fieldValue!!.toFloat()
        // toInt truncates, so 2500.7 becomes "2500" and the stored string is always a whole
        // number.
        slider.addOnChangeListener { _, value, _ ->
            dataItem.fieldValue = value.toInt().toString()
        }
        addView(slider)
        val errorTextView = TextView(context)
        errorTextView.text = dataItem.validation.errorText
        errorTextView.tag = "slider_validator"
        errorTextView.setTextColor(resources.getColor(R.color.warningTextColor))
        errorTextView.visibility = View.GONE
        addView(errorTextView)
    }

    /**
     * Returns the helper's result and keeps the error line in step with it: hidden when it is
     * true, shown when it is false.
     */
    override fun performValidation(): Boolean {
        return if (dataItem.validation.let {
                CustomViewValidationHelper.checkValidation(
                    it,
                    dataItem.fieldValue,
                )
            }
        ) {
            hideErrorView()
            true
        } else {
            showErrorView()
            false
        }
    }
}
