/*
 * Shows the shop-requested screen with the layout's toolbar as the activity's action bar; the
 * continue button pops the main navigation controller's back stack.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.shop.databinding.FragmentShopRequestedBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown after a successful shop claim: the shop is requested and waits for review. Continue
 * leaves the screen.
 */
@AndroidEntryPoint
class ShopRequestedFragment : Hilt_ShopRequestedFragment(R.layout.fragment_shop_requested) {

    private val binding by viewBinding(FragmentShopRequestedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the host is an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        // A one-space title leaves the action bar without visible text.
        activity.supportActionBar?.setTitle(" ")
        binding.continueButton.setOnClickListener {
            // Pops the controller that findMainNavController returns; its Boolean result is
            // ignored.
            findMainNavController().popBackStack()
        }
    }
}
