/*
 * A ConstraintLayout that inflates a phone number field with a prefix, a clear button and a
 * validation hint, and recolors them between invalid, normal and valid looks. Each show method
 * switches currentInputState, cancels any running colorAnimator and starts a 200 ms AnimatorSet.
 * That set drives private color and stroke-width properties whose setters push each value into the
 * GradientDrawable backgrounds and the hint TextViews. The binding is built by hand in init from
 * findViewById lookups, and a PhoneNumberTextWatcher registered there animates the clear button
 * and forwards edits to onTextChanged.
 */
package com.velvinor.partner.profile_ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.profile_ui.databinding.PhoneNumberInputViewBinding

class PhoneNumberInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    val binding: PhoneNumberInputViewBinding
    val phoneNumberBackground: GradientDrawable
    val prefixBackground: GradientDrawable
    val strokeBackground: GradientDrawable
    /**
     * Holds the running transition so the next state change can cancel it first; null until the
     * first show call.
     */
    var colorAnimator: Animator? = null

    val successStrokeColor: Int
    val successPhoneBackgroundColor: Int
    val successPrefixBackgroundColor: Int
    val successHintColor: Int

    val errorStrokeColor: Int
    val errorPhoneBackgroundColor: Int
    val errorPrefixBackgroundColor: Int
    val errorHintColor: Int

    val normalPhoneBackgroundColor: Int
    val normalPrefixBackgroundColor: Int
    val normalHintColor: Int

    /**
     * Starts as NONE, so the first call to any show method always animates, even one to NORMAL.
     */
    var currentInputState: InputState = InputState.NONE

    // properties animated by colorAnimator
    private var currentStrokeColor: Int = ContextCompat.getColor(context, android.R.color.transparent)
        set(value) {
            field = value
            // The drawable takes width and color in one setStroke call, so this setter reuses
            // currentStrokeWidth and the width setter reuses currentStrokeColor.
            strokeBackground.setStroke(currentStrokeWidth, value)
        }

    private var currentPhoneBackgroundColor: Int = ContextCompat.getColor(context, R.color.neutrals_grey_100)
        set(value) {
            field = value
            phoneNumberBackground.setColor(value)
        }

    private var currentPrefixBackgroundColor: Int = ContextCompat.getColor(context, R.color.neutrals_grey_200)
        set(value) {
            field = value
            prefixBackground.setColor(value)
        }

    private var currentHintColor: Int = ContextCompat.getColor(context, R.color.text_default)
        set(value) {
            field = value
            binding.phoneNumberHint.setTextColor(value)
            binding.prefixHint.setTextColor(value)
            binding.validationHint.setTextColor(value)
        }

    /**
     * A width of 0 draws no stroke; createAnimator moves it to 2 dp for invalid and valid and back
     * to 0 for normal.
     */
    private var currentStrokeWidth: Int = 0
        set(value) {
            field = value
            strokeBackground.setStroke(value, currentStrokeColor)
        }

    private var validationHintText: String? = null
        set(value) {
            field = value
            // A null message hides the hint with GONE so it takes no layout space; any non-null
            // string, even an empty one, shows it.
            if (value != null) {
                binding.validationHint.visibility = View.VISIBLE
                binding.validationHint.text = field
            } else {
                binding.validationHint.visibility = View.GONE
            }
        }

    var onTextChanged: ((Editable) -> Unit)? = null
    /**
     * Reads as an empty string when the EditText has no text. Setting goes through setText, which
     * fires the text watcher and so onTextChanged.
     */
    var phoneNumber: String
        get() = binding.phoneNumber.text?.toString() ?: ""
        set(value) {
            binding.phoneNumber.setText(value)
        }

    init {
        // Inflating with this view as root attaches the layout's children directly to it before
        // the lookups below run.
        View.inflate(context, R.layout.phone_number_input_view, this)
        val view = this
        // Each required child is looked up by id, and a missing one fails construction with a
        // NullPointerException that names the resource.
        val barrier = view.findViewById<Barrier>(R.id.barrier)
            ?: throw missingViewException(view, R.id.barrier)
        val phoneNumber = view.findViewById<TextInputEditText>(R.id.phone_number)
            ?: throw missingViewException(view, R.id.phone_number)
        val phoneNumberBackground = view.findViewById<View>(R.id.phone_number_background)
            ?: throw missingViewException(view, R.id.phone_number_background)
        val phoneNumberClear = view.findViewById<AppCompatImageView>(R.id.phone_number_clear)
            ?: throw missingViewException(view, R.id.phone_number_clear)
        val phoneNumberHint = view.findViewById<TextView>(R.id.phone_number_hint)
            ?: throw missingViewException(view, R.id.phone_number_hint)
        val phoneNumberStroke = view.findViewById<View>(R.id.phone_number_stroke)
            ?: throw missingViewException(view, R.id.phone_number_stroke)
        val prefix = view.findViewById<TextView>(R.id.prefix)
            ?: throw missingViewException(view, R.id.prefix)
        val prefixBackground = view.findViewById<View>(R.id.prefix_background)
            ?: throw missingViewException(view, R.id.prefix_background)
        val prefixHint = view.findViewById<TextView>(R.id.prefix_hint)
            ?: throw missingViewException(view, R.id.prefix_hint)
        val validationHint = view.findViewById<TextView>(R.id.validation_hint)
            ?: throw missingViewException(view, R.id.validation_hint)
        binding = PhoneNumberInputViewBinding(
            view,
            barrier,
            phoneNumber,
            phoneNumberBackground,
            phoneNumberClear,
            phoneNumberHint,
            phoneNumberStroke,
            prefix,
            prefixBackground,
            prefixHint,
            validationHint,
        )
        // The casts require these three views to have GradientDrawable backgrounds in the layout;
        // any other drawable throws ClassCastException here.
        this.phoneNumberBackground = binding.phoneNumberBackground.background as GradientDrawable
        this.prefixBackground = binding.prefixBackground.background as GradientDrawable
        strokeBackground = binding.phoneNumberStroke.background as GradientDrawable
        successStrokeColor = ContextCompat.getColor(context, R.color.semantic_mountain_400)
        successPhoneBackgroundColor = ContextCompat.getColor(context, R.color.success_very_light)
        successPrefixBackgroundColor = ContextCompat.getColor(context, R.color.success_light)
        successHintColor = ContextCompat.getColor(context, R.color.success_dark)
        errorStrokeColor = ContextCompat.getColor(context, R.color.semantic_french_600)
        errorPhoneBackgroundColor = ContextCompat.getColor(context, R.color.error_very_light)
        errorPrefixBackgroundColor = ContextCompat.getColor(context, R.color.error_light)
        errorHintColor = ContextCompat.getColor(context, R.color.error_dark)
        normalPhoneBackgroundColor = ContextCompat.getColor(context, R.color.neutrals_grey_100)
        normalPrefixBackgroundColor = ContextCompat.getColor(context, R.color.neutrals_grey_200)
        normalHintColor = ContextCompat.getColor(context, R.color.text_default)
        // Registered after binding is assigned, because the watcher reads view.binding on every
        // edit.
        binding.phoneNumber.addTextChangedListener(PhoneNumberTextWatcher(this))
        // Clearing the Editable fires the watcher, which hides the clear button and calls
        // onTextChanged with the empty text.
        binding.phoneNumberClear.setOnClickListener { binding.phoneNumber.text?.clear() }
    }

    private fun missingViewException(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * A ViewGroup does not pass its enabled state to its children, so the input and the clear
     * button are set explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.phoneNumber.isEnabled = enabled
        binding.phoneNumberClear.isEnabled = enabled
    }

    fun showPhoneInputInvalid(message: String?) {
        // Only a real state change restarts the animation; repeated calls just replace the hint
        // text. For example, showPhoneInputInvalid("A") then showPhoneInputInvalid("B") animates
        // once and ends showing "B".
        if (currentInputState != InputState.INVALID) {
            currentInputState = InputState.INVALID
            // Cancelling leaves the properties at their mid-transition values. createAnimator
            // starts from those current values, so switching state mid-animation continues from
            // where the colors are instead of jumping.
            colorAnimator?.cancel()
            colorAnimator = createAnimator(errorStrokeColor, errorPhoneBackgroundColor, errorPrefixBackgroundColor, errorHintColor).apply {
                start()
            }
        }
        validationHintText = message
    }

    fun showPhoneInputNormal() {
        if (currentInputState != InputState.NORMAL) {
            currentInputState = InputState.NORMAL
            colorAnimator?.cancel()
            // The null stroke color makes createAnimator shrink the stroke width to 0 instead of
            // recoloring it, so the stroke keeps its last color at zero width.
            colorAnimator = createAnimator(null, normalPhoneBackgroundColor, normalPrefixBackgroundColor, normalHintColor).apply {
                start()
            }
        }
        validationHintText = null
    }

    fun showPhoneInputValid(message: String?) {
        if (currentInputState != InputState.VALID) {
            currentInputState = InputState.VALID
            colorAnimator?.cancel()
            colorAnimator = createAnimator(successStrokeColor, successPhoneBackgroundColor, successPrefixBackgroundColor, successHintColor).apply {
                start()
            }
        }
        validationHintText = message
    }

    /**
     * Builds, but does not start, one set animating from the current property values to the
     * targets. The stroke color and width animate only when a stroke color is given; otherwise
     * only the width animates.
     */
    fun createAnimator(
        @ColorInt strokeColor: Int?,
        @ColorInt phoneBackgroundColor: Int,
        @ColorInt prefixBackgroundColor: Int,
        @ColorInt hintColor: Int,
    ): Animator {
        val animatorStrokeColor = if (strokeColor != null) {
            val colorAnimator = createColorAnimator(currentStrokeColor, strokeColor) { currentStrokeColor = it }
            // The width target is 2 converted to pixels by the lib_ui getDp helper.
            val widthAnimator = ValueAnimator.ofInt(currentStrokeWidth, 2.getDp()).apply { addUpdateListener { currentStrokeWidth = it.animatedValue as Int } }
            AnimatorSet().apply {
                playTogether(colorAnimator, widthAnimator)
            }
        } else {
            ValueAnimator.ofInt(currentStrokeWidth, 0).apply { addUpdateListener { currentStrokeWidth = it.animatedValue as Int } }
        }
        val animatorPhoneBackground = createColorAnimator(currentPhoneBackgroundColor, phoneBackgroundColor) { currentPhoneBackgroundColor = it }
        val animatorPrefixBackground = createColorAnimator(currentPrefixBackgroundColor, prefixBackgroundColor) { currentPrefixBackgroundColor = it }
        val animatorHintColor = createColorAnimator(currentHintColor, hintColor) { currentHintColor = it }
        return AnimatorSet().apply {
            // An AnimatorSet duration applies to every child animation, including the nested
            // stroke set, so all parts finish together.
            duration = 200
            playTogether(animatorStrokeColor, animatorPhoneBackground, animatorPrefixBackground, animatorHintColor)
        }
    }

    fun createColorAnimator(@ColorInt from: Int, @ColorInt to: Int, onColorChange: (Int) -> Unit): ValueAnimator {
        return ValueAnimator.ofInt(from, to).apply {
            // ArgbEvaluator blends each color channel separately; plain integer interpolation of
            // packed ARGB values would pass through unrelated colors.
            setEvaluator(ArgbEvaluator())
            addUpdateListener { onColorChange(it.animatedValue as Int) }
        }
    }

    /**
     * NONE is only the initial value; none of the show methods sets it.
     */
    enum class InputState {
        NONE,
        INVALID,
        NORMAL,
        VALID,
    }
}
