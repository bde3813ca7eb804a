/*
 * A four-digit one-time-code entry widget: it inflates a layout with four text fields, an error
 * label, a hint and a request button. Each digit field gets its own GradientDrawable background.
 * Three property setters push stroke and fill changes into all of these backgrounds, so the
 * animators only need to write those properties. Typing moves focus forward and reports the joined
 * code through onCodeChanged, and the delete key clears fields and steps back. Setting error
 * switches between an invalid look and a normal look with a 200 ms animation. currentInputState
 * guards that switch, so repeated calls do not restart the animation.
 */
package com.velvinor.partner.profile_ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputEditText
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.showKeyboard
import com.velvinor.partner.profile_ui.databinding.OtpInputViewBinding

class OtpInputView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {
    private val binding: OtpInputViewBinding
    internal val digitViews: List<TextInputEditText>
    /**
     * Index-aligned with digitViews, so the backgrounds can be restyled as a group without
     * touching the fields.
     */
    private val digitBackgrounds: List<GradientDrawable>

    private val errorStrokeColor: Int = ContextCompat.getColor(context, R.color.semantic_french_600)
    private val errorDigitBackgroundColor: Int = ContextCompat.getColor(context, R.color.error_very_light)
    private val normalDigitBackgroundColor: Int = ContextCompat.getColor(context, R.color.neutrals_grey_100)
    /**
     * setStroke takes width and color together, so each of these two setters passes the other's
     * current value. The transparent color and zero width mean no border is shown at first.
     */
    private var currentStrokeColor: Int = ContextCompat.getColor(context, android.R.color.transparent)
        set(value) {
            field = value
            digitBackgrounds.forEach { it.setStroke(currentStrokeWidth, value) }
        }
    private var currentStrokeWidth: Int = 0
        set(value) {
            field = value
            digitBackgrounds.forEach { it.setStroke(value, currentStrokeColor) }
        }
    private var currentDigitBackgroundColor: Int = normalDigitBackgroundColor
        set(value) {
            field = value
            digitBackgrounds.forEach { it.setColor(value) }
        }

    /**
     * Starts as NONE, so the first call to showInputNormal or the first error always runs an
     * animation.
     */
    private var currentInputState: InputState = InputState.NONE
    private var lastOtpCode: String = ""

    // Callbacks
    var onCodeChanged: ((String) -> Unit)? = null
    /**
     * The click listener is attached only once this property is assigned. It reads the property
     * when clicked, so a later assignment takes effect too.
     */
    var onButtonClicked: () -> Unit = {}
        set(value) {
            field = value
            binding.requestOtpButton.setOnClickListener { onButtonClicked.invoke() }
        }

    private var colorAnimator: Animator? = null

    /**
     * Joins the fields in order, treating empty fields as nothing; for example, "1", "2", empty,
     * empty gives "12".
     */
    var otpCode: String
        get() = digitViews.joinToString("") { it.text?.toString().orEmpty() }
        set(value) {
            lastOtpCode = value
            if (value.isNotEmpty()) {
                // Codes longer than the four fields throw. Shorter codes fill the leading fields
                // and clear the rest: "12" gives "1", "2", null, null. Each setText fires
                // afterTextChanged, so onCodeChanged runs per field.
                if (value.length > digitViews.size) {
                    throw IllegalArgumentException(
                        "The maximum code length for the otp code must not exceed the length of ${digitViews.size} digits."
                    )
                }
                digitViews.forEachIndexed { index: Int, view: TextInputEditText ->
                    if (value.length >= index + 1) {
                        view.setText(value[index].toString())
                    } else {
                        view.text = null
                    }
                }
            } else {
                digitViews.forEach { it.text = null }
            }
        }
    var buttonText: String = context.getString(R.string.action_resend_code)
        set(value) {
            field = value
            binding.requestOtpButton.text = value
        }
    var error: String? = null
        set(value) {
            field = value
            binding.error.text = error
            // A null error and an empty error both hide the label.
            val shouldBeVisible: Int = if (value.orEmpty().isNotEmpty()) VISIBLE else GONE
            // Only a change in visibility triggers the transition and the color change. A new
            // message while the label is already visible just swaps the text.
            if (shouldBeVisible != binding.error.visibility) {
                TransitionManager.beginDelayedTransition(this)
                binding.error.visibility = shouldBeVisible
                if (shouldBeVisible == VISIBLE) {
                    if (currentInputState != InputState.INVALID) {
                        currentInputState = InputState.INVALID
                        // Cancels the running animator so that two animators never write the same
                        // stroke and background properties at once.
                        colorAnimator?.cancel()
                        val newAnimator =
                            createAnimator(
                                strokeColorTo = errorStrokeColor,
                                digitBackgroundColorTo = errorDigitBackgroundColor,
                            )
                        newAnimator.start()
                        colorAnimator = newAnimator
                    }
                    binding.notReceiveHint.visibility = GONE
                } else {
                    binding.notReceiveHint.visibility = VISIBLE
                    // Hiding the error also returns the digits to the neutral look.
                    showInputNormal()
                }
            }
        }

