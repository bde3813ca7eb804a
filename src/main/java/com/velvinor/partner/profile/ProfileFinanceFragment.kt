/*
 * Sets up the credit screen: it titles the action bar, sends the view model's finance state to
 * FinanceStateObserver and routes pay-button taps to PaymentNavigationClickListener. When the
 * "from_home" argument is true, it also takes over the back button. The viewModel and navigation
 * fields are public because the error actions in this package reach them through the fragment.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.databinding.FragmentProfileFinanceBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFinanceFragment :
    Hilt_ProfileFinanceFragment(R.layout.fragment_profile_finance) {

    /**
     * Scoped to this fragment, so the same instance survives view recreation and its init load
     * runs only once.
     */
    val viewModel: ProfileFinanceViewModel by viewModels()

    val binding by viewBinding(FragmentProfileFinanceBinding::bind)

    @Inject
    lateinit var navigation: ProfileNavigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.profile_your_credit)

        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed, and
        // the latest value is delivered again when a new view is created.
        viewModel._financeState.observe(
            viewLifecycleOwner,
            FinanceStateObserver(this)
        )

        binding.payCreditButton.setOnClickListener(
            PaymentNavigationClickListener(this)
        )

        // When opened from home, back navigates up in the main navigation graph
        if (arguments?.getBoolean("from_home") == true) {
            // Passing this as the owner keeps the callback active only while the fragment is at
            // least started, and it overrides the activity's default back handling.
            requireActivity().onBackPressedDispatcher.addCallback(this, true) {
                findMainNavController().navigateUp()
            }
        }
    }
}
