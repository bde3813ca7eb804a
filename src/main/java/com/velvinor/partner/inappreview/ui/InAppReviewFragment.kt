package com.velvinor.partner.inappreview.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.inappreview.InAppReviewFeedbackViewModel
import com.velvinor.partner.inappreview.databinding.FragmentInAppReviewBinding
import com.velvinor.partner.navigation.InAppReviewNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks for a written feedback after a bad or average app rating. Sending stores the text in the
 * shared view model and opens the thanks screen, which sends it.
 */
@AndroidEntryPoint
class InAppReviewFragment : Hilt_InAppReviewFragment(R.layout.fragment_in_app_review) {

    @Inject
    lateinit var navigation: InAppReviewNavigation

    private val viewModel by activityViewModels<InAppReviewFeedbackViewModel>()
    val binding by viewBinding(FragmentInAppReviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        val sendFeedback = ThanksNavigationClickListener(this)
        binding.inAppSendFeedback.setOnClickListener {
            viewModel.inAppReviewRatingFeedbackDesc = binding.inAppFeedbackDesc.text?.toString().orEmpty()
            sendFeedback.onClick(it)
        }
    }
}
