/*
 * Shows the update page and wires its got-it button to a GotItClickListener that receives this
 * fragment.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.shop.databinding.FragmentUpdatePageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PPDukanUpdateFragment : Hilt_PPDukanUpdateFragment(R.layout.fragment_update_page) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val binding by viewBinding(FragmentUpdatePageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only usable once the view exists, so the listener is attached here rather
        // than earlier.
        binding.gotItButton.setOnClickListener(GotItClickListener(this))
    }
}
