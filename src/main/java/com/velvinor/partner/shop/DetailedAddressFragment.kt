/*
 * Drives a screen that prefills an editable full-address field, shows a button to change location
 * and keeps the next button enabled only while that field has text. It shares
 * PartnerDukanViewModel with the other fragments of the partner_dukan_navigation graph, reading
 * the resolved address, current location and edit-mode flags and writing retailerStreetAddress
 * back. updateAddress turns the address's state into a code, launches stageAddress on the view
 * model's scope, then either saves retailer data and observes the result or logs analytics and
 * moves on to information review. The error-layout actions in this package call back into this
 * fragment.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.location.CurrentLocation
import com.velvinor.partner.location.ManualLocation
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentDetailedAddressBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DetailedAddressFragment :
    Hilt_DetailedAddressFragment(R.layout.fragment_detailed_address) {

    /**
     * Scoped to the partner_dukan_navigation graph, so every fragment in that graph gets this same
     * instance and the state it holds.
     */
    val viewModel: PartnerDukanViewModel by navGraphViewModels(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    val binding by viewBinding(FragmentDetailedAddressBinding::bind)

    override fun onResume() {
        super.onResume()
        // Only an existing user in edit mode gets the save-and-process label; every other flag
        // combination shows the plain next label.
        binding.nextButton.text = if (viewModel.isInEditMode && viewModel.isExistingUser)
            getString(R.string.action_save_and_process) else getString(R.string.action_next)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addressView.changeLocation.setOnClickListener(
            DetailedAddressSearchClickListener(
                this
            )
        )
        binding.nextButton.setOnClickListener(
            DetailedAddressClickListener(
                this
            )
        )
        // Blank input disables next, e.g. a field holding only spaces gives isNotBlank() false;
        // the listener is set before the prefill below.
        binding.fullAddressLayout.onTextChanged = {
            binding.nextButton.isEnabled = binding.fullAddressLayout.getText().isNotBlank()
        }
        binding.fullAddressLayout.setText(viewModel.retailerStreetAddress)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when the view is recreated.
        viewModel.updateStateAndCity.observe(
            viewLifecycleOwner, DetailedAddressPairObserver(
                this
            )
        )
    }

    /**
     * Shows the fatal-error toast when the view model has no address or its state has no code.
     * Otherwise it stores the typed address, stages it and then either saves or navigates.
     * RetryUpdateAction calls it again after dismissing an error layout.
     */
    fun updateAddress() {
        // Becomes true only after the address exists and its state yields a code; it chooses
        // between the toast and the save or navigate branch.
        var success = false
        viewModel.address?.also { address ->
            val state = address.state
            // Two-letter code of the address' state; unknown states are logged and yield null
            val stateCode = when (state) {
                "Kerala" -> "KL"
                "Andaman and Nicobar Islands" -> "AN"
                "Odisha" -> "OD"
                "Haryana" -> "HR"
                "Orissa" -> "OR"
                "Punjab" -> "PB"
                "Lakshadweep" -> "LD"
                "Sikkim" -> "SK"
                "Meghalaya" -> "ML"
                "Manipur" -> "MN"
                "Andhra Pradesh" -> "AP"
                "Telangana" -> "TG"
                "Mizoram" -> "MZ"
                "Jammu and Kashmir" -> "JK"
                "Chhattisgarh" -> "CG"
                "Tamil Nadu " -> "TN"
                "Himachal Pradesh" -> "HP"
                "West Bengal" -> "WB"
                "Madhya Pradesh" -> "MP"
                "Dadra and Nagar Haveli" -> "DH"
                "Jharkhand" -> "JH"
                "Uttarakhand" -> "UK"
                "Chandigarh" -> "CH"
                "Tamil Nadu" -> "TN"
                "Goa" -> "GA"
                "Assam" -> "AS"
                "Bihar" -> "BR"
                "Delhi" -> "DL"
                "Uttar Pradesh" -> "UP"
                "Karnataka" -> "KA"
                "Pondicherry" -> "PY"
                "Tripura" -> "TR"
                "Maharashtra" -> "MH"
                "Arunachal Pradesh" -> "AR"
                "Daman and Diu " -> "DD"
                "Tripura " -> "TR"
                "Nagaland" -> "NL"
                "Rajasthan" -> "RJ"
                "Gujarat" -> "GJ"
                else -> {
                    Timber.e(IllegalArgumentException("No state code found for '$state'."))
                    null
                }
            }
            if (stateCode != null) {
                success = true
                val fullAddress = binding.fullAddressLayout.getText()
                viewModel.retailerStreetAddress = fullAddress

                // City falls back to district when subDistrict is null or blank, e.g. subDistrict
                // " " with district "Pune" gives "Pune".
                val city = address.subDistrict?.takeIf {
                    it.isNotBlank()
                } ?: address.district
                // Coordinates come from a device fix or a manually chosen point; any other value,
                // including null, is sent as 0.0, 0.0.
                val (latitude, longitude) = when (val location = viewModel.currentlocation) {
                    is CurrentLocation -> Pair(location.location.latitude, location.location.longitude)
                    is ManualLocation -> Pair(location.lat, location.lng)
                    else -> Pair(0.0, 0.0)
                }

                // Launched on the view model's scope, so staging is not tied to this fragment's
                // view, and it is not awaited: the branch below runs at once.
                viewModel.viewModelScope.launch {
                    viewModel.stageAddress(
                        city = city,
                        address = address,
                        latitude = latitude,
                        longitude = longitude,
                        stateCode = stateCode,
                        fullAddress = fullAddress,
                    )
                }
            }
        }
        if (success) {
            // The LiveData from updateRetailerData is passed to DetailedAddressResourceObserver
            // along with this fragment, and is observed on the view lifecycle.
            if (viewModel.isInEditMode && viewModel.isExistingUser) {
                val data = viewModel.updateRetailerData()
                data.observe(viewLifecycleOwner,
                    DetailedAddressResourceObserver(
                        data,
                        this
                    )
                )
            } else {
                //firebase
                analyticsService.firebaseAnalytics.logEvent("pd_next_shop_location", Bundle())
                //moengage
                analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_next_shop_location", Properties())
                navigation.navigateToInformationReview(NavHostFragment.findNavController(this))
            }
        } else {
            showToast(R.string.error_fatal_message)
        }
    }
}
