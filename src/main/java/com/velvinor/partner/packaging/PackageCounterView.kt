/*
 * A numeric stepper widget that pairs an editable text field with add and remove buttons and keeps
 * an integer count clamped between a minimum and a maximum. Holding a button posts a StepRunnable
 * on the text field that keeps stepping the count and speeds up over time; after 600 ms a popup
 * above the view mirrors the field's text. Typed text is parsed into the count only while no
 * button is held. The count setter writes back into the field, so a guard on unchanged values
 * stops the two from looping. The small listener classes at the end forward touch, focus,
 * editor-action and key events to the view.
 */
package com.velvinor.partner.packaging

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnKeyListener
import android.view.View.OnTouchListener
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.doOnTextChanged
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.partner.packaging.databinding.PackageOptionCounterViewBinding
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class PackageCounterView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), Counter {

    /**
     * Inflating with this view as the parent attaches the layout's children to this
     * ConstraintLayout; the binding is public so the listener classes below can reach the text
     * field.
     */
    val binding = PackageOptionCounterViewBinding.bind(
        View.inflate(context, R.layout.package_option_counter_view, this)
    )
    private val stepCounterRunnable: StepRunnable by lazy { StepRunnable() }
    private val showPopUpRunnable = Runnable {
        // The early return keeps repeated posts from reopening a popup that is already open.
        if (counterPopUp.isShowing) return@Runnable

        binding.counter.hideKeyboard()
        val rect = Rect()
        getGlobalVisibleRect(rect)
        counterPopUp.showAtLocation(
            this@PackageCounterView,
            Gravity.NO_GRAVITY,
            rect.left,
            rect.top - rect.height() - 4.getDp()
        )
        // Starts transparent and shifted down by the view's height, so the animation slides it up
        // into place while fading it in.
        counterPopUpView.alpha = 0f
        counterPopUpView.translationY = rect.height().toFloat()

        ViewCompat.animate(counterPopUpView)
            .setDuration(200)
            .translationY(0f)
            .alpha(1f)
            .start()
    }
    private val counterPopUpView: TextView by lazy {
        TextView(context).apply {
            setTextAppearance(context, R.style.TextAppearance_Body1_Bold)
            gravity = Gravity.CENTER
            val padding = 4.getDp()
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            background = context.getDrawable(R.drawable.package_counter_view_background)
            // Only the starting text is set here; later updates come from the second text listener
            // in init, and only while a control is held.
            text = binding.counter.text
        }
    }
    private val counterPopUp: PopupWindow by lazy {
        // Because of lazy, the popup keeps the size this view had measured at first use; not being
        // focusable leaves keyboard focus with the text field.
        PopupWindow(counterPopUpView, measuredWidth, measuredHeight, false).apply {
            elevation = 2.getDp().toFloat()
        }
    }

    override var minCount: Int = 0
        set(value) {
            field = value
            // Raising the minimum pushes the count up with it, and the count setter then refreshes
            // the text.
            if (count < value) {
                count = value
            }
        }
    private var maxCount: Int = 999
    override var count: Int = 0
        set(value) {
            // Clamps into [minCount, maxCount]. With the defaults 0 and 999, a count of 1005 gives
            // 999 and -3 gives 0.
            val new = max(minCount, min(maxCount, value))
            // Text is rewritten only when the clamped value changes. When setText fires the text
            // listener, the parsed value then equals count, so the round trip stops.
            if (field != new) {
                field = new
                val text = new.toString()
                // At or below the minimum the field shows empty text with the minimum as its hint.
                // With minCount 1 and count 1, the field is blank with hint "1".
                if (new <= minCount) {
                    binding.counter.hint = minCount.toString()
                    binding.counter.setText("")
                } else {
                    binding.counter.setText(text)
                    binding.counter.setSelection(text.length)
                }
            }
        }
    /**
     * The default is a no-op until setOnCountChanged replaces it.
     */
    private var onCountChanged: (Int) -> Unit = {}
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it decides which of the two text
     * listeners acts.
     */
    private var isControlInUse: Boolean = false

    init {
        binding.add.setOnTouchListener(PackageCounterViewAddTouchListener(this))
        binding.remove.setOnTouchListener(PackageCounterViewRemoveTouchListener(this))
        binding.counter.setText("")
        binding.counter.hint = minCount.toString()
        // While a button is held, the count setter writes the text itself, so parsing is skipped
        // here.
        binding.counter.doOnTextChanged { text, _, _, _ ->
            if (!isControlInUse) {
                evaluateManualUserInput(text)
                // Restores the hint only when the count is exactly 0, whatever minCount is.
                if (this@PackageCounterView.count == 0) {
                    binding.counter.hint = minCount.toString()
                }
            }
        }
        binding.counter.setOnFocusChangeListener(CounterFocusChangeListener(this))
        binding.counter.doOnTextChanged { text, _, _, _ ->
            if (isControlInUse) {
                if (counterPopUp.isShowing) {
                    counterPopUpView.text = text
                }
            }
        }
        binding.counter.setOnEditorActionListener(CounterEditorActionListener(this))
        binding.counter.setOnKeyListener(CounterKeyListener(this))
    }

    /**
     * Toggles all three controls together and dims the whole view to half opacity when disabled.
     */
    fun enableDisableCounter(enableDisableCounter: Boolean) {
        if (enableDisableCounter) {
            binding.add.isEnabled = true
            binding.remove.isEnabled = true
            binding.counter.isEnabled = true
            binding.rootView.alpha = 1f
        } else {
            binding.add.isEnabled = false
            binding.remove.isEnabled = false
            binding.counter.isEnabled = false
            binding.rootView.alpha = 0.5f
        }
    }

    override fun setOnCountChanged(onCountChanged: (Int) -> Unit) {
        this.onCountChanged = onCountChanged
    }

    fun getOnCountChanged(): (Int) -> Unit = onCountChanged

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        // Lowering the maximum below the current count clamps it down through the count setter.
        if (this.count > maxCount) {
            count = maxCount
        }
    }

    fun getMaxCount(): Int = maxCount

    fun evaluateManualUserInput(text: CharSequence?) {
        // Empty text means the minimum. The callback receives the clamped count, so typing 1005
        // with the default maximum reports 999.
        val newCount = if (text.isNullOrEmpty()) {
            minCount
        } else {
            text.toString().toInt()
        }
        if (newCount != this.count) {
            count = newCount
            onCountChanged(this.count)
        }
    }

    fun fixInputIfNeeded() {
        // Runs when the field loses focus. It turns a typed value at or below the minimum back
        // into an empty field that shows the hint.
        if (this.count <= minCount) {
            binding.counter.hint = minCount.toString()
            binding.counter.setText("")
        }
    }

    fun onControlTouch(isIncremental: Boolean, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isControlInUse = true
                // Each press restarts the tick schedule at level 1 and cancels anything still
                // pending from an earlier press. Then it takes one step at once and schedules the
                // popup for 600 ms later.
                stepCounterRunnable.stepRange = 0
                stepCounterRunnable.isIncremental = isIncremental
                binding.counter.removeCallbacks(showPopUpRunnable)
                binding.counter.removeCallbacks(stepCounterRunnable)
                binding.counter.post(stepCounterRunnable)
                binding.counter.postDelayed(showPopUpRunnable, 600)
            }
            MotionEvent.ACTION_MOVE -> {}
            // Releasing cancels pending steps and the popup. An open popup slides down by the
            // view's height and fades out, and is dismissed only when that animation ends.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.counter.hideKeyboard()
                isControlInUse = false
                binding.counter.removeCallbacks(stepCounterRunnable)
                binding.counter.removeCallbacks(showPopUpRunnable)
                if (counterPopUp.isShowing) {
                    ViewCompat.animate(counterPopUpView)
                        .setDuration(200)
                        .translationY(measuredHeight.toFloat())
                        .alpha(0f)
                        .withEndAction {
                            counterPopUp.dismiss()
                        }
                        .start()
                }
            }
            else -> {
                // Returning false for other actions leaves them unhandled, while true keeps the
                // rest of the gesture coming.
                return false
            }
        }
        return true
    }

    // Steps the count while a control is held; the step grows and the delay shrinks the longer it is held.
    inner class StepRunnable : Runnable {
        /**
         * Counts the ticks since the last ACTION_DOWN and selects the speed level.
         */
        var stepRange = 0
        var isIncremental: Boolean = true
        override fun run() {
            // Stops at the bound in the direction of travel.
            if (isIncremental && count >= maxCount || !isIncremental && count <= minCount) {
                return
            }
            // Ticks 1–5 step by 1 every 500 ms, ticks 6–15 by 5 every 300 ms, ticks 16–30 by 5
            // every 100 ms, and later ticks by 10 every 60 ms. Holding add from 0 reaches 5 after
            // five ticks and 10 on the sixth.
            val (steps, nextTick) = when (++stepRange) {
                in STEP_RANGE_LEVEL_1 -> STEP_VALUES_LEVEL_1
                in STEP_RANGE_LEVEL_2 -> STEP_VALUES_LEVEL_2
                in STEP_RANGE_LEVEL_3 -> STEP_VALUES_LEVEL_3
                else -> STEP_VALUES_LEVEL_4
            }
            val newCount = if (isIncremental) steps else -steps
            val previousCount = count
            // The setter clamps, so a step of 10 from 995 lands on the default maximum of 999.
            count += newCount
            if (count != previousCount) {
                onCountChanged(count)
            }
            binding.counter.playSoundEffect(SoundEffectConstants.CLICK)
            // Reschedules only while the count is strictly between the bounds, so the loop ends as
            // soon as either bound is reached.
            if (minCount + 1 <= count && count < maxCount) {
                binding.counter.postDelayed(this, nextTick)
            }
        }
    }

    private companion object {
        /**
         * Tick-index ranges for the first three levels; each STEP_VALUES pair is a step size and
         * the delay in milliseconds before the next tick.
         */
        private val STEP_RANGE_LEVEL_1 = 1..5
        private val STEP_RANGE_LEVEL_2 = 6..15
        private val STEP_RANGE_LEVEL_3 = 16..30
        private val STEP_VALUES_LEVEL_1 = 1 to 500L
        private val STEP_VALUES_LEVEL_2 = 5 to 300L
        private val STEP_VALUES_LEVEL_3 = 5 to 100L
        private val STEP_VALUES_LEVEL_4 = 10 to 60L
    }

}

internal class PackageCounterViewAddTouchListener(
    private val counter: PackageCounterView
) : OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // When a touch listener returns true, the button's own touch handling doesn't run, so its
        // pressed state is set here and cleared on release or cancel.
        return counter.onControlTouch(true, event).also {
            if (it) view.isPressed = (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
        }
    }
}

internal class PackageCounterViewRemoveTouchListener(
    private val counter: PackageCounterView
) : OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Same as the add listener, but it steps downward.
        return counter.onControlTouch(false, event).also {
            if (it) view.isPressed = (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
        }
    }
}

internal class CounterFocusChangeListener(
    private val counter: PackageCounterView
) : OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Normalises a value at or below the minimum into the empty, hinted form once the
            // field loses focus.
            counter.fixInputIfNeeded()
        }
    }
}

internal class CounterEditorActionListener(
    private val counter: PackageCounterView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done closes the keyboard and consumes the action; other actions return false so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            counter.binding.counter.hideKeyboard()
            return true
        }
        return false
    }
}

internal class CounterKeyListener(
    private val counter: PackageCounterView
) : OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of Enter is consumed, which closes the keyboard; the key press and all
        // other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            counter.binding.counter.hideKeyboard()
            return true
        }
        return false
    }
}
