/*
 * Shows a rating dialog that sizes itself to nearly full screen width, clears the shared selection
 * and loading flags, and hands the three rating options and the submit button to separate listener
 * classes. Submitting first launches a coroutine that logs the view model's rating and user id to
 * Firebase and MoEngage, then calls the submit listener. The companion flags and the
 * activity-scoped view model are the state shared with those listeners.
 */
package com.velvinor.partner.inappreview

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.inappreview.databinding.InAppReviewWindowBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InAppReviewWindow : Hilt_InAppReviewWindow(R.layout.in_app_review_window) {

    /**
     * Created on first access and then reused for the life of this window instance.
     */
    internal val inAppReviewSubmitWindow by lazy {
        InAppReviewSubmitWindow()
    }

    val binding by viewBinding(InAppReviewWindowBinding::bind)

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Companion fields belong to the class rather than to one dialog, so every instance and
     * listener reads and writes the same values.
     */
    companion object {
        @JvmField
        var isLoading = false

        @JvmField
        var SELECTED = -1
    }

    /**
     * Scoped to the host activity, so the rating held here is shared with other fragments of that
     * activity.
     */
    val viewModel by activityViewModels<InAppReviewFeedbackViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the dialog window to the screen width minus a margin
        dialog?.apply {
            window?.let {
                // Copies the current attributes so only width and height change and other window
                // settings are kept.
                with(WindowManager.LayoutParams()) {
                    copyFrom(it.attributes)
                    width = resources.displayMetrics.widthPixels - 64.getDp()
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    it.attributes = this
                }
            }
        }
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
        binding.ratingButtonCancel.setOnClickListener {
            dismiss()
        }

        // Reset on every view creation because these companion values would otherwise carry over a
        // previous dialog's choice and loading state.
        SELECTED = -1
        isLoading = false

        binding.ratingButtonSubmit.setOnClickListener {
            submitInAppReviewRating()
            InAppReviewWindowSubmitClickListener(this).onClick(it)
        }
        binding.llRatingBad.setOnClickListener(InAppReviewWindowBadClickListener(this))
        binding.llRatingAverage.setOnClickListener(InAppReviewWindowAverageClickListener(this))
        binding.llRatingGood.setOnClickListener(InAppReviewWindowGoodClickListener(this))
        // Lets a tap outside the dialog dismiss it, as the cancel button does.
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun submitInAppReviewRating() {
        // Runs in the activity's lifecycle scope, so logging is not cancelled when this window is
        // dismissed during the id lookup.
        requireActivity().lifecycleScope.launch {
            val service = analyticsService
            val userId = viewModel.getUserId()
            val rating = viewModel.inAppReviewRating
            // Firebase
            service.firebaseAnalytics.logEvent("submit_rating", Bundle().apply {
                // The Firebase bundle stores the id as text, while MoEngage receives the value
                // unchanged.
                putString("user_id", userId.toString())
                putString("rating", rating)
            })
            // MoEngage
            service.moEngageAnalytics.moEHelper.trackEvent("submit_rating", Properties().apply {
                addAttribute("user_id", userId)
                addAttribute("rating", rating)
            })
        }
    }
}
