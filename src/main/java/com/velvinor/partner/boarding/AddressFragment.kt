/*
 * Collects a dealer's postal address during boarding and submits it through the activity-scoped
 * BoardingViewModel to sign up. The state, district and sub-district drop-downs are filled by
 * AdministrativeDivisionViewModel from a pin code, from the device location or from an empty
 * address. Choosing a higher level clears the levels below it. Click listeners, result callbacks
 * and LiveData observers are separate classes that receive this fragment and call back into its
 * public methods. The progress methods work in pairs: each show method disables controls that its
 * matching hide method enables again.
 */
package com.velvinor.partner.boarding

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.DealerProfile
import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.address.AdministrativeDivisionViewModel
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.boarding.databinding.FragmentBoardingAddressBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.location.LocationProvider
import com.velvinor.partner.navigation.BoardingNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddressFragment : Hilt_AddressFragment(R.layout.fragment_boarding_address) {

    @Inject
    lateinit var navigation: BoardingNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and outlives this fragment's view.
     */
    val boardingViewModel: BoardingViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the drop-down data lives only as long as the fragment.
     */
    internal val administrativeDivisionViewModel: AdministrativeDivisionViewModel by viewModels()
    val binding: FragmentBoardingAddressBinding by viewBinding(FragmentBoardingAddressBinding::bind)
    val locationProvider = LocationProvider()

    /**
     * Both launchers are created during construction, since registerForActivityResult must be
     * called before the fragment is created; the location-settings result goes to
     * AddressFragmentLocationResultCallback.
     */
    val locationServiceContract: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), AddressFragmentLocationResultCallback(this))
    /**
     * The permission answer goes to AddressFragmentPermissionResultCallback.
     */
    val locationPermissionContract: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            AddressFragmentPermissionResultCallback(this)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addressInput.apply {
            // Each click starts a new load for the typed pin code and attaches a new observer,
            // tied to the view lifecycle so it is removed when the view is destroyed.
            onAssistantIconClicked = { pinCode ->
                administrativeDivisionViewModel.loadDropDownItemsForPinCode(pinCode)
                    .observe(viewLifecycleOwner, AddressFragmentResourceObserver(this@AddressFragment))
            }
            hideLandmarksInput()
            // A changed pin code invalidates every division selected so far.
            onPinCodeChange = {
                state = null
                district = null
                subDistrict = null
                bindDistricts(emptyList())
                bindSubDistricts(emptyList())
                enableInput(true)
            }
        }

        administrativeDivisionViewModel.apply {
            statesDropDownItems.observe(
                viewLifecycleOwner,
                AddressFragmentStatesObserver(this@AddressFragment)
            )
            districtsDropDownItems.observe(
                viewLifecycleOwner,
                AddressFragmentDistrictsObserver(this@AddressFragment)
            )
            subDistrictsDropDownItems.observe(
                viewLifecycleOwner,
                AddressFragmentSubDistrictsObserver(this@AddressFragment)
            )
        }
        boardingViewModel.apply {
            gstinAddress.observe(viewLifecycleOwner, AddressFragmentGstinObserver(this@AddressFragment))
        }

        binding.nextButton.setOnClickListener(AddressFragmentValidateClickListener(this))
        binding.locationButton.setOnClickListener(AddressFragmentLocationButtonClickListener(this))
    }

    // Selecting a state clears the district and sub-district chosen below it.
    fun bindStatesAction(state: String) {
        binding.addressInput.district = null
        binding.addressInput.subDistrict = null
        administrativeDivisionViewModel.setState(state)
    }

    // Selecting a district clears the sub-district chosen below it.
    fun bindDistrictsAction(district: String) {
        binding.addressInput.subDistrict = null
        administrativeDivisionViewModel.setDistrict(district)
    }

    fun startSignUp() {
        val addressInput = binding.addressInput
        // A fresh LiveData is made per call, so a retry through signUpErrorRetry observes only its
        // own attempt's result.
        val result = MutableLiveData<Resource<DealerProfile>>()
        // Every value read with !! must already be set, or this throws NullPointerException before
        // signUp runs; the outcome arrives through the local LiveData passed in.
        boardingViewModel.signUp(
            pinCode = addressInput.pinCode.toString(),
            addressLane = addressInput.addressLane!!,
            town = addressInput.place!!,
            state = addressInput.state!!,
            subDistrict = addressInput.subDistrict!!,
            district = addressInput.district!!,
            liveData = result
        )
        result.observe(viewLifecycleOwner, AddressFragmentSignUpObserver(this))
    }

    /**
     * RETRY offers a retry that dismisses the error before calling onRetry. FATAL leaves the
     * screen. FORBIDDEN is not expected during boarding, so it crashes.
     */
    fun showContentError(type: FailureType, onRetry: () -> Unit) {
        val errorLayout = binding.errorStub.getErrorLayout()

        when (type) {
            FailureType.RETRY -> {
                errorLayout.showForRetry {
                    it.dismiss()
                    onRetry()
                }
            }
            FailureType.FATAL -> {
                errorLayout.showForFatalError { findNavController().popBackStack() }
            }
            FailureType.FORBIDDEN -> {
                throw IllegalStateException("Unexpected $type while boarding.")
            }
        }
    }

    fun showContentProgress() {
        binding.locationButton.isEnabled = false
        binding.nextButton.isEnabled = false
        // INVISIBLE keeps the button's space in the layout; hideContentProgress reverses every
        // change made here.
        binding.nextButton.visibility = INVISIBLE
        binding.buttonProgress.visibility = VISIBLE
        binding.addressInput.enableInput(false)
    }

    fun hideContentProgress() {
        binding.locationButton.isEnabled = true
        binding.nextButton.isEnabled = true
        binding.nextButton.visibility = VISIBLE
        binding.buttonProgress.visibility = GONE
        binding.addressInput.enableInput(true)
    }

    fun showLocationProgress() {
        binding.locationButton.apply {
            isEnabled = false
            // The button is dimmed as well as disabled; hideLocationProgress restores full alpha.
            alpha = 0.6f
        }
        binding.locationButtonProgress.visibility = VISIBLE
    }

    fun hideLocationProgress() {
        binding.locationButton.apply {
            isEnabled = true
            alpha = 1f
        }
        binding.locationButtonProgress.visibility = GONE
    }

    fun retryLoadingAddress() {
        // Clears the pin code and reloads the drop-downs for an empty address, so each retry
        // starts from scratch rather than from what was typed.
        binding.addressInput.pinCode = null
        administrativeDivisionViewModel.loadDropDownItemsForEmptyAddress()
    }

    /**
     * Returns a reference bound to this fragment, so invoking it with a state name runs
     * bindStatesAction.
     */
    fun stateSelected(): (String) -> Unit = ::bindStatesAction

    fun districtSelected(): (String) -> Unit = ::bindDistrictsAction

    // Every level of the drop-downs reloads from the address entered so far.
    fun retryStatesLoading() = retryLoadingAddress()

    fun retryDistrictsLoading() = retryLoadingAddress()

    fun retrySubDistrictsLoading() = retryLoadingAddress()

    fun signUpErrorRetry() = startSignUp()

    /**
     * Suspends until the fragment is resumed before asking for a location; see
     * requestLocationWhenResumed.
     */
    suspend fun locationPermissionGranted() = requestLocationWhenResumed()
}
