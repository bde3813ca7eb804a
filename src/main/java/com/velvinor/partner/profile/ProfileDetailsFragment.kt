package com.velvinor.partner.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.pelravex.core.OnBoardingContract
import com.velvinor.partner.pelravex.model.PelraVexModel
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.databinding.FragmentProfileDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen that shows details of the user profile.
 * */
@AndroidEntryPoint
class ProfileDetailsFragment : Fragment(R.layout.fragment_profile_details) {

    @Inject
    lateinit var navigation: ProfileNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel: ProfileDetailsViewModel by viewModels()

    private val binding: FragmentProfileDetailsBinding by viewBinding(FragmentProfileDetailsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.more_menu_profile)
        // Tied to the view lifecycle, so updates stop once the view and its binding are destroyed.
        viewModel.profile.observe(viewLifecycleOwner, ::onProfileChanged)
        binding.accountDetailsButtons.editAccountButton.setOnClickListener(::onEditAccountClick)
        binding.accountDetailsButtons.addressesButton.setOnClickListener(::onAddressesClick)
        binding.accountDetailsButtons.notificationsButton.setOnClickListener(::onNotificationsClick)
        binding.signOutButton.setOnClickListener(::onSignOutClick)
    }

    /**
     * Registered as a property initializer so it runs during construction; AndroidX requires
     * registerForActivityResult before the fragment reaches CREATED. A null result skips
     * everything below.
     */
    private val onBoardingFlow: ActivityResultLauncher<PelraVexDetails> =
        registerForActivityResult(OnBoardingContract()) {
            it?.let {
                // After onboarding returns a result, the credit button goes straight to finance.
                // The reload below renders the profile again, and renderProfile then resets this
                // listener from the refreshed finance type.
                binding.accountDetailsButtons.creditButton.setOnClickListener {
                    // Reads the profile current at click time, not the one from when the listener
                    // was set.
                    if (!viewModel.profile.value?.data?.financeInfo?.isFinanceAllowed!!) return@setOnClickListener
                    navigation.navigateTo(
                        ProfileDetailsFragmentDirections.ActionToFinance(),
                        findNavController()
                    )
                }
                viewModel.loadProfile()
                Toast.makeText(
                    this@ProfileDetailsFragment.requireContext(),
                    R.string.pelravex_onboarding_profile_update_for_new_online_credit,
                    Toast.LENGTH_SHORT
                ).show()
            }
            Unit
        }

    private fun bindPelraVexBanner(pelraVexModel: PelraVexModel) {
        binding.pelravexView.apply {
            isVisible = true
            bind(pelraVexModel, false)
            setOnButtonClicked {
                navigation.navigateToPelraVexDetails(this@ProfileDetailsFragment.findMainNavController())
            }
        }
    }

    private fun onEditAccountClick(view: View) {
        analyticsService.logEvent(AccountEvents.AccountDetailsButtonPressedEvent(AccountEvents.EDIT_ACCOUNT))
        navigation.navigateToEditProfileDetails(findNavController())
    }

    private fun onAddressesClick(view: View) {
        analyticsService.logEvent(AccountEvents.AccountDetailsButtonPressedEvent(AccountEvents.ADDRESSES))
        navigation.navigateToEditAddresses(findNavController())
    }

    private fun onNotificationsClick(view: View) {
        analyticsService.logEvent(AccountEvents.AccountDetailsButtonPressedEvent(AccountEvents.NOTIFICATIONS))
        navigation.navigateToNotificationPreferences(findNavController())
    }

    private fun onSignOutClick(view: View) {
        signOut()
    }

    /**
     * SUCCESS expects non-null data and ERROR expects a non-null error.
     */
    private fun onProfileChanged(profileState: Resource<ProfileModel>) {
        when (profileState.status) {
            Resource.Status.LOADING -> showLoading()
            Resource.Status.SUCCESS -> {
                showContent()
                renderProfile(profileState.data!!)
            }
            Resource.Status.ERROR -> showError(profileState.error!!.type)
        }
    }

    private fun showLoading() {
        binding.content.isVisible = false
        binding.progress.isVisible = true
    }

    private fun showError(type: FailureType) {
        val errorLayout = binding.errorStub.errorLayout
        when (type) {
            FailureType.ServerError -> {
                // A server error offers no retry; it only pops the main back stack.
                errorLayout.showForFatalError { findMainNavController().popBackStack() }
            }
            FailureType.NoNetwork -> {
                errorLayout.showForRetry {
                    // Dismisses the error first, then reloads; the LOADING state then shows the
                    // progress view.
                    it.dismiss()
                    viewModel.loadProfile()
                }
            }
            FailureType.SignInError -> {
                errorLayout.showForSignIn {
                    // Uses the main nav controller, while the sign-out button uses this fragment's
                    // own controller.
                    navigation.signOut(requireActivity(), findMainNavController())
                }
            }
        }
    }

    private fun showContent() {
        binding.content.isVisible = true
        binding.progress.isVisible = false
    }

    private fun renderProfile(profileData: ProfileModel) {
        val profile = profileData.info
        // An empty name or company hides its view and sets its text to "".
        binding.profileName.text = if (profile.fullName.isNotEmpty()) {
            binding.profileName.move()
            profile.fullName
        } else {
            binding.profileName.hide()
            ""
        }
        binding.profileCompany.text = if (profile.companyInformation.name.isNotEmpty()) {
            binding.profileCompany.move()
            profile.companyInformation.name
        } else {
            binding.profileCompany.hide()
            ""
        }
        // isInvisible keeps the avatar's layout space when there is no full name.
        binding.avatar.isInvisible = profile.fullName.isEmpty()
        binding.accountDetailsHead.isVisible = true
        profile.loadInto(binding.avatar, AvatarImageSize.PROFILE_DETAILS)
        // Only the first block placed at AccountDetails becomes the banner. If there is none, the
        // banner is hidden.
        val model =
            profileData.financeInfo.pelravexModel.divBlocks.find { it.placement == PelraVexPlacement.AccountDetails }
                ?.let {
                    PelraVexModel(
                        it,
                        financeInfo = profileData.financeInfo
                    )
                }
        if (model == null) binding.pelravexView.isVisible = false else bindPelraVexBanner(model)
        binding.accountDetailsButtons.addressesButton.secondaryText = getString(
            R.string.rbm_add_addresses_x, formatIntegerQuantity(profile.addressesCount)
        )
        // The credit button is shown only when finance is allowed, whichever variant is bound
        // below.
        binding.accountDetailsButtons.creditButton.isVisible = profileData.financeInfo.isFinanceAllowed
        // The onboarding variant needs both the finance flag and an Onboarding type. Every other
        // case gets the plain credit entry.
        if (profileData.financeInfo.isFinanceAllowed && profileData.financeInfo.pelravexModel.type == PelraVexModel.Type.Onboarding) {
            binding.accountDetailsButtons.creditButton.apply {
                primaryText = getString(R.string.pelravex_onboarding_main_heading)
                secondaryText = getString(R.string.pelravex_onboarding_sub_heading)
                showNewText(true)
                setOnClickListener {
                    with(profileData.creditOnBoardingDetails) {
                        // Without onboarding details, the click does nothing.
                        if (this == null) return@with
                        onBoardingFlow.launch(this)
                    }
                }
            }
        } else {
            binding.accountDetailsButtons.creditButton.apply {
                primaryText = getString(R.string.title_credit)
                secondaryText = getString(R.string.rbm_subheading_credit)
                showNewText(false)
                setOnClickListener {
                    // Checks the flag of the profileData captured when this listener was set.
                    if (!profileData.financeInfo.isFinanceAllowed) return@setOnClickListener
                    navigation.navigateTo(
                        ProfileDetailsFragmentDirections.ActionToFinance(),
                        findMainNavController()
                    )
                }
            }
        }
        // A zero count hides the badge. A count of 3 shows the string formatted with "3".
        if (profileData.notificationCount == 0) {
            binding.accountDetailsButtons.notificationsButton.showNewText(false)
        } else {
            binding.accountDetailsButtons.notificationsButton.showNewText(true)
            binding.accountDetailsButtons.notificationsButton.setNewText(
                getString(
                    R.string.notification_preference_new, profileData.notificationCount.toString()
                )
            )
        }
    }

    private fun signOut() {
        val activity = requireActivity()
        navigation.signOut(activity, findNavController())
    }
}
