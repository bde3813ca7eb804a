/*
 * Shows the user's saved addresses in a RecyclerView and turns adapter callbacks into actions.
 * Those actions select a default address, add, edit or delete an address, or recover from a load
 * failure. Selecting an address launches a coroutine in the view model's scope and cancels any
 * earlier one. Its progress comes back through a LiveData that is observed on the view lifecycle.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.adapter.AddressesItemsAdapter
import com.velvinor.partner.profile.databinding.FragmentProfileAddressesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddressesFragment :
    Hilt_AddressesFragment(R.layout.fragment_profile_addresses) {

    val viewModel by viewModels<AddressesViewModel>()
    val binding by viewBinding(FragmentProfileAddressesBinding::bind)

    @Inject
    lateinit var navigation: ProfileNavigation
    /**
     * The adapter is built when the fragment is constructed. Its lambdas read navigation,
     * viewModel and the context only when invoked, which is after injection and view creation.
     * Selection disables the items before starting the request.
     */
    private val adapter = AddressesItemsAdapter(
        onAddressSelected = { layoutPosition ->
            viewModel.enableItems(false)
            selectAddress(layoutPosition)
        },
        onAddNewAddress = {
            navigation.navigateToAddAddress(findMainNavController())
        },
        onAddressDelete = { layoutPosition ->
            val dialog = MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MaterialAlertDialogStyle_Negative
            ).apply {
                setTitle(getString(R.string.profile_address_dialog_delete_title))
                setMessage(getString(R.string.profile_address_dialog_delete_content))
                // Delete sits on the negative button to match the negative dialog style. The
                // listener receives the fragment and the tapped position.
                setNegativeButton(
                    R.string.action_delete,
                    AddressesFragmentDeleteClickListener(
                        this@AddressesFragment,
                        layoutPosition
                    )
                )
                // A null listener still dismisses the dialog, so "no" simply closes it.
                setPositiveButton(R.string.action_no, null)
            }
            dialog.show()
        },
        onAddressEdit = { layoutPosition ->
            navigation.navigateToEditAddress(findMainNavController(), layoutPosition)
        },
        onErrorButtonClicked = { failureType ->
            // Handled by the position of the failure type in its enum
            when (failureType.ordinal) {
                // Reordering that enum changes which branch runs. Ordinals above 2 fall through
                // and do nothing.
                0 -> {
                    findNavController().popBackStack()
                }
                1 -> {
                    viewModel.loadAddresses()
                }
                2 -> {
                    navigation.signOut(requireActivity(), findMainNavController())
                }
            }
        }
    )

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.title = getString(R.string.title_your_addresses)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AddressesFragment.adapter
        }
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, even though the
        // fragment lives on.
        viewModel.addressesItems.observe(viewLifecycleOwner, AddressesListObserver(adapter))
    }

    private fun selectAddress(layoutPosition: Int) {
        // The LiveData starts as Loading, so the observer reports progress before the action posts
        // anything.
        val events = MutableLiveData<Resource<Unit>>(Loading(null))
        // Only the newest selection should finish. A quick second tap cancels the first request.
        viewModel.setDefaultAddressJob?.cancel()
        viewModel.setDefaultAddressJob = viewModel.viewModelScope.launch {
            SelectAddressAction(viewModel, layoutPosition, events).execute(this)
        }
        // LiveData gives a new observer its latest value, so anything posted before this line is
        // still delivered.
        events.observe(viewLifecycleOwner, AddressesFragmentSetDefaultObserver(this))
    }

}
