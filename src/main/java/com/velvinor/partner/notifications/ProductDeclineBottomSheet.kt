/*
 * A full-screen overlay hosts a hideable bottom sheet for entering a reason when declining a
 * product. open shows the overlay, expands the sheet, registers a back-press callback and clears
 * the input, while close only asks the behavior to hide. The teardown (hiding the overlay,
 * clearing the dim and removing the back callback) happens when the sheet callback sees the hidden
 * state. The dim behind the sheet follows the slide offset, and fragmentActivity has to be set
 * before open for back presses to close the sheet.
 */
package com.velvinor.partner.notifications

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ocd.salesbee.R
import com.velvinor.partner.notifications.databinding.BottomSheetDeclineProductBinding
import kotlin.math.max

class ProductDeclineBottomSheet(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs, 0) {
    var fragmentActivity: FragmentActivity? = null
    internal val binding = BottomSheetDeclineProductBinding.bind(
        View.inflate(context, R.layout.bottom_sheet_decline_product, this)
    )
    /**
     * Lazy, so the behavior is looked up after the layout has been inflated; skipCollapsed makes a
     * downward dismiss go straight to hidden instead of stopping at collapsed.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<NestedScrollView> by lazy {
        BottomSheetBehavior.from(binding.bottomsheetDeclineOffer).apply {
            isHideable = true
            skipCollapsed = true
            addBottomSheetCallback(MenuBottomSheetBehaviorCallback())
        }
    }
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            close()
        }
    }
    private val backgroundDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.alpha_black)).apply { alpha = 0 }

    var onDeclineClick: ((String) -> Unit)? = null
    private var isOpen = false

    inner class MenuBottomSheetBehaviorCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Also reached when the user drags the sheet away, so this is where the open state is
            // reset, not only in close.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                isOpen = false
                backgroundDrawable.alpha = 0
                visibility = View.GONE
                onBackPress.remove()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Negative offsets below the collapsed position clamp to 0; for example 0.5 gives
            // alpha 127 and fully expanded (1) gives 255.
            val offset = max(0f, slideOffset)
            backgroundDrawable.alpha = (offset * 255).toInt()
        }

    }

    init {
        background = backgroundDrawable
        visibility = View.INVISIBLE
        post(ProductDeclineBottomSheetHideRunnable(this))

        binding.close.setOnClickListener(ProductDeclineBottomSheetCloseClickListener(this))
        binding.backButton.setOnClickListener(ProductDeclineBottomSheetBackClickListener(this))
        binding.declineButton.setOnClickListener(ProductDeclineBottomSheetSubmitClickListener(this))
        binding.input.onFocusChangeListener = ProductDeclineBottomSheetFocusChangeListener(this)

        setOnClickListener(ProductDeclineBottomSheetDismissClickListener(this))
    }

    fun close() {
        // Repeated calls while already closed return here without touching the behavior state.
        if (!isOpen) {
            return
        }
        isOpen = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun open() {
        if (!isOpen) {
            isOpen = true
            visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            fragmentActivity?.onBackPressedDispatcher?.addCallback(onBackPress)
            binding.inputViewLayout.hint = context.getString(R.string.hint_write_here_label)
            binding.input.setText("")
        }
    }
}
