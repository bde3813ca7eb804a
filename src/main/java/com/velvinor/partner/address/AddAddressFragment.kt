/*
 * Screen for entering a new address whose state, district and sub-district dropdowns are fed by
 * the administrative division view model. onViewCreated wires the address input callbacks and the
 * save button to separate handler classes, observes the three dropdown streams for the view
 * lifecycle, then starts the first load. The binding and view models are public because those
 * handler classes reach them through their owner reference.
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
import com.velvinor.partner.address.databinding.FragmentAddAddressBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.AddressNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddAddressFragment : Hilt_AddAddressFragment(R.layout.fragment_add_address) {

    val binding by viewBinding(FragmentAddAddressBinding::bind)
    val addAddressViewModel by viewModels<AddAddressViewModel>()
    val administrativeDivisionViewModel by viewModels<AdministrativeDivisionViewModel>()

    @Inject
    lateinit var navigation: AddressNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts into menu callbacks so that the toolbar's home button reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button pops this fragment's own nav controller, and any other item falls
            // through to the default handling.
            android.R.id.home -> {
                findNavController().popBackStack()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            // Installs the layout's toolbar as the activity's action bar; the cast above fails if
            // the host activity is not an AppCompatActivity.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        with(binding.addressInput) {
            // Each assistant-icon tap starts a pin-code lookup and attaches a new observer to the
            // returned LiveData for the view lifecycle.
            onAssistantIconClicked = { pinCode ->
                administrativeDivisionViewModel.loadDropDownItemsForPinCode(
                    pinCode = pinCode
                ).observe(viewLifecycleOwner, AddAddressLocalityObserver(this@AddAddressFragment))
            }
            hideLandmarksInput()
            // Editing the pin code invalidates earlier picks: state, district and sub-district are
            // cleared, their lists emptied, and input re-enabled.
            onPinCodeChange = {
                with(this@AddAddressFragment.binding.addressInput) {
                    state = null
                    district = null
                    subDistrict = null
                    bindDistricts(districts = emptyList())
                    bindSubDistricts(subDistricts = emptyList())
                    enableInput(enabled = true)
                }
            }
        }

        binding.storeButton.setOnClickListener(AddAddressSaveClickListener(this))

        administrativeDivisionViewModel.statesDropDownItems.observe(
            viewLifecycleOwner,
            AddAddressStatesObserver(this)
        )
        administrativeDivisionViewModel.districtsDropDownItems.observe(
            viewLifecycleOwner,
            AddAddressDistrictsObserver(this)
        )
        administrativeDivisionViewModel.subDistrictsDropDownItems.observe(
            viewLifecycleOwner,
            AddAddressSubDistrictsObserver(this)
        )

        // Starts the initial dropdown load for a blank address once all three observers are
        // registered.
        administrativeDivisionViewModel.loadDropDownItemsForEmptyAddress()
    }

    fun hideLoading() = with(binding) {
        progress.isVisible = false
        addressInput.enableInput(enabled = true)
        storeButton.isEnabled = true
    }

    /**
     * Disables the input and the save button while work runs, so no edits or second save happen
     * until hideLoading.
     */
    fun showLoading() = with(binding) {
        progress.isVisible = true
        addressInput.enableInput(enabled = false)
        storeButton.isEnabled = false
    }

    fun hideDistrictsError() {
        binding.addressInput.districtError = null
    }
}
