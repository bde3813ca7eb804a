/*
 * First boarding screen: it inflates its layout by resource ID, binds the view, and hands the
 * join-now button's clicks to a separate listener that receives this fragment.
 */
package com.velvinor.partner.boarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.boarding.databinding.FragmentBenefitsBinding
import com.velvinor.partner.navigation.BoardingNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BenefitsFragment : Hilt_BenefitsFragment(R.layout.fragment_benefits) {

    @Inject
    lateinit var analyticsService: AnalyticsService
    @Inject
    lateinit var navigation: BoardingNavigation

    /**
     * The binding is created from the fragment's existing view with FragmentBenefitsBinding::bind,
     * not inflated here.
     */
    private val binding: FragmentBenefitsBinding by viewBinding(FragmentBenefitsBinding::bind)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener gets this fragment, which lets it reach the injected navigation and
        // analytics fields.
        binding.joinNowButton.setOnClickListener(BenefitsFragmentConfirmClickListener(this))
    }
}
