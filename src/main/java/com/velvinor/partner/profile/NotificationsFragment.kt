/*
 * Shows the dealer's push and SMS notification switches and keeps them in step with the profile.
 * The view model's _profile LiveData and each switch change all deliver Resource<DealerProfile>
 * values to bindNotifications. That function maps Loading to a spinner with both switches
 * disabled, Success to the profile's checked states, and Failure to a toast followed by
 * navigation. Every observer is tied to viewLifecycleOwner, so it is removed when the view is
 * destroyed.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.profile.databinding.FragmentNotifcationsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationsFragment :
    Hilt_NotificationsFragment(R.layout.fragment_notifcations) {

    private val viewModel: NotificationsViewModel by viewModels()
    private val binding: FragmentNotifcationsBinding by viewBinding(FragmentNotifcationsBinding::bind)

    @Inject
    lateinit var navigation: ProfileNavigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.profile_notifications))

        // Each toggle observes a new LiveData returned by the setter, so repeated taps add one
        // observer per tap for the life of the view.
        binding.mobile.onCheckChanged = { value: Boolean ->
            viewModel.setMobileNotificationsActive(value).observe(
                viewLifecycleOwner,
                { bindNotifications(it) }
            )
        }
        binding.sms.onCheckChanged = { value: Boolean ->
            viewModel.setSmsNotificationsActive(value).observe(
                viewLifecycleOwner,
                { bindNotifications(it) }
            )
        }

        // Supplies the initial switch states and the loading state when the screen opens.
        viewModel._profile.observe(
            viewLifecycleOwner,
            { bindNotifications(it) }
        )
    }


    fun bindNotifications(profileResource: Resource<DealerProfile>) {
        when (profileResource) {
            is Success -> {
                binding.progress.isVisible = false
                binding.mobile.isEnabled = true
                binding.sms.isEnabled = true
                // The checked states come from the returned profile, not from the tap itself, so
                // the switches show whatever the profile data reports.
                binding.mobile.isChecked = profileResource.data.canReceivePush
                binding.sms.isChecked = profileResource.data.canReceiveSms
            }
            is Loading -> {
                // Both switches stay disabled until a Success arrives, which blocks a second
                // toggle while a request is pending.
                binding.progress.isVisible = true
                binding.mobile.isEnabled = false
                binding.sms.isEnabled = false
            }
            is Failure -> {
                // FATAL and RETRY both show a toast and leave the screen. FORBIDDEN instead signs
                // the user out through the main navigation controller.
                when (profileResource.failureType) {
                    FailureType.FATAL -> {
                        showToast(R.string.error_on_action_fatal)
                        findNavController().popBackStack()
                    }
                    FailureType.RETRY -> {
                        showToast(R.string.error_on_action_retry)
                        findNavController().popBackStack()
                    }
                    FailureType.FORBIDDEN -> {
                        showToast(R.string.error_on_action_sign_in)
                        navigation.signOut(requireActivity(), findMainNavController())
                    }
                }
            }
        }
    }
}
