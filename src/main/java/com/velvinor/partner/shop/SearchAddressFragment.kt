/*
 * Lets the user choose a shop address by typing a search, tapping a searched or saved result in
 * the list, or using the device's current location. Typed text is stored in queryString and handed
 * to a single search runnable through a main-thread Handler, which debounces it. Location requests
 * pass through the permission launcher and then LocationProvider, whose results either ask to turn
 * on location services, show an error toast, or hand the location to the retailer view model. Both
 * view models are scoped to the partner_dukan_navigation graph, so other screens in that graph see
 * the same instances.
 */
package com.velvinor.partner.shop

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.location.LocationResult
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.asLiveData
import com.velvinor.partner.location.CurrentLocation
import com.velvinor.partner.location.Error
import com.velvinor.partner.location.LocationProvider
import com.velvinor.partner.location.ServiceNotAvailable
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.adapter.ShopLocationAdapter
import com.velvinor.partner.shop.databinding.FragmentSearchAddressBinding
import com.velvinor.partner.shop.model.SavedShopLocationItem
import com.velvinor.partner.shop.model.SearchedLocationItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchAddressFragment : Hilt_SearchAddressFragment(R.layout.fragment_search_address) {

    @Inject
    lateinit var navigation: PartnerDukanNavigation
    /**
     * The two view models are graph-scoped, so they outlive this fragment while the graph is on
     * the back stack; the map screen can then read what is loaded here.
     */
    internal val retailerViewModel by navGraphViewModels<PartnerDukanViewModel>(R.id.partner_dukan_navigation) { defaultViewModelProviderFactory }
    internal val addressesViewModel by navGraphViewModels<SearchAddressViewModel>(R.id.partner_dukan_navigation) { defaultViewModelProviderFactory }
    internal val binding by viewBinding(FragmentSearchAddressBinding::bind)
    /**
     * Runs on the main looper, so the posted search runs on the UI thread and can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Updated in afterTextChanged before the runnable is posted, so the runnable, which is built
     * with this fragment, reads the latest text.
     */
    internal var queryString: String = ""
    /**
     * Kept as one instance so removeCallbacks can cancel an earlier pending post of the same
     * runnable.
     */
    private val searchQuery = SearchAddressFragmentSearchRunnable(this)

    private val locationProvider = LocationProvider()
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. It receives the result of the location-settings prompt;
     * only a non-OK result hides the spinner, and nothing here requests location again after an
     * OK.
     */
    private val locationServiceContract: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                binding.progressBar.visibility = View.GONE
            }
        }
    /**
     * A grant fetches the location and then navigates. A denial shows LocationDialog again, so the
     * user can retry permission or enter the address manually.
     */
    internal val locationPermissionContract: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted ->
            if (isGranted) {
                // whenResumed delays the request until the fragment is resumed, because the
                // permission result can arrive before onResume.
                lifecycleScope.launch {
                    whenResumed {
                        binding.progressBar.visibility = View.VISIBLE
                        requestLocation(navigateOnResult = true)
                    }
                }
            } else {
                LocationDialog.show(
                    fragmentManager = childFragmentManager,
                    onManualButtonClick = ::onManualButtonClick,
                    onPermissionClick = ::onPermissionButtonClick
                )
            }
        }

    /**
     * Each tap creates a new flow that starts at Loading, and the view model fills it. A searched
     * item is resolved by placeId; a saved item is resolved by its town.
     */
    internal val shopLocationAdapter = ShopLocationAdapter { item ->
        binding.progressBar.visibility = View.VISIBLE
        val result = MutableStateFlow<Resource<LocationResult>>(Loading())
        if (item is SearchedLocationItem) {
            addressesViewModel.getLocationByPlaceId(item.placeId, result)
        } else if (item is SavedShopLocationItem) {
            addressesViewModel.getLocationFromAddress(item.town, result)
        }
        // The observer hands the location to the retailer view model, then opens the map once.
        val liveData = result.asLiveData()
        liveData.observe(viewLifecycleOwner, LocationFromPlaceIdObserver(this, liveData))
    }

    /**
     * Collects every result the provider emits. navigateOnResult is false for the automatic
     * request made on start and true when the user asked for it, so only a user request leaves
     * this screen.
     */
    private suspend fun requestLocation(navigateOnResult: Boolean) {
        locationProvider
            .requestCurrentLocation(requireActivity())
            .collect { result ->
                when (result) {
                    is ServiceNotAvailable -> {

                        // The resolution from ServiceNotAvailable opens the system prompt to
                        // enable location. The spinner stays visible and is hidden only when that
                        // prompt returns a non-OK result.
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(result.resolution).build()

                        locationServiceContract.launch(intentSenderRequest)
                    }
                    is Error -> {
                        binding.progressBar.visibility = View.GONE
                        showToast(R.string.error_fatal_message)
                    }
                    is CurrentLocation -> {
                        binding.progressBar.visibility = View.GONE
                        // Loaded before navigating so the map screen already finds the address in
                        // the shared view model.
                        retailerViewModel.loadAddressByLocationResult(result)
                        if (navigateOnResult) {
                            navigateToMapBasedFragment()
                        }
                    }
                    else -> {
                        binding.progressBar.visibility = View.GONE
                        showToast(R.string.error_fatal_message)
                    }
                }
            }
    }

    /**
     * If the previous back-stack entry is mapBasedLocationFragment, popping returns to it rather
     * than stacking a second copy; in any other case the map screen is opened forward.
     */
    internal fun navigateToMapBasedFragment() {
        val navController = NavHostFragment.findNavController(this)
        val previousFragmentPageId = navController.previousBackStackEntry?.destination?.id
        val previousFragmentIsMapBasedFragment =
            previousFragmentPageId == R.id.mapBasedLocationFragment

        if (previousFragmentIsMapBasedFragment) {
            findNavController().popBackStack()
        } else {
            navigation.navigateToMapAddressDetails(findNavController())
        }
    }

    private fun onManualButtonClick() {
        // Choosing manual entry only changes the button label; the search box stays the way to
        // enter the address.
        binding.useLocationInstead.text = getString(R.string.action_use_current_location_instead)
    }


    private fun onPermissionButtonClick() {
        locationPermissionContract.launch(ACCESS_FINE_LOCATION)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the label is set again after returning from another screen
        // while an address is being changed.
        if (retailerViewModel.isChangingAddress) {
            binding.useLocationInstead.text =
                getString(R.string.action_use_current_location_instead)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            useLocationInstead.setOnClickListener {
                lifecycleScope.launch {
                    whenResumed {
                        binding.progressBar.visibility = View.VISIBLE
                        requestLocation(navigateOnResult = true)
                    }
                }
            }
            searchViewLayout.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    crossIcon.visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
            crossIcon.setOnClickListener(SearchAddressFragmentClearClickListener(this@SearchAddressFragment))
            rvAddressItems.layoutManager = LinearLayoutManager(requireContext())
            rvAddressItems.adapter = shopLocationAdapter
        }

        // Without fine-location permission the dialog is shown first. With it, the location is
        // fetched once resumed, without navigating, unless the retailer is in edit mode.
        if (requireActivity().checkCallingOrSelfPermission(ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) {
            LocationDialog.show(
                fragmentManager = childFragmentManager,
                onManualButtonClick = ::onManualButtonClick,
                onPermissionClick = ::onPermissionButtonClick
            )
        } else {
            lifecycleScope.launch {
                whenResumed {
                    if (!retailerViewModel.isInEditMode) {
                        binding.progressBar.visibility = View.VISIBLE
                        requestLocation(navigateOnResult = false)
                    }
                }
            }
        }

        binding.apply {
            searchBox.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    queryString = s.toString()
                    // Debounce: only search once typing pauses
                    handler.removeCallbacks(searchQuery)
                    // Example: typing "a" at 0 ms posts a search for 100 ms. Typing "b" at 50 ms
                    // cancels it and posts again, so a single search for "ab" runs at 150 ms.
                    handler.postDelayed(searchQuery, 100)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

            })

            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed, even if the graph-scoped view model is still alive.
            addressesViewModel._savedAddresses.observe(
                viewLifecycleOwner,
                SearchAddressFragmentLocationObserver(addressesViewModel._savedAddresses, this@SearchAddressFragment)
            )
            searchViewLayout.clearFocus() // Disables auto focus on view initialisation
        }
    }


}
