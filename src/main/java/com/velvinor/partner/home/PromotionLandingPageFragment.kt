/*
 * Shows a promotion landing page. It turns on the options menu so the toolbar's home button pops
 * the main navigation back stack. It installs the layout's toolbar as the activity's action bar.
 * It then passes the view model's promotionItem values to a PromotionBannerObserver, bound to the
 * view lifecycle.
 */
package com.velvinor.partner.home

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.home.databinding.FragmentPromotionLandingPageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionLandingPageFragment :
    Hilt_PromotionLandingPageFragment(R.layout.fragment_promotion_landing_page) {

    val binding by viewBinding(FragmentPromotionLandingPageBinding::bind)
    private val viewModel by viewModels<PromotionLandingPageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returns popBackStack's Boolean, so a failed pop reports the item as not handled.
                findMainNavController().popBackStack()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // fragment itself may live on.
        viewModel.promotionItem.observe(viewLifecycleOwner, PromotionBannerObserver(this))
    }
}
