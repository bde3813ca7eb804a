/*
 * Shows a confirmation screen whose only exits lead home: the "got it" button and the system back
 * press both call navigateToHome on the injected CheckoutNavigation with the main nav controller.
 * When the view is created, the action bar title is cleared and its up indicator is swapped for a
 * close icon. The back callback is registered against the view lifecycle, so it stops intercepting
 * once the view is destroyed.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.velvinor.lib_ui.utils.viewBinding
import com.ocd.salesbee.R
import com.velvinor.partner.checkout.databinding.FragmentRequestConfirmationBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.CheckoutNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RequestConfirmationFragment :
    Hilt_RequestConfirmationFragment(R.layout.fragment_request_confirmation) {

    @Inject
    lateinit var navigation: CheckoutNavigation

    private val binding: FragmentRequestConfirmationBinding by viewBinding(FragmentRequestConfirmationBinding::bind)

    /**
     * Enabled from construction, so while registered it takes every back press instead of letting
     * the activity pop the back stack.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigation.navigateToHome(findMainNavController())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into options-menu callbacks, which include the action bar's home item
        // shown with the close icon.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            supportActionBar?.title = ""
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
        }
        binding.gotItButton.setOnClickListener {
            navigation.navigateToHome(findMainNavController())
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a re-created view adds it afresh.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPress)
    }
}
