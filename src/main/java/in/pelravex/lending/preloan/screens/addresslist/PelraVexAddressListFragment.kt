/*
 * Shows the saved current or business addresses in a list and lets the user add a new one or tap
 * one to edit it. Module info from the fragment's view model sets addressType or hands navigation
 * off for other modules. Each addressType change relabels the header and fetches the matching
 * list, and the result fills the RecyclerView. A Boolean status on the activity-scoped shared view
 * model can switch the screen to business addresses, and the add tap clears that status before
 * navigating.
 */
package `in`.pelravex.lending.preloan.screens.addresslist

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.preloan.network.AddressListResponse
import `in`.pelravex.lending.preloan.screens.address.viewmodel.AddressViewModel
import `in`.pelravex.lending.preloan.screens.addresslist.adapter.AddressListAdapter
import `in`.pelravex.lending.preloan.screens.addresslist.viewmodel.AddressListViewModel

class PelraVexAddressListFragment : PelraVexBaseFragment<AddressListViewModel>() {

    override val layoutId = R.layout.pelravex_fragment_address_list

    override val viewModelClass = AddressListViewModel::class.java

    /**
     * Scoped to the activity, so every fragment of that activity that gets AddressViewModel this
     * way shares one instance. It is created on first access, which needs an attached fragment
     * because requireActivity throws otherwise.
     */
    private val sharedViewModel: AddressViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
    }

    /**
     * Written by each list response that arrives. It stays false until a list loads, so an add tap
     * before that passes false.
     */
    private var hasBusinessAddress = false

    override fun init() {
        // A Failure result is ignored, so addressType keeps whatever value it already had.
        viewModel.moduleInfo.observe(viewLifecycleOwner, ModuleInfoObserver(this))
    }

    // Address type: 0 = current address, 1 = business address
    inner class ModuleInfoObserver(private val context: Fragment) : Observer<Any> {

        override fun onChanged(it: Any?) {
            when (it) {
                is DataResult.Success<*> -> {
                    // A server module name that matches no ModuleNames constant leads to no
                    // navigation. The cast throws if the data is not a CurrentModuleInfo.
                    val name = (it.data as CurrentModuleInfo).currentModule.moduleName
                    // For example, a moduleName of "BUSINESS_ADDRESS" sets addressType to 1, which
                    // fires AddressTypeListener and loads business addresses. Any other matched
                    // module goes to handleModuleNavigation.
                    when (val moduleName = ModuleNames.values().find { m -> m.name == name } ?: return) {
                        ModuleNames.CURRENT_ADDRESS -> {
                            viewModel.addressType.value = 0
                        }
                        ModuleNames.BUSINESS_ADDRESS -> {
                            viewModel.addressType.value = 1
                        }
                        else -> context.handleModuleNavigation(moduleName)
                    }
                }
                is DataResult.Failure<*> -> {
                }
            }
        }
    }

    override fun setListeners() {
        sharedViewModel.addressStatus.observe(viewLifecycleOwner, BusinessAddressListener())
        viewModel.addressType.observe(viewLifecycleOwner, AddressTypeListener())
        requireView().findViewById<TextView>(R.id.txtAddNewAddress)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The status is cleared only after this null check passes, so an ignored tap
                    // leaves addressStatus untouched.
                    val addressType = viewModel.addressType.value ?: return
                    // BusinessAddressListener ignores false. Clearing the status therefore stops
                    // the old true from forcing business mode again when this view is recreated
                    // and the observer re-registers.
                    sharedViewModel.addressStatus.value = false
                    // addressType must already be set by the module info or by a business status.
                    // Otherwise the tap does nothing.
                    val action = AddressListFragmentDirections.NewAddressDirections(
                        addressType,
                        hasBusinessAddress
                    )
                    val fragment = this@PelraVexAddressListFragment
                    fragment.navigateTo(action)
                }
            })
    }

    inner class AddressTypeListener : Observer<Int> {

        /**
         * Every value other than 1, null included, is treated as the current address.
         */
        override fun onChanged(it: Int?) {

            when (it) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.lblHeader).text = "Business Address"
                    requireView().findViewById<TextView>(R.id.lblDesc).text = "Add your business address"
                    // Each change registers a new observer on the LiveData returned by the getter.
                    // Earlier observers stay registered until the view is destroyed, so a late
                    // result for the previous type can still arrive.
                    viewModel
                        .getBusinessAddresses()
                        .observe(
                            viewLifecycleOwner, BusinessAddressResultObserver(
                                this@PelraVexAddressListFragment,
                                this
                            )
                        )
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.lblHeader).text = "Current Address"
                    requireView().findViewById<TextView>(R.id.lblDesc).text = "Add your current address"
                    viewModel
                        .getCurrentAddresses()
                        .observe(
                            viewLifecycleOwner, CurrentAddressResultObserver(
                                this@PelraVexAddressListFragment,
                                this
                            )
                        )
                }
            }
        }
    }

    inner class CurrentAddressResultObserver(
        private val context: Fragment,
        private val listener: AddressTypeListener
    ) :
        Observer<Any> {

        override fun onChanged(it: Any?) {
            // Drops current-address results once the screen has switched to business, so a slow
            // current fetch cannot replace the business list.
            if (viewModel.addressType.value == 1) return
            when (it) {
                is DataResult.Success<*> -> {
                    val response: AddressListResponse = it.data as AddressListResponse
                    populateAddressList(this@PelraVexAddressListFragment, response)
                }
                is DataResult.Failure<*> -> {
                    // A failure with a null or empty message shows nothing and leaves the
                    // displayed list unchanged.
                    val msg = it.error.message
                    if (!msg.isNullOrEmpty()) {
                        Toast.makeText(context.requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    inner class BusinessAddressResultObserver(
        private val context: Fragment,
        private val listener: AddressTypeListener
    ) :
        Observer<Any> {

        override fun onChanged(it: Any?) {
            when (it) {
                is DataResult.Success<*> -> {
                    // The cast throws if a success carries anything other than an
                    // AddressListResponse.
                    val response: AddressListResponse = it.data as AddressListResponse
                    populateAddressList(this@PelraVexAddressListFragment, response)
                }
                is DataResult.Failure<*> -> {
                    val msg = it.error.message
                    if (!msg.isNullOrEmpty()) {
                        Toast.makeText(context.requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    inner class BusinessAddressListener : Observer<Boolean> {

        override fun onChanged(it: Boolean?) {
            // Null and false are ignored; only true switches the screen to business addresses.
            it?.let {
                if (it) {
                    // While AddressTypeListener is active, this set notifies it even if the value
                    // was already 1. That listener then sets the same labels and calls
                    // getBusinessAddresses with its own observer, so the business list may be
                    // fetched and populated twice.
                    viewModel.addressType.value = 1
                    requireView().findViewById<TextView>(R.id.lblHeader).text = "Business Address"
                    requireView().findViewById<TextView>(R.id.lblDesc).text = "Add your business address"
                    viewModel
                        .getBusinessAddresses()
                        .observe(
                            viewLifecycleOwner, BusinessAddressObserver(
                                this@PelraVexAddressListFragment,
                                this
                            )
                        )
                }
            }
        }
    }

    inner class BusinessAddressObserver(
        private val context: Fragment,
        private val listener: BusinessAddressListener
    ) :
        Observer<Any> {
        override fun onChanged(it: Any?) {
            when (it) {
                is DataResult.Success<*> -> {
                    val response: AddressListResponse = it.data as AddressListResponse
                    populateAddressList(this@PelraVexAddressListFragment, response)
                }
                is DataResult.Failure<*> -> {
                    val msg = it.error.message
                    if (!msg.isNullOrEmpty()) {
                        Toast.makeText(context.requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    /**
     * Builds a new adapter on every result and replaces the previous one. The view state is
     * therefore whatever response arrived last.
     */
    private fun populateAddressList(context: Fragment, response: AddressListResponse) {
        val addresses = response.addresses
        // Taken from whichever response, current or business, was populated most recently.
        hasBusinessAddress = response.hasBusinessAddress
        val adapter = AddressListAdapter()
        adapter.setItems(addresses)
        adapter.notifyDataSetChanged()
        // Position p indexes the addresses list captured from this response. The !! throws if
        // addressType is null at tap time, although this method only runs after a type has been
        // set and a list fetched for it.
        adapter.listener = { _: View, p: Int ->
            val action = AddressListFragmentDirections.EditAddressDirections(
                addresses[p], viewModel.addressType.value!!
            )
            context.navigateTo(action)
        }
        // Every caller passes this fragment as context, so the lookup always uses this fragment's
        // own view.
        val recyclerView = context.requireView().findViewById<RecyclerView>(R.id.rvAddressList)
        recyclerView.adapter = adapter
    }

}
