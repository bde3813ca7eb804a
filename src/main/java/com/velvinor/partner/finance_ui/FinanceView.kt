/*
 * Renders a FinanceModel inside a card by inflating one layout per state and caching its view
 * binding, so a layout is replaced only when the new state needs a different one. Callers drive it
 * through bind, optionally asking for a touch-blocking progress overlay on top, and receive clicks
 * through onButtonClicked together with the model from the latest bind. A content binding is
 * non-null only while its layout is the card's current content, because the overridden
 * removeAllViews clears them all before any new layout is inflated. currentUiButton tracks the
 * last wired button, so setting or clearing the callback shows or hides that button.
 */
package com.velvinor.partner.finance_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.finance_ui.databinding.FinanceActiveViewBinding
import com.velvinor.partner.finance_ui.databinding.FinanceApplyForCreditViewBinding
import com.velvinor.partner.finance_ui.databinding.FinanceErrorLayoutBinding
import com.velvinor.partner.finance_ui.databinding.FinanceInactiveViewBinding
import com.velvinor.partner.finance_ui.databinding.FinanceLoadingOverlayBinding
import com.velvinor.partner.finance_ui.databinding.FinanceLoadingViewBinding

public class FinanceView(
    context: Context,
    attrs: AttributeSet?,
) : MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {

    /**
     * At most one of these content bindings is non-null at a time, because inflating any layout
     * first calls removeAllViews, which clears them all.
     */
    private var activeBinding: FinanceActiveViewBinding? = null
    private var inActiveBinding: FinanceInactiveViewBinding? = null
    private var errorBinding: FinanceErrorLayoutBinding? = null
    private var applyForCreditBinding: FinanceApplyForCreditViewBinding? = null
    private var loadingBinding: FinanceLoadingViewBinding? = null

    /**
     * Kept apart from the content bindings because the overlay sits on top of whichever layout is
     * current; removeAllViews clears it too.
     */
    private var loadingOverlayBinding: FinanceLoadingOverlayBinding? = null
    private var currentUiButton: View? = null
    public var onButtonClicked: ((FinanceModel) -> Unit)? = null
        set(value) {
            field = value
            // Takes effect at once on the shown button: clearing the callback hides it and setting
            // one shows it, without waiting for the next bind.
            currentUiButton?.isVisible = value != null
        }

    init {
        setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.colorPrimaryDark)
        )
        // Layout previews in the IDE have no caller to bind a state, so the card shows the
        // inactive state there.
        if (isInEditMode) {
            bind(InActiveFinance())
        }
    }

    /**
     * Shows model, reusing the current layout when it already matches, then adds or removes the
     * loading overlay according to isWithProgress. Example: bind(ActiveFinance(1, 20f, 100f))
     * after an InActiveFinance finds activeBinding null, so the inactive views are removed and the
     * active layout is inflated; a second ActiveFinance bind only rewrites the texts.
     */
    public fun bind(model: FinanceModel, isWithProgress: Boolean = false) {
        // Started before any view change so that everything this call alters is animated; together
        // ordering runs fades and bounds changes at the same time instead of AutoTransition's
        // default sequence.
        TransitionManager.beginDelayedTransition(
            this,
            AutoTransition().apply {
                setOrdering(TransitionSet.ORDERING_TOGETHER)
            }
        )
        when (model) {
            is ActiveFinance -> {
                setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorPrimaryDark)
                )
                // A null binding means another layout, or none, is showing, so the card is cleared
                // and re-inflated; otherwise the existing views are updated in place.
                if (activeBinding == null) {
                    removeAllViews()
                    LayoutInflater.from(context).inflate(R.layout.finance_active_view, this)
                    activeBinding = FinanceActiveViewBinding.bind(this)
                }
                activeBinding!!.apply {
                    currentUiButton = this.button
                    // Each bind replaces the listener, so a click reports the most recently bound
                    // model, and does nothing while onButtonClicked is null.
                    this.button.setOnClickListener { onButtonClicked?.invoke(model) }
                    button.setText(R.string.action_manage_your_credit)
                    creditUsed.text = model.creditUsed.toCurrencyString(Currency)
                    creditLimit.text = model.creditLimit.toCurrencyString(Currency)

                    val pendingAction = model.pendingAction
                    if (pendingAction is IncreaseCreditLimitError) {
                        stateMessage.isVisible = true
                        // A non-retryable error hides the button even when a callback is set.
                        if (!pendingAction.canRetry) {
                            button.isVisible = false
                            stateMessage.setText(R.string.error_on_action_fatal)
                        } else {
                            button.isVisible = true
                        }
                    } else if (pendingAction == null) {
                        // With nothing pending, the button is visible only when a callback exists.
                        button.isVisible = onButtonClicked != null
                        stateMessage.isVisible = false
                    }
                }
            }

            is InActiveFinance -> {
                // ApplyForCredit gets its own layout; an application error and the no-action case
                // share the inactive layout.
                when (val pendingAction = model.pendingAction) {
                    // This branch only changes the colour and the layout; it wires no button and
                    // leaves currentUiButton unchanged.
                    ApplyForCredit -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, R.color.colorPrimaryVeryLight)
                        )
                        if (applyForCreditBinding == null) {
                            removeAllViews()
                            LayoutInflater.from(context)
                                .inflate(R.layout.finance_apply_for_credit_view, this)
                            applyForCreditBinding =
                                FinanceApplyForCreditViewBinding.bind(this)
                        }
                    }

                    is ApplyForCreditError, null -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, R.color.colorPrimaryMedium)
                        )
                        if (inActiveBinding == null) {
                            removeAllViews()
                            LayoutInflater.from(context).inflate(R.layout.finance_inactive_view, this)
                            inActiveBinding = FinanceInactiveViewBinding.bind(this)
                        }
                        inActiveBinding!!.apply {
                            currentUiButton = this.button
                            this.button.setOnClickListener { onButtonClicked?.invoke(model) }
                            // A fatal error hides the button and switches to the fatal text; a
                            // retryable one only reveals the message.
                            if (pendingAction is ApplyForCreditError) {
                                errorMessage.isVisible = true
                                if (!pendingAction.canRetry) {
                                    button.isVisible = false
                                    errorMessage.setText(R.string.error_on_action_fatal)
                                    // The next bind inflates fresh views, so these changes don't carry over.
                                    inActiveBinding = null
                                }
                            } else {
                                button.setText(R.string.action_apply_for_credit)
                                button.isVisible = onButtonClicked != null
                                errorMessage.isVisible = false
                            }
                        }
                    }
                }
            }

            is LoadFinanceError -> {
                // Same pattern as the other states: inflate only when this layout is not already
                // showing.
                if (errorBinding == null) {
                    removeAllViews()
                    LayoutInflater.from(context).inflate(R.layout.finance_error_layout, this)
                    errorBinding = FinanceErrorLayoutBinding.bind(this)
                }
                errorBinding!!.apply {
                    currentUiButton = this.button
                    this.button.setOnClickListener { onButtonClicked?.invoke(model) }
                    // Without retry, the button is both hidden and made unclickable, and the
                    // message switches to the unresolvable text.
                    if (!model.canRetry) {
                        button.isVisible = false
                        button.isClickable = false
                        message.setText(R.string.error_unresolvable)
                        // The next bind inflates fresh views, so these changes don't carry over.
                        errorBinding = null
                    }
                }
            }
        }

        // Runs after the content branches because inflating a new layout clears
        // loadingOverlayBinding, so the overlay is then added again on top of the new content.
        if (isWithProgress) {
            if (loadingOverlayBinding == null) {
                // Inflated without attaching so that addView appends it as the last child, drawn
                // above the content.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.finance_loading_overlay, this, false)
                addView(view)
                loadingOverlayBinding = FinanceLoadingOverlayBinding.bind(view).apply {
                    // Swallow touches so the content below the overlay can't be used while loading
                    root.setOnTouchListener { _, _ -> true }
                }
            }
        } else {
            // Does nothing when no overlay is showing.
            loadingOverlayBinding?.let {
                removeView(it.root)
                loadingOverlayBinding = null
            }
        }

    }

    /**
     * Keeps bindings from outliving their views: after any removeAllViews, including a call from
     * outside this class, the next bind inflates again instead of touching detached views.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        inActiveBinding = null
        activeBinding = null
        errorBinding = null
        applyForCreditBinding = null
        loadingBinding = null
        loadingOverlayBinding = null
    }
}
