/*
 * Displays the checkout address list in a RecyclerView and routes each row action. Selecting a row
 * goes to the view model. Add and edit go through CheckoutNavigation, and edit also logs an event
 * to Firebase and MoEngage. Error buttons go back, reload or sign out. Both view models are
 * activity-scoped, so their state is shared with other fragments of the same activity. When
 * another screen sets ADDRESS_ID on this back stack entry's saved state, the list reloads.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.checkout.adapter.AddressItemsAdapter
import com.velvinor.partner.checkout.databinding.FragmentCheckoutAddressesBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.CheckoutNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddressesFragment : Hilt_AddressesFragment(R.layout.fragment_checkout_addresses) {

    /**
     * Scoped to the activity, so the selected address outlives this fragment's view and can be
     * read by later checkout screens.
     */
    val viewModel: AddressesViewModel by activityViewModels()
    internal val orderViewModel: OrderSummaryViewModel by activityViewModels()

    @Inject
    lateinit var navigation: CheckoutNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    val binding by viewBinding(FragmentCheckoutAddressesBinding::bind)
    /**
     * Built when the fragment is constructed, so its callbacks capture this fragment. The value
     * the adapter passes to the edit callback is logged under user_id and also handed to the edit
     * screen.
     */
    internal val adapter = AddressItemsAdapter(
        onAddressSelected = { addressId -> viewModel.selectAddress(addressId) },
        onErrorButtonClicked = ::onErrorButtonClick,
        onAddButtonClicked = {
            navigation.navigateToAddAddress(findMainNavController())
        },
        onEditButtonClicked = {
            with(analyticsService) {
                firebaseAnalytics.logEvent("edit_address") {
                    param("user_id", it.toString())
                }
                val properties = Properties()
                properties.addAttribute("user_id", it)
                moEngageAnalytics.moEHelper.trackEvent("edit_address", properties)
            }

            navigation.navigateToEditAddress(findMainNavController(), it)
        }
    )

    /**
     * Enabled from creation, so while it is registered it always pops the main nav controller
     * instead of the activity's default back handling.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            findMainNavController().popBackStack()
        }
    }

    // Failure types by declaration order: go back, retry loading, sign out
    private fun onErrorButtonClick(type: FailureType) {
        when (type.ordinal) {
            0 -> findMainNavController().popBackStack()
            1 -> viewModel.loadAddresses()
            2 -> navigation.signOut(
                requireActivity(),
                findMainNavController()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the host activity is not an AppCompatActivity.
        val supportActionBar = (requireActivity() as AppCompatActivity)
        supportActionBar.supportActionBar?.title = getString(R.string.title_select_address)
        supportActionBar.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_back)

        setupView()

        viewModel.addressesItems.observe(viewLifecycleOwner, AddressItemsObserver(adapter))
        // Only a change in the selected id triggers a full adapter redraw, so repeated emissions
        // of the same id do not rebind every row.
        viewModel.selectedShippingAddressId.distinctUntilChanged()
            .observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.selectedShippingAddressId.observe(viewLifecycleOwner, AddressesListObserver(this))

        findMainNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.let { savedStateHandle ->
                savedStateHandle.getLiveData<Int>("ADDRESS_ID").observe(viewLifecycleOwner) {
                    // The key is removed after reloading, so a later getLiveData for it starts
                    // empty and does not replay a stale id.
                    viewModel.loadAddresses()
                    savedStateHandle.remove<Int>("ADDRESS_ID")
                }
            }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so view
        // recreation does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPress)
    }

    private fun setupView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The checkout button stays hidden on this screen.
        binding.checkoutButton.isVisible = false
    }
}
