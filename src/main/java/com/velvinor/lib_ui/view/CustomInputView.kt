/*
 * Wraps an inflated layout holding an input field, a hint and a label, and tints a mutated
 * GradientDrawable background to show focus and error. Focus changes set an 8-pixel stroke, dark
 * or transparent, unless hasError is set. showError and hideError switch the label color and
 * stroke and toggle that flag. Text edits go to the onTextChanged callback. Child view state is
 * saved inside this view's own SavedState rather than the window's shared container.
 */
package com.velvinor.lib_ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.ocd.salesbee.R
import com.velvinor.ui.R as UiR
import com.velvinor.ui.databinding.CustomInputViewBinding

/**
 * Input field with a hint and a label below it that shows either helper text or an error.
 */
class CustomInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs, 0, 0) {
    private val binding: CustomInputViewBinding
    internal val backgroundDrawable: GradientDrawable
    private val normalBackgroundColor: Int
    private val normalHintColor: Int
    /**
     * Kept because GradientDrawable.setStroke takes width and color together, so each stroke
     * setter passes the other stored value.
     */
    private var currentStrokeColor: Int
    private var currentStrokeWidth: Int = 0
    /**
     * Set by showError and cleared by hideError; while true, focus changes leave the background
     * untouched.
     */
    var hasError = false

    init {
        // View.inflate with this as root attaches the layout's views to this ConstraintLayout, and
        // bind finds them from that root.
        binding = CustomInputViewBinding.bind(View.inflate(context, R.layout.custom_input_view, this))

        // The background must be a GradientDrawable, or construction throws ClassCastException.
        // mutate(): the drawable state of a resource is shared, so without it one view's stroke
        // would show on every other input.
        backgroundDrawable = (binding.backgroundView.background.mutate()) as GradientDrawable
        normalBackgroundColor = ContextCompat.getColor(context, R.color.neutrals_grey_100)
        normalHintColor = ContextCompat.getColor(context, R.color.text_default)
        currentStrokeColor = ContextCompat.getColor(context, android.R.color.transparent)
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it,
                UiR.styleable.CustomInputView,
                0,
                0
            )

            // Index 1 of the styleable array is applied as the hint and index 0 as the initial
            // label text.
            val hint = attributes.getString(1)
            val error = attributes.getString(0)

            hint?.let { hint -> setHint(hint) }
            error?.let { it -> setHelperText(it) }

            attributes.recycle()
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit with the Editable as receiver; nothing happens while
                // onTextChanged is null.
                onTextChanged?.invoke(editable)
            }
        })

        binding.textInputLayout.editText?.setOnFocusChangeListener { _, hasFocus ->
            // The error stroke stays until hideError is called
            if (hasError) return@setOnFocusChangeListener
            setCurrentBackgroundColor(normalBackgroundColor)
            // Width 8 is in pixels, as setStroke takes it, so its visible thickness varies with
            // screen density.
            setCurrentStrokeWidth(8)
            setCurrentStrokeColor(ContextCompat.getColor(
                context,
                if (hasFocus) R.color.neutrals_black_light else android.R.color.transparent
            ))
        }
    }

    private fun getHelperText(): String = binding.idLabel.text.toString()

    private fun setCurrentBackgroundColor(@ColorInt backgroundColor: Int) {
        backgroundDrawable.setColor(backgroundColor)
    }

    private fun setCurrentStrokeColor(@ColorInt strokeColor: Int) {
        currentStrokeColor = strokeColor
        backgroundDrawable.setStroke(
            currentStrokeWidth,
            currentStrokeColor
        )
    }

    private fun setCurrentStrokeWidth(@Dimension strokeWidth: Int) {
        currentStrokeWidth = strokeWidth
        backgroundDrawable.setStroke(
            this.currentStrokeWidth,
            this.currentStrokeColor
        )
    }

    private fun setHelperText(helperText: String) {
        binding.idLabel.text = helperText
    }

    /**
     * Only this view's own state goes through the container. The children's state travels inside
     * SavedState, so several inputs with the same inner view ids in one hierarchy don't overwrite
     * each other's text.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    @SuppressWarnings("RestrictedApi")
    fun getHint(): String {
        return binding.textInputLayout.hint?.toString().orEmpty()
    }

    @SuppressWarnings("RestrictedApi")
    fun getText(): String {
        return binding.textInputLayout.editText?.text.toString()
    }

    /**
     * Shows the given text as ordinary helper text and resets the stroke to the focus styling. It
     * writes the drawable directly, so currentStrokeWidth and currentStrokeColor keep their
     * earlier values.
     */
    fun hideError(text: String) {
        hasError = false

        setHelperText(text)
        binding.idLabel.setTextColor(ContextCompat.getColor(context, R.color.neutrals_grey_600))
        backgroundDrawable.setStroke(
            8,
            ContextCompat.getColor(
                context,
                if (hasFocus()) R.color.neutrals_black_light else android.R.color.transparent
            )
        )
    }

    /**
     * Unwraps SavedState and restores the base view state, then hands the private container to
     * each child to pick its entries by id. Any other Parcelable goes straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val childrenStates = state.childrenStates
            if (childrenStates != null) {
                children.forEach {
                    it.restoreHierarchyState(childrenStates)
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Children write into a fresh SparseArray keyed by their own ids, which the returned
        // SavedState then carries.
        val result = SavedState(super.onSaveInstanceState())
        val childrenState = SparseArray<Parcelable>()
        children.forEach {
            it.saveHierarchyState(childrenState)
        }
        result.childrenStates = childrenState
        return result
    }

    fun setHint(value: String) {
        binding.textInputLayout.hint = value
    }

    fun setText(value: String) {
        binding.textInputLayout.editText?.setText(value)
    }

    /**
     * Colors the label and an 8-pixel stroke with the error color and marks the view as in error.
     */
    fun showError(errorText: String) {
        hasError = true

        setHelperText(errorText)
        binding.idLabel.setTextColor(ContextCompat.getColor(context, R.color.error_color))
        backgroundDrawable.setStroke(8, ContextCompat.getColor(context, R.color.error_color))
    }

    var onTextChanged: (Editable?.() -> Unit)? = null

    /**
     * Parcelable wrapper pairing the base view state with the children's SparseArray. CREATOR
     * rebuilds it through the Parcel constructor, which reads the fields in the order
     * writeToParcel wrote them.
     */
    internal class SavedState : BaseSavedState {
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)
        constructor(source: Parcel) : super(source) {
            childrenStates = source.readSparseArray(SavedState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            @Suppress("UNCHECKED_CAST")
            out.writeSparseArray(this.childrenStates as SparseArray<Any>)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object :
                Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
