/*
 * Shows the confirmation page layout and has Hilt inject analytics and navigation services into
 * the fragment. Once the view exists, it wires the upload photo button to a listener that receives
 * this fragment.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentConfirmationPageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConfirmationPageFragment: Hilt_ConfirmationPageFragment(R.layout.fragment_confirmation_page) {

    /**
     * Hilt fills these lateinit fields when the fragment attaches, so they are ready before
     * onViewCreated runs.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    private val binding by viewBinding(FragmentConfirmationPageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener gets the fragment itself, which holds the injected fields.
        binding.uploadPhotoButton.setOnClickListener(ConfirmationPageClickListener(this))
    }
}
