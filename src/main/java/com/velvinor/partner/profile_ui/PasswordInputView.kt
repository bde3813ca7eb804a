/*
 * A ConstraintLayout compound view that wraps a password field with a clear icon and an error
 * hint, and animates between a normal look and an error look. Text edits go from the field's
 * TextWatcher to the clear icon's scale and alpha animation, then to onTextChanged; focus changes
 * go to onInputFocusChanged. showError and hideError switch currentInputState and start one
 * combined animator from createAnimator. Its update listeners write through the current*
 * properties into the shared GradientDrawable and the hint text views. Starting a new transition
 * cancels the running one, and each new animator starts from the current values.
 */
package com.velvinor.partner.profile_ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ocd.salesbee.R
import com.velvinor.partner.profile_ui.databinding.PasswordInputViewBinding

class PasswordInputView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    internal val binding: PasswordInputViewBinding =
        PasswordInputViewBinding.bind(View.inflate(context, R.layout.password_input_view, this))
    /**
     * The background of backgroundView must be a GradientDrawable, or construction fails with a
     * ClassCastException.
     */
    private val backgroundDrawable = binding.backgroundView.background as GradientDrawable
    private val errorStrokeColor = ContextCompat.getColor(context, R.color.semantic_french_600)
    private val errorBackgroundColor = ContextCompat.getColor(context, R.color.error_very_light)
    private val errorHintColor = ContextCompat.getColor(context, R.color.error_dark)
    private val normalBackgroundColor = ContextCompat.getColor(context, R.color.neutrals_grey_100)
    private val normalHintColor = ContextCompat.getColor(context, R.color.text_default)
    /**
     * Starts as NORMAL to match the initial colors; showError and hideError check it so that a
     * repeated call does not restart the animation.
     */
    private var currentInputState: PasswordInputView.InputState = InputState.NORMAL
    /**
     * Held so a running transition can be cancelled before the next one starts.
     */
    private var colorAnimator: Animator? = null

    /**
     * Property initializers do not run custom setters, so this starting value reaches the drawable
     * only once an animation writes it. The setter passes the current width because setStroke
     * takes width and color together.
     */
    private var currentStrokeColor = ContextCompat.getColor(context, android.R.color.transparent)
        set(value) {
            field = value
            backgroundDrawable.setStroke(currentStrokeWidth, value)
        }
    /**
     * A width of 0 draws no visible stroke.
     */
    private var currentStrokeWidth: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setStroke(value, currentStrokeColor)
        }
    private var currentBackgroundColor: Int = normalBackgroundColor
        set(value) {
            field = value
            backgroundDrawable.setColor(value)
        }
    private var currentHintColor: Int = normalHintColor
        set(value) {
            field = value
            binding.errorHint.setTextColor(value)
            binding.passwordInputHint.setTextColor(value)
        }

    /**
     * A null value hides the hint with GONE so it takes no layout space; a non-null value shows it
     * and sets its text.
     */
    private var errorHintText: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.errorHint.visibility = View.VISIBLE
                binding.errorHint.text = value
            } else {
                binding.errorHint.visibility = View.GONE
            }
        }

    /**
     * Returns an empty string when the field's editable is null.
     */
    var text: String
        get() = binding.passwordInput.text?.toString().orEmpty()
        set(value) = binding.passwordInput.setText(value)

    var onTextChanged: ((editable: Editable?) -> Unit)? = null
    var onInputFocusChanged: ((hasFocus: Boolean) -> Unit)? = null

    init {
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The same target is used for scale and alpha, so an empty field shrinks the icon
                // to nothing and any text grows it back to full size.
                val alpha = if (TextUtils.isEmpty(editable)) 0f else 1f
                ViewCompat.animate(binding.clearIcon)
                    .setDuration(200L)
                    .setInterpolator(
                        if (alpha == 1f) OvershootInterpolator() else FastOutSlowInInterpolator()
                    )
                    .scaleX(alpha)
                    .scaleY(alpha)
                    .alpha(alpha)
                    .start()
                // Turned off while the field is empty so the hidden icon does not take taps.
                binding.clearIcon.isClickable = !TextUtils.isEmpty(editable)
                onTextChanged?.invoke(editable)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.passwordInput.setOnFocusChangeListener { _, hasFocus ->
            onInputFocusChanged?.invoke(hasFocus)
        }
        // Clearing runs afterTextChanged, which hides the icon and reports the empty text to
        // onTextChanged.
        binding.clearIcon.setOnClickListener { binding.passwordInput.setText("") }
    }

    /**
     * ConstraintLayout does not pass the enabled state down to its children, so the field and the
     * icon are set here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.passwordInput.isEnabled = enabled
        binding.clearIcon.isEnabled = enabled
    }

    /**
     * When already in ERROR, only the hint text changes.
     */
    fun showError(errorText: String) {
        if (currentInputState != InputState.ERROR) {
            currentInputState = InputState.ERROR
            colorAnimator?.cancel()
            colorAnimator = createAnimator(
                strokeColor = errorStrokeColor,
                backgroundColor = errorBackgroundColor,
                hintColor = errorHintColor
            ).also { it.start() }
        }
        errorHintText = errorText
    }

    /**
     * Always clears the hint text, even when the state is already NORMAL.
     */
    fun hideError() {
        if (currentInputState != InputState.NORMAL) {
            currentInputState = InputState.NORMAL
            colorAnimator?.cancel()
            colorAnimator = createAnimator(
                strokeColor = null,
                backgroundColor = normalBackgroundColor,
                hintColor = normalHintColor
            ).also { it.start() }
        }
        errorHintText = null
    }

    /**
     * Every animation starts from the current* values, so a transition cut off halfway continues
     * from the colors already shown. A null strokeColor animates only the width to 0 and keeps the
     * stroke color. The target width for 2dp rounds down, for example 2 × 2.625 = 5.25, which
     * gives 5 px.
     */
    fun createAnimator(@ColorInt strokeColor: Int?, @ColorInt backgroundColor: Int, @ColorInt hintColor: Int): Animator {
        val strokePart = if (strokeColor != null) {
            AnimatorSet().apply {
                playTogether(
                    createColorAnimator(currentStrokeColor, strokeColor) { currentStrokeColor = it },
                    // 2dp stroke width in pixels
                    ValueAnimator.ofInt(currentStrokeWidth,
                        (2 * Resources.getSystem().displayMetrics.density).toInt()).apply {
                        addUpdateListener { currentStrokeWidth = it.animatedValue as Int }
                    }
                )
            }
        } else {
            ValueAnimator.ofInt(currentStrokeWidth, 0).apply {
                addUpdateListener { currentStrokeWidth = it.animatedValue as Int }
            }
        }
        return AnimatorSet().apply {
            playTogether(
                strokePart,
                createColorAnimator(currentBackgroundColor, backgroundColor) { currentBackgroundColor = it },
                createColorAnimator(currentHintColor, hintColor) { currentHintColor = it }
            )
            // Set on the outer set, so it applies to every child animator, including the nested
            // stroke set.
            duration = 200L
        }
    }

    fun createColorAnimator(
        startColor: Int,
        endColor: Int,
        onUpdate: (Int) -> Unit
    ): ValueAnimator {
        // ArgbEvaluator blends each channel on its own. For example, halfway from 0xFF000000 to
        // 0xFFFFFFFF gives about 0xFF7F7F7F, whereas interpolating the packed ints directly would
        // mix bits across channels.
        return ValueAnimator.ofInt(startColor, endColor).apply {
            setEvaluator(ArgbEvaluator())
            addUpdateListener { onUpdate(it.animatedValue as Int) }
        }
    }

    enum class InputState {
        ERROR, NORMAL
    }
}
