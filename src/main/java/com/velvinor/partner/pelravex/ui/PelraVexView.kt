/*
 * Shows a single card whose content is swapped between a loading layout, a retry/error layout and
 * one banner layout per boarding status, driven by repeated calls to bind. Each layout's binding
 * is cached in its own field, and the overridden removeAllViews clears every cached binding. A
 * non-null field therefore means that layout is currently attached, and a null field forces a
 * fresh inflation on the next bind. User taps are not handled here but forwarded as
 * PelravexBannerAction values through onButtonClicked. A touch-blocking overlay is stacked on top
 * of the banner or error layout whenever bind is called with isLoading set.
 */
package com.velvinor.partner.pelravex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.pelravex.databinding.FinanceBannerClosedViewBinding
import com.velvinor.partner.pelravex.databinding.FinanceBannerOverDueViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexBannerActiveViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexBannerApplyViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexBannerApprovedViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexBannerDueViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexBannerInactiveViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexBannerIncompleteViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexBannerRejectViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexLoadingOverlayBinding
import com.velvinor.partner.pelravex.databinding.PelravexLoadingViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexRetryViewBinding
import com.velvinor.partner.pelravex.model.PelraVexModel
import com.velvinor.partner.pelravex.model.PelraVexState
import com.velvinor.partner.pelravex.model.HideBanner
import com.velvinor.partner.pelravex.model.LaunchSDK
import com.velvinor.partner.pelravex.model.OpenInfoScreen
import com.velvinor.partner.pelravex.model.PelravexBannerAction
import com.velvinor.partner.pelravex.model.Retry
import com.velvinor.partner.pelravex.model.LoadPelraVexError
import com.velvinor.partner.pelravex.model.LoadingPelravex
import timber.log.Timber

/**
 * Card container that hosts exactly one content layout at a time, plus an optional loading overlay
 * added as its last child.
 */
