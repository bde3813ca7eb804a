/*
 * Custom ConstraintLayout that shows discount entries in a text switcher and steps to the next
 * entry every five seconds. bindDiscountItems stores the list and starts the loop, and
 * startBannerAnimation and stopBannerAnimation switch it on and off. One runnable does the
 * stepping by posting itself again after each step. The isRunning flag, the nextItemPosition index
 * and that posted callback are the shared state. onFinishInflate creates the binding and the
 * switcher's TextView factory, so it must run before any other method.
 */
package com.velvinor.partner.loyalty_discount_ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding
import java.util.concurrent.TimeUnit

class AnimatedDiscountBannerView(
    context: Context,
    attr: AttributeSet?
) : ConstraintLayout(context, attr) {
    companion object {
        private val CHANGE_ITEM_DELAY = TimeUnit.SECONDS.toMillis(5)
    }

    private lateinit var binding: DiscountAnimatedBannerBinding
    private val discountItems = mutableListOf<AnimatedDiscountBannerItem>()
    private var isRunning = false
    private var nextItemPosition = 0
    private val changeItemRunnable: Runnable = object : Runnable {
        override fun run() {
            // Returns early once stopped, so a callback that still runs neither rebinds nor
            // reposts.
            if (!isRunning) return
            bindDiscountItem(discountItems[nextItemPosition])
            // Wraps to zero after the last entry: with 3 items, positions go 0, 1, 2, 0.
            nextItemPosition = if (nextItemPosition + 1 < discountItems.size) nextItemPosition + 1 else 0
            binding.textSwitcher.postOnAnimationDelayed(this, CHANGE_ITEM_DELAY)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBannerAnimation()
    }

    private fun bindDiscountItem(item: AnimatedDiscountBannerItem) {
        val itemText = when (item) {
            is CategoryDiscountItem -> {
                // Whole values print without decimals (10f gives "10"); others print through the
                // Float's string form (12.5f gives "12.5").
                val percentText =
                    String.format(if (item.discountPercent % 1 == 0f) "%.0f" else "%s", item.discountPercent)
                context.resources.getString(R.string.field_crop_banner_label, percentText, item.categoryName)
            }

            is DiscountItem -> {
                val percentText =
                    String.format(if (item.discountPercent % 1 == 0f) "%.0f" else "%s", item.discountPercent)
                context.resources.getString(R.string.catalogue_banner_label, percentText)
            }
        }

        binding.textSwitcher.setText(itemText)
    }

    fun bindDiscountItems(items: List<AnimatedDiscountBannerItem>) {
        // An equal list keeps its position and resumes after the normal delay; a new list resets
        // the index and shows its first entry at once.
        if (discountItems == items) {
            startBannerAnimation(true)
        } else {
            isRunning = false
            binding.textSwitcher.removeCallbacks(changeItemRunnable)
            binding.textSwitcher.reset()
            discountItems.clear()
            discountItems.addAll(items)
            nextItemPosition = 0
            startBannerAnimation(false)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DiscountAnimatedBannerBinding.bind(this)
        binding.textSwitcher.setFactory { TextView(context) }
        if (isInEditMode) {
            bindDiscountItems(listOf(CategoryDiscountItem(10f, "Category name")))
        }
    }

    fun startBannerAnimation(isDelayed: Boolean) {
        if (isRunning) {
            return
        }
        // Rotation needs at least two entries; one entry is shown without rotating, and with none
        // the switcher is only reset.
        if (discountItems.size > 1) {
            isRunning = true
            if (isDelayed) {
                binding.textSwitcher.postOnAnimationDelayed(changeItemRunnable, CHANGE_ITEM_DELAY)
            } else {
                binding.textSwitcher.post(changeItemRunnable)
            }
        } else {
            binding.textSwitcher.reset()
            if (discountItems.isNotEmpty()) {
                bindDiscountItem(discountItems[0])
            }
        }
    }


    fun stopBannerAnimation() {
        isRunning = false
        binding.textSwitcher.removeCallbacks(changeItemRunnable)
    }
}
