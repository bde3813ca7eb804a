/*
 * Builds a labelled single-line text field for one Question and keeps the typed text in the
 * question's first option, so the Question itself carries the answer. The view tree is built once
 * in init, which the Question constructor calls after storing dataItem; the constructors without a
 * Question never call init and leave dataItem unset. showErrorView and hideErrorView find the
 * field again through its "input_validator" tag instead of holding a reference to it.
 * performValidation reads the stored answer text to decide validity and which of those two to
 * call.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText

import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.onboarding.network.Question
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper

@Keep
class InputFieldViewComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleSet: Int = 0,
) : LinearLayout(context, attrs, defStyleSet), BaseDynamicComponent {
    /**
     * Set only by the Question constructor; init, setUpLabel and performValidation read it, so
     * they depend on that constructor having run first.
     */
    private lateinit var dataItem: Question

    constructor(context: Context, data: Question) : this(context) {
        this.dataItem = data
        init()
    }

    /**
     * Finds views under this layout that carry the tag the edit text gets in init; the error
     * methods act on the first match only.
     */
    private fun getInputTextView(): List<View> {
        return DynamicViewTagHelper.getViewsByTag(this, "input_validator")
    }

    private fun init() {
        orientation = VERTICAL
        // This layout is tagged "validator" and its edit text "input_validator", so each can be
        // looked up by tag on its own.
        tag = "validator"
        val question = LinearLayout(context)
        val linearLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linearLayoutParams.setMargins(0, 16.getPx(), 0, 0)
        question.layoutParams = linearLayoutParams
        question.orientation = VERTICAL
        question.addView(setUpLabel())
        val answerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        answerLayoutParams.setMargins(0, 10.getPx(), 0, 0)

        val inputEditText = AppCompatEditText(context)
        inputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // setTextAppearance(int) exists only from API 23 (M); older versions need the overload
        // that also takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputEditText.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextSecondary)
        } else {
            inputEditText.setTextAppearance(
                inputEditText.context,
                R.style.FBLendingAppTheme_PelraVex_TextSecondary
            )
        }

        inputEditText.layoutParams = answerLayoutParams
        inputEditText.setPadding(8.getPx(), 8.getPx(), 8.getPx(), 8.getPx())
        inputEditText.hint = dataItem.hint
        inputEditText.background =
            inputEditText.resources.getDrawable(R.drawable.edit_text_background, null)
        inputEditText.tag = "input_validator"
        inputEditText.textSize = 16f
        // Prefills the field from the first option, so a stored answer reappears when the view is
        // rebuilt; the watcher below writes every edit back to that same option.
        inputEditText.setText(dataItem.options[0].answerText)
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Copies the whole current text after each change, so the option mirrors the field;
            // clearing the field stores an empty string, which performValidation rejects for a
            // required question.
            override fun afterTextChanged(s: Editable?) {
                dataItem.options[0].answerText = s.toString()
            }

        })
        question.addView(inputEditText)
        addView(question)
    }

    private fun setUpLabel(): TextView {
        val questionTitleTextView = TextView(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            questionTitleTextView.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        } else {
            questionTitleTextView.setTextAppearance(
                questionTitleTextView.context,
                R.style.FBLendingAppTheme_PelraVex_TextPrimary
            )
        }
        // The suffix is appended with no space, e.g. "Income" becomes "Income(optional)".
        questionTitleTextView.text = if (dataItem.optional) {
            dataItem.question + "(optional)"
        } else {
            dataItem.question
        }
        questionTitleTextView.textSize = 14f
        return questionTitleTextView
    }

    /**
     * EditText.error shows the platform's error indicator on the field; hideErrorView removes it
     * by setting null.
     */
    override fun showErrorView() {
        val views = getInputTextView()
        if (views.isNotEmpty()) {
            (views[0] as EditText).error = "Please enter a valid response"
        }
    }

    override fun hideErrorView() {
        val views = getInputTextView()
        if (views.isNotEmpty()) {
            (views[0] as EditText).error = null
        }
    }

    /**
     * A required question passes only when the stored answer text is non-empty, and an optional
     * one always passes; the error is shown or cleared to match, e.g. a required question holding
     * "" returns false and shows the error.
     */
    override fun performValidation(): Boolean {
        var isValid = false
        if (!dataItem.optional) {
            if (dataItem.options[0].answerText.isNotEmpty()) {
                isValid = true
                hideErrorView()
            } else {
                showErrorView()
            }
        } else {
            isValid = true
            hideErrorView()
        }
        return isValid
    }
}