class PelraVexView(
	context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {
    /**
     * Receives every action raised by the banners and the retry button; while it is null, taps
     * still run their local effects, such as disabling the button, but nothing is dispatched.
     */
    var onButtonClicked: ((PelravexBannerAction) -> Unit)? = null
    /**
     * Non-null only while the overlay view is attached; it is cleared both when the overlay is
     * removed in bind and by removeAllViews.
     */
    private var loadingOverlayBinding: PelravexLoadingOverlayBinding? = null
    private var loadingBinding: PelravexLoadingViewBinding? = null
    /**
     * Each banner binding below is non-null only while its layout is the card's current content,
     * so the null checks in bind decide between reusing it and inflating it.
     */
    private var pelravexBannerApplyViewBinding: PelravexBannerApplyViewBinding? = null
    private var pelravexBannerIncompleteViewBinding: PelravexBannerIncompleteViewBinding? = null
    private var pelravexBannerApprovedViewBinding: PelravexBannerApprovedViewBinding? = null
    private var pelravexBannerActiveViewBinding: PelravexBannerActiveViewBinding? = null
    private var pelravexBannerDueViewBinding: PelravexBannerDueViewBinding? = null
    private var pelravexBannerOverDueViewBinding: FinanceBannerOverDueViewBinding? = null
    private var pelravexBannerRejectViewBinding: PelravexBannerRejectViewBinding? = null
    private var pelravexBannerClosedViewBinding: FinanceBannerClosedViewBinding? = null
    private var pelravexBannerInactiveViewBinding: PelravexBannerInactiveViewBinding? = null
    private var pelravexRetryViewBinding: PelravexRetryViewBinding? = null
    
    /**
     * Chooses the content layout from the model type, then adds or removes the overlay according
     * to isLoading. A null model or an unlisted type leaves the content unchanged, but the overlay
     * step still runs.
     */
    fun bind(model: PelraVexModel?, isLoading: Boolean) {
        // Starting the delayed transition before any view changes lets the layout swap, background
        // color change and overlay toggling below animate as one transition.
        TransitionManager.beginDelayedTransition(
            this, AutoTransition().apply {
                // Runs the fade and bounds changes at the same time rather than one after another.
                ordering = TransitionSet.ORDERING_TOGETHER
            })
        when (model) {
            is PelraVexState -> {
                // Finds the enum entry whose key equals currentState. For example, a currentState
                // equal to APPROVED's key selects APPROVED, while an unknown value yields null. A
                // lookup that throws is logged and treated the same as no match.
                val config = try {
                    PelraVexBoardingStatusConfiguration.values()
                        .firstOrNull { it.key == model.currentState }
                } catch (e: Exception) {
                    Timber.e("Invalid PelraVex Configuration: ${model.currentState}")
                    null
                }
                // Every status branch follows the same sequence: set the status color, inflate its
                // layout only if it is not already shown, then rebind its listeners.
                when (config) {
                    PelraVexBoardingStatusConfiguration.INCOMPLETE -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
						// Calling removeAllViews first detaches the previous layout and nulls
						// every cached binding, including the overlay's. The two-argument inflate
						// then attaches the new layout directly to this card.
						if (pelravexBannerIncompleteViewBinding == null) {
                            removeAllViews()
                            pelravexBannerIncompleteViewBinding = PelravexBannerIncompleteViewBinding.inflate(
                                LayoutInflater.from(context), this, )
                        }
                        // These lines run on every bind, not only after inflation, so a button
                        // left disabled with its spinner showing from an earlier tap is restored
                        // when the model is bound again.
                        pelravexBannerIncompleteViewBinding?.apply {
							button.isEnabled = true
							progressBar.visibility = View.GONE
                            button.setOnClickListener {
                                // Disabling the button and showing the spinner stops repeated
                                // launches until the next bind resets them.
                                button.isEnabled = false
                                progressBar.visibility = View.VISIBLE
                                onButtonClicked?.invoke(LaunchSDK(config))
                            }
                        }
                    }

                    PelraVexBoardingStatusConfiguration.APPLY -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerApplyViewBinding == null) {
                            removeAllViews()
                            pelravexBannerApplyViewBinding = PelravexBannerApplyViewBinding.inflate(
                                LayoutInflater.from(context), this, )
                        }
                        pelravexBannerApplyViewBinding?.apply {
								// Unlike the launch banners, this button is never disabled after a
								// tap, so each tap dispatches another OpenInfoScreen.
								button.setOnClickListener {
									onButtonClicked?.invoke(OpenInfoScreen)
								}
						}
                    }

                    PelraVexBoardingStatusConfiguration.APPROVED -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerApprovedViewBinding == null) {
                            removeAllViews()
                            pelravexBannerApprovedViewBinding = PelravexBannerApprovedViewBinding.inflate(
                                LayoutInflater.from(context), this, )
                        }
                        pelravexBannerApprovedViewBinding?.apply {
							button.isEnabled = true
							progressBar.visibility = View.GONE
							button.setOnClickListener {
								button.isEnabled = false
								progressBar.visibility = View.VISIBLE
								onButtonClicked?.invoke(LaunchSDK(config))
							}

                        }
                    }

                    // The REJECTED, CLOSED and ACTIVE banners only offer hideBanner, and each one
                    // passes its config so the receiver can tell which status was dismissed.
                    PelraVexBoardingStatusConfiguration.REJECTED -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerRejectViewBinding == null) {
                            removeAllViews()
                            pelravexBannerRejectViewBinding = PelravexBannerRejectViewBinding.inflate(
                                LayoutInflater.from(context), this, )
                        }
                        pelravexBannerRejectViewBinding?.apply {
							hideBanner.setOnClickListener {
								onButtonClicked?.invoke(HideBanner(config))
							}

                        }
                    }

                    PelraVexBoardingStatusConfiguration.CLOSED -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerClosedViewBinding == null) {
                            removeAllViews()
                            pelravexBannerClosedViewBinding = FinanceBannerClosedViewBinding.inflate(
                                LayoutInflater.from(context), this, )
                        }
                        pelravexBannerClosedViewBinding?.apply {
							hideBanner.setOnClickListener {
								onButtonClicked?.invoke(HideBanner(config))
							}
                        }
                    }

                    PelraVexBoardingStatusConfiguration.ACTIVE -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerActiveViewBinding == null) {
                            removeAllViews()
                            pelravexBannerActiveViewBinding = PelravexBannerActiveViewBinding.inflate(
                                LayoutInflater.from(context), this, )
                        }
                        pelravexBannerActiveViewBinding?.apply {
                            hideBanner.setOnClickListener {
                                onButtonClicked?.invoke(HideBanner(config))
                            }
                        }
                    }

                    // INACTIVE is the only status that wires both a launch button and a hide
                    // control.
                    PelraVexBoardingStatusConfiguration.INACTIVE -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerInactiveViewBinding == null) {
                            removeAllViews()
                            pelravexBannerInactiveViewBinding =
                                PelravexBannerInactiveViewBinding.inflate(
                                    LayoutInflater.from(context), this, )
                        }
                        pelravexBannerInactiveViewBinding?.apply {
							button.isEnabled = true
							progressBar.visibility = View.GONE
                            button.setOnClickListener {
                                button.isEnabled = false
                                progressBar.visibility = View.VISIBLE
                                onButtonClicked?.invoke(LaunchSDK(config))
                            }
							hideBanner.setOnClickListener {
								onButtonClicked?.invoke(HideBanner(config))
							}
                        }
                    }

                    PelraVexBoardingStatusConfiguration.DUE -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerDueViewBinding == null) {
                            removeAllViews()
                            pelravexBannerDueViewBinding = PelravexBannerDueViewBinding.inflate(
                                LayoutInflater.from(context), this
                            )
                        }
                        pelravexBannerDueViewBinding?.apply {
							button.isEnabled = true
							progressBar.visibility = View.GONE
                            button.setOnClickListener {
                                button.isEnabled = false
                                progressBar.visibility = View.VISIBLE
                                onButtonClicked?.invoke(LaunchSDK(config))
                            }
						}
                    }

                    PelraVexBoardingStatusConfiguration.OVERDUE -> {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, config.backgroundColor))
                        if (pelravexBannerOverDueViewBinding == null) {
                            removeAllViews()
                            pelravexBannerOverDueViewBinding =
                                FinanceBannerOverDueViewBinding.inflate(
                                    LayoutInflater.from(context), this, )
                        }
                        pelravexBannerOverDueViewBinding?.apply {
							button.isEnabled = true
							progressBar.visibility = View.GONE
                            button.setOnClickListener {
                                button.isEnabled = false
                                progressBar.visibility = View.VISIBLE
                                onButtonClicked?.invoke(LaunchSDK(config))
                            }
						}
                    }

                    // A status that matches no configuration is shown as an error that cannot be
                    // retried, so no Retry action can be raised for it.
                    null -> bindError(LoadPelraVexError(canRetry = false))
                }
            }

            is LoadingPelravex -> {
                // The loading layout has no overlay handling of its own; the block after this when
                // skips LoadingPelravex models.
                setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorPrimaryLight))
                // Repeated loading models reuse the attached loading layout; any banner, error
                // layout or overlay was removed when it was first inflated.
                if (loadingBinding == null) {
                    removeAllViews()
                    loadingBinding = PelravexLoadingViewBinding.inflate(
                        LayoutInflater.from(context), this, )
                }
            }

            is LoadPelraVexError -> {
                bindError(model)
            }

            else -> {}
        }
        // The overlay is handled after the content is chosen so it is added last and drawn above
        // the content. It is also re-added here when a layout swap has just removed it through
        // removeAllViews.
        if (model !is LoadingPelravex) {
            if (isLoading) {
                // The null check keeps consecutive binds with isLoading true from stacking several
                // overlays.
                if (loadingOverlayBinding == null) {
                    // Inflating with attachToParent false and then calling addView puts the
                    // overlay at the end of the child list, on top of the current content.
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.pelravex_loading_overlay, this, false)
                    addView(view)
                    loadingOverlayBinding = PelravexLoadingOverlayBinding.bind(view).apply {
                        // The overlay swallows all touches while loading
                        root.setOnTouchListener { _, _ -> true }
                    }
                }
            } else {
                // Only the overlay view is removed here, so the current banner binding stays
                // cached and valid.
                loadingOverlayBinding?.apply {
                    removeView(root)
                    loadingOverlayBinding = null
                }
            }
        }
    }

	/**
	 * Shows the error layout, which can also be reached from bind when a status cannot be
	 * resolved. The card color and message depend on canRetry.
	 */
	fun bindError(e: LoadPelraVexError) {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryMedium))
        // The error layout is reused across calls, so both branches below must fully set the
        // button's state rather than rely on how it was inflated.
        if (pelravexRetryViewBinding == null) {
            removeAllViews()
            pelravexRetryViewBinding = PelravexRetryViewBinding.inflate(
                LayoutInflater.from(context), this, )
        }
        pelravexRetryViewBinding?.apply {
			// A retryable error restores the button's visibility and enabled state, which a
			// previous non-retryable call may have changed. Setting a click listener also makes
			// the button clickable again after the else branch turned that off.
			if (e.canRetry) {
                button.visibility = View.VISIBLE
                button.isEnabled = true
				button.setText(com.ocd.salesbee.R.string.action_retry)
                button.setOnClickListener {
                    // Retry carries no config, so the receiver has to reload the state itself.
                    onButtonClicked?.invoke(Retry)
                }
				message.setText(com.ocd.salesbee.R.string.error_retry_message)
            } else {
				// The button is hidden and made non-clickable, but its old listener is left
				// attached.
				button.isClickable = false
				button.visibility = View.GONE
				message.setText(com.ocd.salesbee.R.string.error_unresolvable)
            }
        }
    }

    /**
     * Keeps the invariant that a cached binding exists only while its views are attached. Any code
     * that clears the children through this method forces the next bind to inflate again.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        // The bindings are nulled after super has detached the views, so no field is left pointing
        // at a detached layout once this returns.
        pelravexBannerApplyViewBinding = null
        pelravexBannerIncompleteViewBinding = null
        pelravexBannerActiveViewBinding = null
        pelravexBannerApprovedViewBinding = null
        pelravexBannerDueViewBinding = null
        pelravexBannerOverDueViewBinding = null
        pelravexBannerRejectViewBinding = null
        pelravexBannerClosedViewBinding = null
        pelravexBannerInactiveViewBinding = null
        loadingBinding = null
        loadingOverlayBinding = null
        pelravexRetryViewBinding = null
    }
}
