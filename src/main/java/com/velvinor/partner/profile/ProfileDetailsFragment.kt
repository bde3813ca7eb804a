/*
 * Shows the user's profile screen and hands its events to small helper classes that each receive
 * this fragment. onViewCreated sets the action bar title, observes the view model's profile data
 * with DealerProfileObserver, and wires the four buttons to their click listeners. The fragment's
 * public methods switch the screen between loading, content, error and banner states. The
 * onboarding launcher is created during construction, and its result goes to
 * PelraVexCreditResultCallback.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.pelravex.core.OnBoardingContract
import com.velvinor.partner.pelravex.model.PelraVexModel
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.databinding.FragmentProfileDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen that shows details of the user profile.
 * */
@AndroidEntryPoint
class ProfileDetailsFragment : Hilt_ProfileDetailsFragment(R.layout.fragment_profile_details) {

    /**
     * Used to open the PelraVex details screen and to sign out.
     */
    @Inject
    lateinit var navigation: ProfileNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    val viewModel: ProfileDetailsViewModel by viewModels()

    val binding: FragmentProfileDetailsBinding by viewBinding(FragmentProfileDetailsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.more_menu_profile)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the observer cannot reach a binding that no longer exists.
        viewModel._profile.observe(viewLifecycleOwner, DealerProfileObserver(this))
        binding.accountDetailsButtons.editAccountButton.setOnClickListener(EditProfileClickListener(this))
        binding.accountDetailsButtons.addressesButton.setOnClickListener(AddressesClickListener(this))
        binding.accountDetailsButtons.notificationsButton.setOnClickListener(NotificationsClickListener(this))
        binding.signOutButton.setOnClickListener(SignOutClickListener(this))
    }

    /**
     * Registered as a property initializer so it runs during construction; AndroidX requires
     * registerForActivityResult before the fragment reaches CREATED.
     */
    val onBoardingFlow: ActivityResultLauncher<PelraVexDetails> =
        registerForActivityResult(OnBoardingContract(), PelraVexCreditResultCallback(this))

    /**
     * Makes the banner visible, binds it to the model, and sets its button to open the PelraVex
     * details through the main nav controller.
     */
    fun bindPelraVexBanner(pelraVexModel: PelraVexModel) {
        binding.pelravexView.apply {
            isVisible = true
            bind(pelraVexModel, false)
            onButtonClicked = {
                navigation.navigateToPelraVexDetails(this@ProfileDetailsFragment.findMainNavController())
            }
        }
    }

    /**
     * Mirrors showContent: after either call, exactly one of content and progress is visible.
     */
    fun showLoading() {
        binding.content.isVisible = false
        binding.progress.isVisible = true
    }

    /**
     * Each failure type gets its own error layout: FATAL leaves the screen by popping the back
     * stack, RETRY closes the error and reloads, and FORBIDDEN signs the user out.
     */
    fun showError(type: FailureType) {
        val errorLayout = binding.errorStub.getErrorLayout()
        when (type) {
            FailureType.FATAL -> {
                errorLayout.showForFatalError { findMainNavController().popBackStack() }
            }
            FailureType.RETRY -> {
                errorLayout.showForRetry {
                    it.dismiss()
                    // This only starts a new load and changes no views itself.
                    viewModel.loadProfile()
                }
            }
            FailureType.FORBIDDEN -> {
                errorLayout.showForSignIn {
                    navigation.signOut(requireActivity(), findMainNavController())
                }
            }
        }
    }

    fun showContent() {
        binding.content.isVisible = true
        binding.progress.isVisible = false
    }
}
