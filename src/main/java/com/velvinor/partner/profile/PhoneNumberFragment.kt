/*
 * Shows the phone-number entry screen of the profile flow. It hides the action bar title and
 * shadow, and enables the next button only while the input holds text. Editing a non-empty number
 * returns the input to its normal look. Its public methods switch the input to an invalid-number
 * message, or re-enable the button and hide its progress indicator.
 */
package com.velvinor.partner.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navGraphViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.databinding.FragmentAddPhoneNumberBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhoneNumberFragment : Hilt_PhoneNumberFragment(R.layout.fragment_add_phone_number) {

    val binding by viewBinding(FragmentAddPhoneNumberBinding::bind)

    // Shared with the rest of the profile navigation graph, created with this fragment's factory
    val editProfileViewModel by navGraphViewModels<EditProfileViewModel>(R.id.profile_navigation) {
        defaultViewModelProviderFactory
    }

    @Inject
    lateinit var navigation: ProfileNavigation

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            elevation = 0f
        }

        prepareTransition()
        binding.phoneNumberLayout.showPhoneInputNormal()

        // The reset is posted, so it runs after this callback returns. An empty field keeps its
        // current state, including any invalid message.
        binding.phoneNumberLayout.onTextChanged = {
            binding.nextButton.isEnabled = !TextUtils.isEmpty(it)
            val phoneNumber = it.toString()
            binding.phoneNumberLayout.post {
                // Leave the invalid state once the number has been edited
                if (phoneNumber.isNotEmpty()) {
                    binding.phoneNumberLayout.showPhoneInputNormal()
                }
            }
        }
        // The listener receives the fragment itself, so it can reach the binding, the view model
        // and the public methods below.
        binding.nextButton.setOnClickListener(AddPhoneNumberClickListener(this))
    }

    fun prepareTransition() {
        // Animates the next layout change under rootView. It is called before each state switch so
        // the switch animates instead of jumping.
        TransitionManager.beginDelayedTransition(binding.rootView)
    }

    fun showPhoneInputInvalidMode() {
        prepareTransition()
        binding.phoneNumberLayout.showPhoneInputInvalid(getString(R.string.boarding_phone_number_invalid))
    }


    fun hideProgress() {
        // Enables the button whatever the field holds, unlike the text-change handler.
        binding.nextButton.setEnabled(true)
        binding.buttonProgress.visibility = View.GONE
    }
}
