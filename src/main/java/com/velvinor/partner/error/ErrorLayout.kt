/*
 * Presents an error state made of an image, title, optional message and one button, and blocks
 * touches from reaching views beneath it. The three preset show methods fill default resources
 * into bindErrorLayout and then call show. Passing null for the icon or color in bindErrorLayout
 * leaves the earlier image or tint in place, so a variant can inherit state from the one shown
 * before it. A private flag, rather than the view's visibility, decides whether show and dismiss
 * act, so repeated calls do nothing. The binding exists only after onFinishInflate, so every
 * binding-touching call must come after inflation.
 */
package com.velvinor.partner.error

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.widget.ImageViewCompat
import com.ocd.salesbee.R
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

/**
 * Functional error ui
 */
class ErrorLayout : ConstraintLayout {

    private lateinit var binding: ErrorLayoutBinding
    /**
     * This private flag changes as soon as show or dismiss is called, before any fade ends; the
     * View visibility follows later.
     */
    private var isVisible = false

    /**
     * Only the XML-inflation constructor exists, so the view is meant to be created from a layout
     * with a default style attribute of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Consume touches so they don't reach views underneath the error layout
        setOnTouchListener { _, _ -> true }

        binding = ErrorLayoutBinding.bind(this)
        // In the layout editor preview, the fatal variant is shown with a no-op callback.
        if (isInEditMode) {
            showForFatalError {}
        }
    }

    /**
     * The click listener calls the property getter at click time, so it always runs the latest
     * callback and passes this layout. Setting the property before onFinishInflate throws, because
     * the lateinit binding is still unset.
     */
    var onButtonClicked: (ErrorLayout) -> Unit = {}
        set(value) {
            field = value
            binding.button.setOnClickListener { onButtonClicked(this) }
        }


    /**
     * No icon is passed, so the image from any earlier variant stays; buttonColor reaches
     * setErrorImageColor and tints the image, not the button.
     */
    fun showForSignIn(
        @StringRes title: Int = R.string.error_sign_in_title,
        @StringRes message: Int = R.string.error_sign_in_message,
        @StringRes buttonText: Int = R.string.action_sign_in,
        @ColorRes buttonColor: Int = R.color.primary_flickr_700,
        animated: Boolean = false,
        onButtonClicked: (ErrorLayout) -> Unit,
    ) {
        bindErrorLayout(null, title, message, buttonText, buttonColor, onButtonClicked)
        show(animated)
    }

    fun showForRetry(
        @DrawableRes icon: Int = R.drawable.ic_error_sign,
        @StringRes title: Int = R.string.error_retry_title,
        @StringRes message: Int? = R.string.error_retry_message,
        @StringRes buttonText: Int = R.string.action_try_again,
        animated: Boolean = false,
        onButtonClicked: (ErrorLayout) -> Unit,
    ) {
        // No color is passed, so any tint left by an earlier variant is cleared from the image.
        ImageViewCompat.setImageTintList(binding.image, null)
        bindErrorLayout(icon, title, message, buttonText, null, onButtonClicked)
        show(animated)
    }

    /**
     * A null buttonColor here leaves any existing image tint unchanged, unlike showForRetry, which
     * clears the tint.
     */
    fun showForFatalError(
        @DrawableRes icon: Int = R.drawable.ic_warning,
        @StringRes title: Int = R.string.error_fatal_title,
        @StringRes message: Int? = R.string.error_fatal_message,
        @StringRes buttonText: Int = R.string.action_go_back,
        @ColorRes buttonColor: Int? = R.color.semantic_french_600,
        animated: Boolean = false,
        onButtonClicked: (ErrorLayout) -> Unit,
    ) {
        bindErrorLayout(icon, title, message, buttonText, buttonColor, onButtonClicked)
        show(animated)
    }

    fun bindErrorLayout(
        @DrawableRes icon: Int?,
        @StringRes title: Int,
        @StringRes message: Int?,
        @StringRes buttonText: Int,
        @ColorRes buttonColor: Int?,
        onButtonClicked: (ErrorLayout) -> Unit,
    ) {
        icon?.let { setErrorImage(it) }
        setErrorTitle(title)
        // A null message hides the message view, and a non-null message sets its text and makes
        // it visible again.
        message?.let { setErrorMessage(it); binding.message.isGone = false } ?: run { binding.message.isGone = true }
        // buttonColor is applied only as the image tint.
        setErrorButtonText(buttonText)
        buttonColor?.let { setErrorImageColor(it) }
        this.onButtonClicked = onButtonClicked
    }

    private fun setErrorImage(@DrawableRes imageRes: Int) {
        binding.image.setImageResource(imageRes)
    }

    private fun setErrorTitle(@StringRes titleRes: Int) {
        setErrorTitle(context.getString(titleRes))
    }

    private fun setErrorTitle(title: CharSequence) {
        binding.title.text = title
    }

    private fun setErrorMessage(@StringRes messageRes: Int) {
        setErrorMessage(context.getString(messageRes))
    }

    private fun setErrorMessage(message: CharSequence) {
        binding.message.text = message
    }

    private fun setErrorButtonText(@StringRes buttonTextRes: Int) {
        setErrorButtonText(context.getString(buttonTextRes))
    }

    private fun setErrorButtonText(buttonText: CharSequence) {
        binding.button.text = buttonText
    }

    private fun setErrorImageColor(@ColorRes colorRes: Int) {
        ImageViewCompat.setImageTintList(binding.image, ContextCompat.getColorStateList(context, colorRes))
    }

    /**
     * Cancelling the running property animation stops a pending fade-out from dismiss from later
     * hiding the view. An animated show starts from alpha 0 and fades to 1, while a plain show
     * sets alpha 1 at once.
     */
    fun show(animated: Boolean) {
        if (!isVisible) {
            isVisible = true
            clearAnimation()
            ViewCompat.animate(this).cancel()

            if (animated) {
                alpha = 0f
                ViewCompat.animate(this)
                    .alpha(1f)
                    .start()
            } else {
                alpha = 1f
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * An animated dismiss keeps the view visible until the fade to 0 ends, then hides it. A plain
     * dismiss hides the view at once and sets alpha 0.
     */
    fun dismiss(animated: Boolean = false) {
        if (isVisible) {
            isVisible = false
            clearAnimation()

            if (animated) {
                ViewCompat.animate(this)
                    .alpha(0f)
                    .withEndAction { isGone = true }
                    .start()
            } else {
                isGone = true
                alpha = 0f
            }
        }
    }
}
