/*
 * Screen for editing a shipping address. When the view is created it wires the address input, the
 * save button and the three drop-down LiveData streams, then starts loading the address. It hands
 * itself to separate observer, listener and action classes, so its view models, binding,
 * navigation and helper methods are public members those classes can reach. Error layouts offer
 * sign-in, retry or leaving the screen, depending on the failure type.
 */
package com.velvinor.partner.address

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.address.databinding.FragmentEditAddressBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.navigation.AddressNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditAddressFragment : Hilt_EditAddressFragment(R.layout.fragment_edit_address) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: AddressNavigation

    val editAddressViewModel: EditAddressViewModel by viewModels()
    val administrativeDivisionViewModel: AdministrativeDivisionViewModel by viewModels()

    val binding: FragmentEditAddressBinding by viewBinding(FragmentEditAddressBinder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts into menu callbacks so onOptionsItemSelected receives the toolbar's home (up)
        // button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the action bar's up button, which pops this fragment's nav controller;
        // any other item falls through to the default handling.
        return if (item.itemId == android.R.id.home) {
            val controller = findNavController()
            controller.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        // The toolbar must become the support action bar before its home button is enabled; if
        // supportActionBar is still null, the safe call skips it.
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)

        // Each tap starts a fresh pin-code lookup and observes the returned LiveData for this
        // view's lifetime.
        binding.addressInput.onAssistantIconClicked = { pinCode ->
            administrativeDivisionViewModel.loadDropDownItemsForPinCode(pinCode)
                .observe(viewLifecycleOwner, EditAddressLocalityObserver(this))
        }
        binding.addressInput.hideLandmarksInput()
        // A changed pin code invalidates everything derived from the old one, so state, district,
        // sub-district and both lists are cleared and input is re-enabled.
        binding.addressInput.onPinCodeChange = {
            binding.addressInput.state = null
            binding.addressInput.district = null
            binding.addressInput.subDistrict = null
            binding.addressInput.bindDistricts(emptyList())
            binding.addressInput.bindSubDistricts(emptyList())
            binding.addressInput.enableInput(true)
        }

        binding.storeButton.setOnClickListener(EditAddressSaveClickListener(this))

        administrativeDivisionViewModel.districtsDropDownItems
            .observe(viewLifecycleOwner, EditAddressDistrictsObserver(this))
        administrativeDivisionViewModel.subDistrictsDropDownItems
            .observe(viewLifecycleOwner, EditAddressSubDistrictsObserver(this))
        administrativeDivisionViewModel.statesDropDownItems
            .observe(viewLifecycleOwner, EditAddressStatesObserver(this))
        // Runs after the three drop-down observers are registered, so those streams are already
        // observed when the address load begins.
        loadAddress()
    }

    /**
     * Hides progress first so the input is usable again, then picks the layout: FORBIDDEN signs
     * out, RETRY dismisses and reloads, FATAL pops back.
     */
    fun showLoadAddressError(failureType: FailureType) {
        hideLoading()
        binding.errorStub.getErrorLayout().apply {
            when (failureType) {
                FailureType.FORBIDDEN -> showForSignIn {
                    navigation.signOut(requireActivity(), findMainNavController())
                }
                FailureType.RETRY -> showForRetry { it.dismiss(); loadAddress() }
                FailureType.FATAL -> showForFatalError { findMainNavController().popBackStack() }
            }
        }
    }


    /**
     * Observes the view model's address for the view lifecycle; the observer also receives that
     * same LiveData.
     */
    fun loadAddress() {
        editAddressViewModel.address.observe(viewLifecycleOwner, EditAddressLoadedObserver(this, editAddressViewModel.address))
    }

    /**
     * Requests drop-down items for the address's district and state; the observer also receives
     * the address itself.
     */
    fun loadAddressDropDownItems(address: ShippingAddress) {
        administrativeDivisionViewModel.loadDropDownItemsForDistrictAndState(address.district, address.state)
            .observe(viewLifecycleOwner, EditAddressDropDownObserver(this, address))
    }

    /**
     * Shows progress and locks both the input and the save button; hideLoading reverses each of
     * the three.
     */
    fun showLoading() {
        binding.progress.isVisible = true
        binding.addressInput.enableInput(false)
        binding.storeButton.isEnabled = false
    }

    fun hideLoading() {
        binding.progress.isVisible = false
        binding.addressInput.enableInput(true)
        binding.storeButton.isEnabled = true
    }
}
