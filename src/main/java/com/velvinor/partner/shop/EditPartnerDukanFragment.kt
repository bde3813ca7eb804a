/*
 * Screen that switches the shared shop view model into edit mode and hands retailer updates to an
 * EditPartnerDukanResourceObserver built around this fragment. The view model is scoped to the
 * partner_dukan_navigation graph, so every fragment in that graph shares one instance and its
 * state, including the edit flag. The error callbacks in this package take this fragment to reach
 * its view model, injected navigation and main nav controller.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentEditPartnerDukanBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditPartnerDukanFragment : Hilt_EditPartnerDukanFragment(R.layout.fragment_edit_partner_dukan) {

    val viewModel: PartnerDukanViewModel by navGraphViewModels(
            navGraphId = R.id.partner_dukan_navigation,
            factoryProducer = { defaultViewModelProviderFactory }
    )
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    val binding by viewBinding(FragmentEditPartnerDukanBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isInEditMode=true
        viewModel.retailer.observe(viewLifecycleOwner, EditPartnerDukanResourceObserver(fragment = this))
    }


}
