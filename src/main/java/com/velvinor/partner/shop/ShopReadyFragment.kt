/*
 * Shows the shop-ready screen with the layout's toolbar as the activity's action bar. Its done
 * button asks the view model to record the boarding and then navigates to the shop profile start
 * through the main navigation controller.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ShopNavigation
import com.velvinor.partner.shop.databinding.FragmentShopReadyBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Tells the user that the claimed shop is ready; done records the boarding and opens the shop
 * profile.
 */
@AndroidEntryPoint
class ShopReadyFragment : Hilt_ShopReadyFragment(R.layout.fragment_shop_ready) {

    @Inject
    lateinit var navigation: ShopNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val binding by viewBinding(FragmentShopReadyBinding::bind)
    private val viewModel: ShopReadyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the host activity is an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        // Sets a one-space title, so the action bar shows no visible text.
        activity.supportActionBar?.setTitle(" ")
        binding.doneButton.setOnClickListener {
            // Called before navigating, so the request is made while this fragment is still the
            // current screen.
            viewModel.updateUserIsBoarded()
            navigation.navigateToStartShopProfile(findMainNavController())
        }
    }
}
