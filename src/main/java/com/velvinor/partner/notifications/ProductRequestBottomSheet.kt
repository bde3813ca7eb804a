/*
 * Hosts a sheet that slides up over a dimmed scrim, with close, decline and buy-now controls wired
 * to separate click listener classes. open() and close() only change isOpen and the
 * BottomSheetBehavior state. The behavior callback does the teardown once the sheet reaches
 * hidden: it clears the scrim, hides the layout and removes the back-press callback. While the
 * sheet moves, the scrim alpha follows the slide offset. The back button closes the sheet only if
 * fragmentActivity was set before open().
 */
package com.velvinor.partner.notifications

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ocd.salesbee.R
import com.velvinor.partner.notifications.databinding.BottomSheetProductRequestBinding
import kotlin.math.max

class ProductRequestBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout(context, attrs, 0) {

    val binding: BottomSheetProductRequestBinding =
        BottomSheetProductRequestBinding.bind(View.inflate(context, R.layout.bottom_sheet_product_request, this))
    var onBuyNowClicked: (() -> Unit)? = null
    var onDeclineClick: (() -> Unit)? = null
    var onTimeExpired: (() -> Unit)? = null
    var fragmentActivity: FragmentActivity? = null
    private val scrim: ColorDrawable =
        ColorDrawable(ContextCompat.getColor(context, R.color.alpha_black))
    /**
     * Created on first use, after binding.bottomsheet exists. skipCollapsed means a drag down from
     * expanded goes straight to hidden instead of stopping at collapsed.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(binding.bottomsheet).apply {
            skipCollapsed = true
            addBottomSheetCallback(MenuBottomSheetBehaviorCallback())
        }
    }
    var isOpen = false

    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            close()
        }
    }

    /**
     * The layout starts transparent and invisible, and the posted runnable runs only after the
     * view is attached and laid out. Clicks on the container itself go to the dismiss listener.
     */
    init {
        scrim.alpha = 0
        background = scrim
        visibility = View.INVISIBLE
        post(ProductRequestBottomSheetHideRunnable(this))

        binding.close.setOnClickListener(ProductRequestBottomSheetCloseClickListener(this))
        binding.declineButton.setOnClickListener(ProductRequestBottomSheetDeclineClickListener(this))
        binding.buyNowButton.setOnClickListener(ProductRequestBottomSheetBuyNowClickListener(this))
        setOnClickListener(ProductRequestBottomSheetDismissClickListener(this))
    }

    fun open() {
        if (!isOpen) {
            isOpen = true
            visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            fragmentActivity?.onBackPressedDispatcher?.addCallback(onBackPress)
        }
    }

    fun close() {
        // Also checks the behavior state, so a sheet that is still expanded while isOpen is false
        // still hides.
        if (isOpen || bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            isOpen = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    inner class MenuBottomSheetBehaviorCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                isOpen = false
                scrim.alpha = 0
                visibility = View.GONE
                onBackPress.remove()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The offset runs from -1 at hidden to 1 at expanded. Negative values clamp to 0, so
            // an offset of 0.5 gives 255 * 0.5 = 127.5, which truncates to alpha 127.
            scrim.alpha = (255 * max(0.0f, slideOffset)).toInt()
        }
    }
}