    init {
        val root = inflate(context, R.layout.otp_input_view, this)
        binding = OtpInputViewBinding.bind(root)
        digitViews = listOf(binding.digitOne, binding.digitTwo, binding.digitThree, binding.digitFour)
        digitBackgrounds = digitViews.map { input ->
            (ContextCompat.getDrawable(context, R.drawable.otp_input_background) as GradientDrawable)
                .also { input.background = it }
        }

        digitViews.forEachIndexed { index, digitTextView ->
            digitTextView.addTextChangedListener(
                afterTextChanged = { code: Editable? ->
                    onCodeChanged?.invoke(otpCode)
                    if (index + 1 < digitViews.size && code?.length == 1) {
                        digitViews[index + 1].requestFocus()
                    }
                }
            )
            digitTextView.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // ACTION_DOWN is consumed so the default delete does not run, and the handling
                    // below runs once, on key up.
                    if (keyEvent.action != KeyEvent.ACTION_UP) {
                        return@setOnKeyListener true
                    }
                    // A filled field is cleared in place. From an empty field, the previous field
                    // is cleared and focused instead: with "12" entered and focus on the empty
                    // third field, delete clears the second field and focus moves there.
                    if (!digitTextView.text.isNullOrEmpty()) {
                        digitTextView.text = null
                    } else {
                        if (index > 0) {
                            digitViews[index - 1].apply {
                                this.text = null
                                requestFocus()
                            }
                        }
                    }
                    TransitionManager.beginDelayedTransition(this@OtpInputView)
                    // Any delete press resets the error colors, but the error text itself stays
                    // until error is reassigned.
                    showInputNormal()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    fun showInputNormal() {
        // Skips the work when the view is already NORMAL, so repeated calls do not restart the
        // animation.
        if (currentInputState != InputState.NORMAL) {
            currentInputState = InputState.NORMAL
            colorAnimator?.cancel()
            colorAnimator = createAnimator(
                strokeColorTo = null,
                digitBackgroundColorTo = normalDigitBackgroundColor,
            ).also { it.start() }
        }
    }

    fun focusInput() {
        // Focuses the first empty field and opens the keyboard. If every field is filled, nothing
        // happens.
        digitViews.firstOrNull { it.text?.length == 0 }?.let { view ->
            view.requestFocus()
            view.showKeyboard()
        }
    }

    fun clearOTP() {
        // Each setText fires the text listeners, so onCodeChanged is invoked once per field while
        // clearing.
        digitViews.forEach { it.setText("") }
        showInputNormal()
    }

    fun setButtonEnabled(enabled: Boolean) {
        binding.requestOtpButton.isEnabled = enabled
    }

    fun enableInput(enabled: Boolean) {
        digitViews.forEach { digit ->
            digit.isEnabled = enabled
            // Disabled fields are dimmed to 20 % opacity as well as being disabled.
            digit.alpha = if (enabled) 1f else 0.2f
        }
    }

    fun createAnimator(
        @ColorInt strokeColorTo: Int?,
        @ColorInt digitBackgroundColorTo: Int,
    ): Animator {
        // With a target color, the stroke color and width animate together toward that color and 2
        // dp. Without one, only the width shrinks to 0 and the color is left as it was.
        val strokeAnimator = strokeColorTo?.let { color ->
            val strokeColorAnimator = createColorAnimator(currentStrokeColor, color) { newColor ->
                currentStrokeColor = newColor
            }
            val strokeWidthAnimator = ValueAnimator.ofInt(currentStrokeWidth, 2.dp).apply {
                addUpdateListener { currentStrokeWidth = it.animatedValue as Int }
            }
            AnimatorSet().apply { playTogether(strokeColorAnimator, strokeWidthAnimator) }
        } ?: run {
            ValueAnimator.ofInt(currentStrokeWidth, 0).apply {
                addUpdateListener { currentStrokeWidth = it.animatedValue as Int }
            }
        }
        val digitBackgroundColorAnimator = createColorAnimator(
            from = currentDigitBackgroundColor,
            to = digitBackgroundColorTo,
        ) { currentDigitBackgroundColor = it }
        return AnimatorSet().apply {
            // The duration set on the AnimatorSet applies to every child animator, so the stroke
            // and the background finish together.
            duration = 200
            playTogether(strokeAnimator, digitBackgroundColorAnimator)
        }
    }

    fun createColorAnimator(
        @ColorInt from: Int,
        @ColorInt to: Int,
        onColorChanged: (color: Int) -> Unit
    ): ValueAnimator {
        // ArgbEvaluator interpolates each color channel separately. A plain integer interpolation
        // between two packed colors would pass through unrelated colors.
        return ValueAnimator.ofInt(from, to).apply {
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator -> onColorChanged(animator.animatedValue as Int) }
        }
    }

    /**
     * Enum for the input state of the digit view
     * @see NONE ->         Initial state in which no design is applied
     * @see INVALID ->      Error state in which the digit border and background use the error colors
     * @see NORMAL ->       Basic state with the neutral digit background and no border
     */
    enum class InputState {
        NONE, INVALID, NORMAL
    }
}
