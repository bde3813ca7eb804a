/*
 * Lets the user review and edit a stored address for KYC, then submits the edited address. init
 * shows a progress bar and observes the saved address. AddressDataObserver fills the form and
 * chooses between free-text city and state fields or state and city spinners. It then attaches a
 * pin code watcher whose lookups fill in city and state. Picking a state loads that state's
 * cities. The Next button validates the form and submits it. The observers share three pieces of
 * state: isDropdownMode, selectedCity and the lazily set stateSpinnerAdapter.
 */
package `in`.pelravex.lending.kyc.screens.address

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.kyc.network.DropDownItem
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import `in`.pelravex.lending.kyc.network.PinCodeDetails
import `in`.pelravex.lending.kyc.screens.address.adapter.DropDownAdapter
import `in`.pelravex.lending.kyc.screens.address.viewmodel.AddressViewModel
import java.util.Locale

class PelraVexAddressVerificationFragment :
    PelraVexBaseFragment<AddressViewModel>() {

    /**
     * The base fragment uses this layout and view model class to build the screen.
     */
    override val layoutId: Int = R.layout.pelravex_fragment_address_verification

    override val viewModelClass: Class<AddressViewModel> = AddressViewModel::class.java

    /**
     * Set from the loaded address's showDropdown flag. It decides whether city and state come from
     * the spinners or from the edit texts, both when filling the form and when validating and
     * submitting it.
     */
    private var isDropdownMode: Boolean = false

    /**
     * A city name taken from a pin code lookup. The state spinner's selection listener passes it
     * to loadCities so the matching city can be preselected once the city list arrives.
     */
    private var selectedCity: String? = null

    /**
     * Assigned only when the state list loads successfully. Until then, reading it would throw, so
     * any reader must first check isStateListLoaded.
     */
    private lateinit var stateSpinnerAdapter: DropDownAdapter

    private fun isStateListLoaded(): Boolean = ::stateSpinnerAdapter.isInitialized

    override fun init() {
        "Address proof review edit".trackEvent(requireContext())
        setHasOptionsMenu(true)
        // The progress bar stays visible until AddressDataObserver gets either a success or a
        // failure.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        viewModel.addressData().observe(viewLifecycleOwner, AddressDataObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fills the form from the stored address. In dropdown mode it hides the city and state edit
     * texts and shows the spinners instead.
     */
    private class AddressDataObserver(private val fragment: PelraVexAddressVerificationFragment) : Observer<DataResult<KycAddressVerificationRequest>> {
        override fun onChanged(result: DataResult<KycAddressVerificationRequest>) {
            if (result is DataResult.Success) {
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                val details: KycAddressVerificationRequest = result.data
                fragment.requireView().findViewById<AppCompatEditText>(R.id.edtAddress1).setText(details.line1)
                fragment.requireView().findViewById<AppCompatEditText>(R.id.edtAddress2).setText(details.line2)
                fragment.requireView().findViewById<AppCompatEditText>(R.id.edtPinCode).setText(details.pincode)
                fragment.isDropdownMode = details.showDropdown
                if (fragment.isDropdownMode) {
                    val city = details.city
                    val state = details.state
                    setVisibilities(
                        View.GONE,
                        fragment.requireView().findViewById(R.id.edtCity),
                        fragment.requireView().findViewById(R.id.edtState)
                    )
                    setVisibilities(
                        View.VISIBLE,
                        fragment.requireView().findViewById(R.id.rlSpinnerCity),
                        fragment.requireView().findViewById(R.id.rlSpinnerState)
                    )
                    // The state list is requested in dropdown mode only. The stored state name is
                    // passed along so the observer can preselect it.
                    fragment.viewModel.getDropdownItems("state")
                        .observe(fragment.viewLifecycleOwner, StateListObserver(fragment, state))
                    // Cities are requested up front only when a state is already known. Otherwise
                    // they load later, when the user picks a state.
                    if (!state.isNullOrEmpty()) {
                        fragment.loadCities(city, state)
                    }
                } else {
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.edtCity).setText(details.city)
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.edtState).setText(details.state)
                }
                // The watcher is attached after the pin code text is set at the top of this
                // branch. As a result, the prefilled pin code does not start a lookup, and only
                // later edits do.
                fragment.requireView().findViewById<AppCompatEditText>(R.id.edtPinCode)
                    .addTextChangedListener(PinCodeWatcher(fragment))
            } else if (result is DataResult.Failure) {
                // The watcher is attached even when loading fails, so the user can still type a
                // pin code and get city and state filled in.
                fragment.requireView().findViewById<AppCompatEditText>(R.id.edtPinCode)
                    .addTextChangedListener(PinCodeWatcher(fragment))
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
    }

    /**
     * Builds the state spinner from the fetched list and optionally selects the state that was
     * stored with the address.
     */
    private class StateListObserver(private val fragment: PelraVexAddressVerificationFragment, private val initialStateName: String?) :
        Observer<DataResult<ArrayList<DropDownItem>>> {
        override fun onChanged(result: DataResult<ArrayList<DropDownItem>>) {
            if (result is DataResult.Success) {
                val list = result.data
                // placeholder entry shown before a state is chosen
                val dropDownItem = DropDownItem("blank", "Select a state..")
                // The placeholder takes position 0, so real states start at position 1. Validation
                // treats position 0 as "nothing chosen".
                list.add(0, dropDownItem)
                fragment.stateSpinnerAdapter = DropDownAdapter(fragment.requireContext(), list)
                fragment.requireView().findViewById<AppCompatSpinner>(R.id.spnState).adapter = fragment.stateSpinnerAdapter
                if (!initialStateName.isNullOrEmpty()) {
                    // The name is matched ignoring case, and the last match wins if the same name
                    // appears more than once. The match is then turned back into a list position
                    // for the spinner.
                    val dropDown = list.findLast { f: DropDownItem ->
                        f.name.equals(initialStateName, true)
                    }
                    val selectedPosition = list.indexOf(dropDown)
                    fragment.requireView().findViewById<AppCompatSpinner>(R.id.spnState).setSelection(selectedPosition)
                }
            } else if (result is DataResult.Failure) {
                fragment.showToast(result.error.message.toString())
            }
        }
    }

    /**
     * Fetches the cities for the given state and observes the result with the view lifecycle
     * owner. On success it shows the city label and group; on failure it hides them. This runs
     * both from the initial load and from every state spinner selection, and each call adds a new
     * observer.
     */
    private fun loadCities(city: String?, state: String?) {
        viewModel.getDropdownItems("city", state).observe(viewLifecycleOwner) { result ->
            if (result is DataResult.Success) {
                val citySpn: TextView = requireView().findViewById(R.id.lblCity)
                val cityContainer: LinearLayout = requireView().findViewById(R.id.cityGroup)
                setVisibilities(View.VISIBLE, citySpn, cityContainer)
                val list = result.data
                // placeholder entry shown before a city is chosen
                val dropDownItem = DropDownItem("blank", "Select a city..")
                // As with states, position 0 is the placeholder, so selecting index 0 means no
                // city is chosen.
                list.add(0, dropDownItem)
                val cityAdapter = DropDownAdapter(requireContext(), list)
                val spnCity = requireView().findViewById<AppCompatSpinner>(R.id.spnCity)
                spnCity.adapter = cityAdapter
                if (!city.isNullOrEmpty()) {
                    // The comparison lowercases both names with the default locale. For example,
                    // "pune" matches an item named "Pune".
                    val dropDown = list.findLast { f: DropDownItem ->
                        f.name.lowercase(Locale.getDefault()) == city.lowercase(Locale.getDefault())
                    }
                    val selectedPosition = list.indexOf(dropDown)
                    spnCity.setSelection(selectedPosition)
                }
            } else if (result is DataResult.Failure) {
                val citySpn: TextView = requireView().findViewById(R.id.lblCity)
                val cityContainer: LinearLayout = requireView().findViewById(R.id.cityGroup)
                setVisibilities(View.GONE, citySpn, cityContainer)
            }
        }
    }

    /**
     * Watches the pin code field and starts a lookup each time its text reaches exactly six
     * characters.
     */
    private class PinCodeWatcher(private val fragment: PelraVexAddressVerificationFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Shorter or longer text does nothing. For example, typing "56001" starts no request,
            // while "560011" does. Each time the text becomes six characters long, a new lookup
            // and observer are registered.
            if (s != null && s.length == 6) {
                fragment.viewModel.getPinCodeDetails(s.toString())
                    .observe(fragment.viewLifecycleOwner, PinCodeLookupObserver(fragment, this))
            }
        }

        /**
         * Applies a pin code lookup to the form. The fragment field is typed as a plain Fragment,
         * so the screen's own state is reached through watcher.fragment instead.
         */
        private class PinCodeLookupObserver(
            private val fragment: Fragment,
            private val watcher: PinCodeWatcher
        ) : Observer<DataResult<PinCodeDetails>> {
            override fun onChanged(result: DataResult<PinCodeDetails>) {
                if (result is DataResult.Success) {
                    val pincodeDetails = result.data
                    // In free-text mode, the looked-up city and state simply overwrite the edit
                    // texts.
                    if (!watcher.fragment.isDropdownMode) {
                        watcher.fragment.requireView().findViewById<AppCompatEditText>(R.id.edtCity).setText(pincodeDetails.city)
                        watcher.fragment.requireView().findViewById<AppCompatEditText>(R.id.edtState).setText(pincodeDetails.state)
                    } else {
                        if (pincodeDetails.state.isNotEmpty()) {
                            // The city is stored before the state is selected. Changing the state
                            // spinner triggers onItemSelected, which calls loadCities with this
                            // city so it can be preselected.
                            watcher.fragment.selectedCity = pincodeDetails.city
                            val stateSpn =
                                watcher.fragment.requireView().findViewById<AppCompatSpinner>(R.id.spnState)
                            // stateSpinnerAdapter is lateinit, so this needs the state list to
                            // have loaded first; before that, the selection is skipped.
                            if (!watcher.fragment.isStateListLoaded()) return
                            val items = watcher.fragment.stateSpinnerAdapter.items
                            // This match uses the first item with the same lowercased name. The
                            // state loaders, by contrast, use the last match.
                            val dropDown = items.firstOrNull { f: DropDownItem ->
                                f.name.lowercase(Locale.getDefault()) == pincodeDetails.state.lowercase(Locale.getDefault())
                            }
                            val selectedPosition = items.indexOf(dropDown)
                            stateSpn.setSelection(selectedPosition)
                        } else {
                            // An empty state from the lookup resets the spinner to the
                            // placeholder.
                            watcher.fragment.requireView().findViewById<AppCompatSpinner>(R.id.spnState)
                                .setSelection(0)
                        }
                    }
                } else if (result is DataResult.Failure) {
                    if (!result.error.message.isNullOrEmpty()) {
                        fragment.showToast(result.error.message.toString())
                    }
                    // In dropdown mode, a failed lookup also resets the state spinner to the
                    // placeholder.
                    if (watcher.fragment.isDropdownMode) {
                        watcher.fragment.requireView().findViewById<AppCompatSpinner>(R.id.spnState).setSelection(0)
                    }
                }
            }
        }
    }

    /**
     * Wires the Next button, which validates and submits, and the state spinner, which reloads
     * cities on every selection.
     */
    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            // The checks run in order, and the first failing one shows its error and leaves
            // addressValid false. Only the dropdown branch and the final else can set it to true.
            var addressValid = false
            fun editText(id: Int) = requireView().findViewById<AppCompatEditText>(id)
            if (editText(R.id.edtAddress1).text.isNullOrEmpty()) {
                editText(R.id.edtAddress1).error = "Please enter a valid address"
            } else if (editText(R.id.edtAddress1).text!!.length < 6) {
                editText(R.id.edtAddress1).error = "Address cannot be less that 6 characters"
            } else if (editText(R.id.edtAddress2).text.isNullOrEmpty()) {
                editText(R.id.edtAddress2).error = "Please enter a valid address"
            } else if (isDropdownMode && editText(R.id.edtPinCode).text?.length == 6) {
                addressValid = true
                val selectSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spnState).selectedItemPosition
                val citySelectedSpinnerPosition = requireView().findViewById<AppCompatSpinner>(R.id.spnCity).selectedItemPosition
                // Position 0 is the placeholder, and a negative value means nothing is selected.
                // Both count as no state chosen, and the city is checked only after a valid state.
                if (selectSpinner <= 0) {
                    addressValid = false
                    requireView().findViewById<TextView>(R.id.txtStateError).isVisible = true
                } else {
                    requireView().findViewById<TextView>(R.id.txtStateError).isVisible = false
                    if (citySelectedSpinnerPosition <= 0) {
                        addressValid = false
                        requireView().findViewById<TextView>(R.id.txtCityError).isVisible = true
                    } else {
                        requireView().findViewById<TextView>(R.id.txtCityError).isVisible = false
                    }
                }
            } else if (editText(R.id.edtCity).text.isNullOrEmpty() && isDropdownMode.not()) {
                editText(R.id.edtCity).error = "Please enter a valid City"
            } else if (editText(R.id.edtState).text.isNullOrEmpty() && isDropdownMode.not()) {
                editText(R.id.edtState).error = "Please enter a valid state"
            } else if (editText(R.id.edtPinCode).text.isNullOrEmpty() || editText(R.id.edtPinCode).text!!.length != 6) {
                editText(R.id.edtPinCode).error = "Please enter a valid Pincode"
            } else {
                addressValid = true
            }
            // Ownership must be chosen as well. Without either chip checked, a toast is shown and
            // nothing is submitted.
            if (addressValid) {
                // 1 = owned, 2 = rented
                val ownership: Int
                val isOwned: Boolean = requireView().findViewById<Chip>(R.id.rtOwned).isChecked
                if (isOwned) {
                    ownership = 1
                } else {
                    val isRented: Boolean = requireView().findViewById<Chip>(R.id.rtRented).isChecked
                    if (isRented) {
                        ownership = 2
                    } else {
                        this.showToast("Select Ownership")
                        return@setOnClickListener
                    }
                }

                val city: String
                val state: String

                // In dropdown mode, the submitted values are the names of the selected spinner
                // items. The earlier position checks make sure these are not the placeholders.
                if (isDropdownMode) {
                    val cityItem = (requireView().findViewById<AppCompatSpinner>(R.id.spnCity).selectedItem as DropDownItem)
                    val stateItem = (requireView().findViewById<AppCompatSpinner>(R.id.spnState).selectedItem as DropDownItem)
                    city = cityItem.name
                    state = stateItem.name
                } else {
                    city = editText(R.id.edtCity).text.toString()
                    state = editText(R.id.edtState).text.toString()
                }
                val kycAddressVerificationRequest = KycAddressVerificationRequest(
                    editText(R.id.edtAddress1).text.toString(),
                    editText(R.id.edtAddress2).text.toString(),
                    city,
                    state,
                    editText(R.id.edtPinCode).text.toString(),
                    false,
                    ownership,
                    null
                )
                // The result is observed by SubmitResultObserver, which closes the screen on
                // success.
                viewModel.submitAddress(kycAddressVerificationRequest).observe(viewLifecycleOwner, SubmitResultObserver(this))
            }
        }
        requireView().findViewById<AppCompatSpinner>(R.id.spnState).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The state name is read from the spinner's selected item rather than from the
                // position argument. Cities are reloaded for every selection, including the
                // placeholder at position 0.
                val state = (requireView().findViewById<AppCompatSpinner>(R.id.spnState).selectedItem as DropDownItem).name
                // Only a real state clears the state error. Selecting the placeholder leaves the
                // error as it was.
                if (position > 0) {
                    requireView().findViewById<TextView>(R.id.txtStateError).isVisible = false
                }
                loadCities(selectedCity, state)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * On success, it logs an event, marks the current address status as true on the user info, and
     * pops this screen off the back stack. On failure, it logs an event and shows the error
     * message when one is present.
     */
    private class SubmitResultObserver(private val fragment: PelraVexAddressVerificationFragment) : Observer<DataResult<Unit>> {
        override fun onChanged(it: DataResult<Unit>) {
            if (it is DataResult.Success) {
                "Address proof review edit submit".trackEvent(fragment.requireContext())
                fragment.viewModel.userInfo().setCurrentAddressStatus(true)
                fragment.findNavController().popBackStack()
            } else if (it is DataResult.Failure) {
                "Address proof review edit submit failed".trackEvent(fragment.requireContext())
                it.error.message?.let { error ->
                    fragment.showToast(error)
                }
            }
        }
    }
}
