/*
 * Sets up the intro screen of the partner dukan flow: it clears the shared view model's
 * isExistingUser flag, colours the opening words of the title and gives the next button a
 * TryNowClickListener built with this fragment. The view model is scoped to the
 * partner_dukan_navigation graph, so every destination in that graph shares this instance and sees
 * the flag change.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentPpDukanDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PPDukanInfoFragment : Hilt_PPDukanInfoFragment(R.layout.fragment_pp_dukan_details) {

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val binding by viewBinding(FragmentPpDukanDetailsBinding::bind)
    private val viewModel by navGraphViewModels<PartnerDukanViewModel>(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }

    private var indexCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isExistingUser = false
        val text = binding.title.text
        // Index of the second blank in the title; the text before it gets coloured.
        var space = 0
        // indexCount is a field that outlives the view, so it is reset here to count blanks
        // afresh.
        indexCount = 0
        // Only the first two blanks move space; for "Grow your shop today" it stops at 9,
        // colouring "Grow your". With one blank the span ends at it; with none space stays 0 and
        // nothing is coloured.
        for ((index, char) in text.withIndex()) {
            if (indexCount != 2 && char.toString().isBlank()) {
                space = index
                indexCount++
            }
        }

        val spannableString = SpannableStringBuilder(binding.title.text)
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.primary_yonder_600)),
            0,
            space,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.title.text = spannableString
        binding.nextButton.setOnClickListener(TryNowClickListener(this))
    }

}
