/*
 * Shows a dialog that either asks the user to rate the app or invites them to give feedback,
 * chosen by a position value kept in a companion object. A caller uses show, which records the
 * position and then displays the fragment. onViewCreated sizes the window, fills the texts for the
 * chosen variant and wires the buttons. The primary button logs an event with the user id to
 * Firebase Analytics and MoEngage, then passes the click to InAppReviewSubmitWindowRateListener;
 * the secondary button only dismisses.
 */
package com.velvinor.partner.inappreview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.inappreview.databinding.InAppReviewSubmitWindowBinding
import com.velvinor.partner.navigation.MoreMenuNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InAppReviewSubmitWindow :
    Hilt_InAppReviewSubmitWindow(R.layout.in_app_review_submit_window) {

    private val binding by viewBinding(InAppReviewSubmitWindowBinding::bind)

    @Inject
    lateinit var moreMenuNavigation: MoreMenuNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    internal lateinit var navController: NavController
    /**
     * Scoped to the activity, so this dialog shares the InAppReviewFeedbackViewModel instance with
     * other fragments of the same activity.
     */
    private val viewModel: InAppReviewFeedbackViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the current window attributes first so that only width and height change: width
        // is the screen width minus 64.getDp(), and height wraps the content.
        dialog?.window?.run {
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = resources.displayMetrics.widthPixels - 64.getDp()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Position 3 asks for a store rating, any other position asks for feedback
        if (pos == 3){
            binding.inappReviewSubmitDialogTitle.text =
                resources.getString(R.string.thanks_popup_title)
            binding.ratingButtonRateUs.text =
                resources.getString(R.string.action_rate_us)
            binding.inappReviewDialogDesc.text =
                resources.getString(R.string.thanks_sub_title__body_text)
        } else {
            binding.inappReviewSubmitDialogTitle.text =
                resources.getString(R.string.help_us_better_popup_title)
            binding.ratingButtonRateUs.text =
                resources.getString(R.string.order_feedback_title)
            binding.inappReviewDialogDesc.text =
                resources.getString(R.string.help_us_better_popup_body_text)
        }
        // Set before any click listener is attached, so navController is initialized by the time a
        // button can be tapped.
        val navHost = requireActivity().supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        binding.ratingButtonRateUs.setOnClickListener {
            if (pos == 3) {
                // Runs in the activity's lifecycleScope rather than the fragment's, so the event
                // can still be sent after this dialog is dismissed; the click handler does not
                // wait for getUserId or the logging to finish.
                requireActivity().lifecycleScope.launch {
                    with(analyticsService) {
                        val userId = viewModel.getUserId()
                        firebaseAnalytics.logEvent("rate_us") {
                            param("user_id", userId.toString())
                        }
                        val properties = Properties().apply {
                            addAttribute("user_id", userId)
                        }
                        moEngageAnalytics.moEHelper.trackEvent("rate_us", properties)
                    }
                }
            } else {
                // Same logging as the rate branch, under the event name start_feedback.
                requireActivity().lifecycleScope.launch {
                    with(analyticsService) {
                        val userId = viewModel.getUserId()
                        firebaseAnalytics.logEvent("start_feedback") {
                            param("user_id", userId.toString())
                        }
                        val properties = Properties().apply {
                            addAttribute("user_id", userId)
                        }
                        moEngageAnalytics.moEHelper.trackEvent("start_feedback", properties)
                    }
                }
            }
            // Runs for both variants, right after the analytics coroutine has been started.
            InAppReviewSubmitWindowRateListener(this).onClick(it)
        }
        binding.ratingButtonNotNow.setOnClickListener { dismiss() }

        dialog?.setCanceledOnTouchOutside(true)

    }

    fun show(pos:Int,manager: FragmentManager, tag:String?) {
        // A fragment already registered under this tag means the dialog is showing or pending, so
        // the call is ignored and pos keeps its earlier value.
        if (manager.findFragmentByTag(tag) != null)
            return
        // Written before super.show so that onViewCreated and the click handler read the new
        // value.
        Companion.pos = pos
        super.show(manager, tag)
    }

    internal companion object {
        /**
         * Shared by every instance. The initial -1 never equals 3, so a dialog shown without this
         * show overload gets the feedback texts.
         */
        internal var pos = -1
    }

}
