/*
 * A full-screen overlay that hosts a bottom-sheet menu of MoreMenuButton items over a backdrop
 * that darkens as the sheet slides up. open() makes the items clickable, shows the view, expands
 * the sheet and registers a back-press handler. close() turns clicks off, fires onStartClosingMenu
 * and asks the sheet to hide. The behavior callback then finishes the close: it clears the
 * backdrop, hides the view, fires onMenuClosed and drops the back handler. Helpers look up items
 * by view id and switch between label, loading spinner and badge.
 */
package com.velvinor.partner.home

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ocd.salesbee.R
import com.velvinor.partner.databinding.BottomSheetMoreMenuBinding
import com.velvinor.partner.home.ui.MoreMenuButton
import kotlin.math.max

class MoreMenuBottomSheet(context: Context, attributeSet: AttributeSet?) :
    CoordinatorLayout(context, attributeSet, 0) {

    /**
     * View.inflate with this as parent attaches the layout to this view, and the binding wraps
     * what it returns.
     */
    private val binding = BottomSheetMoreMenuBinding.bind(
        View.inflate(context, R.layout.bottom_sheet_more_menu, this)
    )
    /**
     * The backdrop starts fully transparent; onSlide sets its alpha from the sheet position.
     */
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.alpha_black)).apply {
        alpha = 0
    }
    /**
     * Created enabled, but it only takes effect between open() adding it to the activity's
     * dispatcher and the hidden-state callback removing it.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            close()
        }
    }
    /**
     * Built lazily, on first use. skipCollapsed makes a hide from expanded skip the collapsed
     * state.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(binding.bottomsheet).apply {
            skipCollapsed = true
            addBottomSheetCallback(MenuBottomSheetBehaviorCallback())
        }
    }
    /**
     * onStartClosingMenu fires as close() starts; onMenuClosed fires once the sheet has reached
     * the hidden state.
     */
    var onStartClosingMenu: (() -> Unit)? = null
    var onMenuClosed: (() -> Unit)? = null
    /**
     * Each setter stores the callback and at once rebinds the matching button, so assigning null
     * clears that button's listener.
     */
    var onOrdersItemClicked: (() -> Unit)? = null
        set(value) {
            field = value
            bindClickListener(binding.moreMenuOrders, field)
        }
    var onMyShopItemClicked: (() -> Unit)? = null
        set(value) {
            field = value
            bindClickListener(binding.moreMenuMyShop, field)
        }
    var onSettingsItemClicked: (() -> Unit)? = null
        set(value) {
            field = value
            bindClickListener(binding.moreMenuSettings, field)
        }
    var onRateItemClicked: (() -> Unit)? = null
        set(value) {
            field = value
            bindClickListener(binding.moreMenuRateFeedback, value)
        }
    var onProfileItemClicked: (() -> Unit)? = null
        set(value) {
            field = value
            bindClickListener(binding.moreMenuProfile, value)
        }
    /**
     * Guards open() and close(), so repeated calls do nothing.
     */
    private var isOpen: Boolean = false

    init {
        setBackground(background)
        // Stays hidden until open() is called.
        visibility = View.INVISIBLE
        // Posted to the view's message queue, so it runs after construction has returned.
        post {
            bottomSheetBehavior.isHideable = true
        }
        // A tap on this view outside the sheet closes the menu.
        setOnClickListener { close() }
    }

    /**
     * A null callback removes the listener and makes the item non-clickable.
     */
    fun bindClickListener(item: MoreMenuButton, itemClickCallback: (() -> Unit)?) {
        if (itemClickCallback != null) {
            item.setOnClickListener { itemClickCallback() }
        } else {
            item.setOnClickListener(null)
            item.isClickable = false
        }
    }

    /**
     * The text is updated on every call. Only a change from hidden to shown hides a running
     * spinner and animates the label in, so the label and loading states never show together.
     */
    fun showLabel(menuItem: Int, labelText: CharSequence) {
        val item = findMenuItem(menuItem)
        item.label = labelText

        if (!item.isLabelVisible) {
            item.isLabelVisible = true
            if (item.isLoadingVisible) {
                item.isLoadingVisible = false
                item.binding.progress.isVisible = false
            }
            TransitionManager.beginDelayedTransition(item)
            item.binding.buttonLabel.isVisible = true
        }
    }

    /**
     * Showing the spinner hides a visible label with a transition. Hiding it does not bring the
     * label back; a later showLabel call must do that.
     */
    fun showLoading(menuItem: Int, isVisible: Boolean) {
        if (isVisible) {
            val item = findMenuItem(menuItem)
            if (!item.isLoadingVisible) {
                item.isLoadingVisible = true
                if (item.isLabelVisible) {
                    item.isLabelVisible = false
                    TransitionManager.beginDelayedTransition(item)
                    item.binding.buttonLabel.isVisible = false
                }
                item.binding.progress.isVisible = true
            }
        } else {
            val item = findMenuItem(menuItem)
            if (item.isLoadingVisible) {
                item.isLoadingVisible = false
                item.binding.progress.isVisible = false
            }
        }
    }

    fun enableItem(menuItem: Int, enabled: Boolean) {
        findMenuItem(menuItem).isEnabled = enabled
    }

    /**
     * The flag is cleared before the animation starts, so a second call during the shrink does
     * nothing. The badge becomes gone only once its scale reaches 0.
     */
    fun hideBadge(menuItem: Int) {
        val item = findMenuItem(menuItem)
        if (item.isBadgeVisible) {
            item.isBadgeVisible = false
            ViewCompat.animate(item.binding.badge)
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction {
                    item.binding.badge.isVisible = false
                }
                .start()
        }
    }

    /**
     * Throws IllegalArgumentException when the id is not found under the binding root, or when the
     * view found is not a MoreMenuButton.
     */
    fun findMenuItem(menuItem: Int): MoreMenuButton {
        return binding.root.findViewById<View>(menuItem) as? MoreMenuButton
            ?: throw IllegalArgumentException("Unknown menu item id: $menuItem")
    }

    // Menu items only react to clicks while the menu is open
    private fun setOpen(open: Boolean) {
        isOpen = open
        binding.moreMenuProfile.isClickable = open
        binding.moreMenuOrders.isClickable = open
        binding.moreMenuMyShop.isClickable = open
        binding.moreMenuSettings.isClickable = open
        binding.moreMenuRateFeedback.isClickable = open
    }

    /**
     * The back handler is added only when the context is an AppCompatActivity; otherwise back
     * presses do not close the menu.
     */
    fun open() {
        if (!isOpen) {
            setOpen(true)
            visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            (context as? AppCompatActivity)?.onBackPressedDispatcher?.addCallback(onBackPress)
        }
    }

    /**
     * Visibility is not changed here. The sheet animates to hidden, and the callback below hides
     * the view.
     */
    fun close() {
        if (isOpen) {
            setOpen(false)
            onStartClosingMenu?.invoke()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        }
    }

    inner class MenuBottomSheetBehaviorCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the hidden state resets the backdrop, the visibility and the back handler; all
            // other states are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                background.alpha = 0
                visibility = View.GONE
                onMenuClosed?.invoke()

                onBackPress.remove()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Negative offsets clamp to 0. For example, 0.5 gives (0.5 * 255).toInt() = 127, and 1
            // gives a fully opaque 255.
            val fracSlideOffset = max(0f, slideOffset)
            background.alpha = (fracSlideOffset * 255).toInt()
        }
    }
}
