/*
 * Drives a loan-application screen that collects a business's type, PAN or name, date of
 * incorporation and annual income slab. On start it asks the view model for the current module:
 * for the business-info module it loads saved details into the form, and for other modules it
 * navigates away. Text watchers check the day, month and year fields and move focus between them,
 * and the PAN watcher triggers a server check whose result can supply the business name.
 * Submitting validates every field, sends a BusinessInfoRequest, then fetches the current module
 * again to pick the next screen. The view model's stored business name and PAN are shared:
 * BusinessTypeObserver stores them and the spinner listener reads them back.
 */
package `in`.pelravex.lending.gst.screens.businessinfo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.gst.model.BusinessInfoDetails
import `in`.pelravex.lending.gst.model.BusinessInfoRequest
import `in`.pelravex.lending.gst.model.BusinessNameInfo
import `in`.pelravex.lending.gst.screens.businessinfo.viewmodel.BusinessInfoViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_business_info.*
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * Each LiveData result is handled by one inner observer class, and every observer is bound to
 * viewLifecycleOwner, so results stop arriving once the view is destroyed.
 */
internal class PelraVexBusinessInfoFragment : PelraVexBaseFragment<BusinessInfoViewModel>() {

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_business_info

    override val viewModelClass: Class<BusinessInfoViewModel>
        get() = BusinessInfoViewModel::class.java

    override fun init() {
        // ModuleNavObserver decides whether this form is filled or the user is sent to another
        // screen.
        viewModel.fetchCurrentModule().observe(viewLifecycleOwner, ModuleNavObserver(this))
    }

    /**
     * Wires the submit button, the three date fields, the PAN field and the type spinner. Every
     * lookup goes through requireView, so this must run only after the view exists.
     */
    override fun setListeners() {

        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {

            // Date of incorporation as yyyy-MM-dd
            var doi = ""
            // When a field holds an error, its check shows a toast and leaves doi empty. The empty
            // doi then also triggers the date-of-incorporation toast below, unless the
            // business-type toast comes first.
            if (edtDate.error.isNullOrEmpty()) {
                if (edtMonth.error.isNullOrEmpty()) {
                    // The date is built from the raw field text only when none of the three fields
                    // carries an error and all three are complete. For example, year 2019, month 04
                    // and date 07 give "2019-04-07".
                    if (edtYear.error.isNullOrEmpty()) {
                        // A short field, such as a one-digit day "7", leaves doi empty here with
                        // no toast, so the user only sees the later "Please Enter Date of
                        // incorporation" message.
                        if (edtDate.text?.length == 2 && edtMonth.text?.length == 2 && edtYear.text?.length == 4) doi =
                            edtYear.text.toString() + "-" + edtMonth.text.toString() + "-" + edtDate.text
                    } else showToast("Please enter a valid DOI")
                } else showToast("Please enter a valid DOI")
            } else showToast("Please enter a valid DOI")

            // Stays true only when every check below passes. A failing check sets it to false but
            // later checks still run, so the name and PAN errors can show together.
            var error = true
            var chipId = cgAnualIncome.checkedChipIds

            // The name is checked only when it is visible, which is the proprietorship layout or
            // an empty PAN-verification result. Five characters fail and six pass.
            if (edtBusinessName.visibility == View.VISIBLE) {
                if (!edtBusinessName.text.isNullOrEmpty() && edtBusinessName.text.toString().length >= 6) {
                    edtBusinessName.error = null
                } else {
                    edtBusinessName.error = "Please enter full business name"
                    error = false
                }
            }

            // The PAN is checked only when its container is visible, using the same isValidPan
            // rule as the PAN watcher.
            if (rvBusinessPan.visibility == View.VISIBLE) {
                if (!edtBusinessPan.text.isNullOrEmpty() && viewModel.isValidPan(edtBusinessPan.text.toString())) edtBusinessPan.error =
                    null
                else {
                    edtBusinessPan.error = "Please enter a business PAN"
                    error = false
                }
            }

            // At most one of these three toasts appears, in this order: type, date, income slab.
            // Position 0 is the placeholder entry that BusinessTypeObserver inserts.
            if (spnTypeOfBusiness.selectedItemPosition == 0) {
                showToast("Please select type of business")
                error = false
            } else if (doi.isEmpty()) {
                showToast("Please Enter Date of incorporation")
                error = false
            } else if (chipId.isEmpty()) {
                showToast("Please select your annual income slab")
                error = false
            }

            if (error) {
                // When the editable name is hidden, the name comes from txtBusinessName, which
                // holds the verified name from PanVerifyObserver or empty text.
                val name =
                    if (edtBusinessName.visibility == View.VISIBLE) edtBusinessName.text.toString() else txtBusinessName.text.toString()
                chipId = cgAnualIncome.checkedChipIds
                // Only the first checked chip's label is sent as the income slab.
                val anualIncome = cgAnualIncome.findViewById<Chip>(chipId[0]).text.toString()
                // SubmitObserver hides this progress bar again on any result.
                progressBar.visibility = View.VISIBLE
                // The PAN field text is always sent, even when the field is hidden. For
                // proprietorship it is usually empty, because every spinner selection clears it.
                viewModel.submitBusinessInfo(
                    BusinessInfoRequest(
                        spnTypeOfBusiness.selectedItem.toString(),
                        edtBusinessPan.text.toString(),
                        doi,
                        name,
                        anualIncome
                    )
                )
                    .observe(viewLifecycleOwner, SubmitObserver(this))
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.edtDate)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Only a complete two-character day is range-checked. For example, "07" parses
                    // to 7, passes the check and moves focus to the month, while "32" sets an
                    // error and keeps focus on the day.
                    if (p0 != null && p0.length == 2) {
                        val dob = p0.toString().toInt()
                        if (1 > dob || 31 < dob) {
                            requireView().findViewById<AppCompatEditText>(R.id.edtDate).error =
                                "Not a valid date"
                        } else {
                            requireView().findViewById<AppCompatEditText>(R.id.edtDate).error = null
                            edtMonth.requestFocus()
                        }
                    } else if (p0!!.length > 2) edtMonth.requestFocus()
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

        requireView().findViewById<AppCompatEditText>(R.id.edtMonth)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Same flow as the day field with a range of 1 to 12. A valid month moves
                    // focus to the year.
                    if (p0 != null && p0.length == 2) {
                        val dob = p0.toString().toInt()
                        if (1 > dob || 12 < dob) {
                            requireView().findViewById<AppCompatEditText>(R.id.edtMonth).error =
                                "Not a valid month"
                        } else {
                            requireView().findViewById<AppCompatEditText>(R.id.edtMonth).error = null
                            edtYear.requestFocus()
                        }
                    } else if (p0!!.length > 2) edtYear.requestFocus()
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

        requireView().findViewById<AppCompatEditText>(R.id.edtYear)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Only a four-digit year is checked, and no focus change follows.
                    if (p0 != null && p0.length == 4) {
                        val year = Calendar.getInstance().get(Calendar.YEAR)
                        // This value is the lower bound. With a calendar year of Y, years Y-100
                        // through Y pass, and anything outside that range gets the error.
                        val current = Calendar.getInstance().get(Calendar.YEAR) - 100
                        val dob = p0.toString().toInt()
                        requireView().findViewById<AppCompatEditText>(R.id.edtYear).error =
                            if (current > dob || year < dob) "Please enter a valid year" else null
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

        requireView().findViewById<AppCompatEditText>(R.id.edtBusinessPan)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // The error and any verified name are cleared on every edit. A server check
                    // runs only for a 10-character value that passes isValidPan, and
                    // PanVerifyObserver handles its result.
                    edtBusinessPan.error = null
                    txtBusinessName.text = ""
                    txtBusinessName.visibility = View.GONE
                    // A 10-character value that fails isValidPan gets an error at once. Shorter
                    // values get no error while typing.
                    if (p0 != null && p0.length == 10 && viewModel.isValidPan(p0.toString())) {
                        // PanVerifyObserver hides this bar again on either success or failure.
                        progressBarPan.visibility = View.VISIBLE
                        viewModel.verifyPan(p0.toString())
                            .observe(viewLifecycleOwner, PanVerifyObserver(this@PelraVexBusinessInfoFragment))
                    } else if (p0 != null && p0.length == 10) {
                        edtBusinessPan.error = "Enter a valid Business PAN"
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

        // Every selection clears both the PAN and the name, including a selection made by
        // setSelection in BusinessTypeObserver. The fields are then refilled from the values
        // stored in the view model.
        requireView().findViewById<AppCompatSpinner>(R.id.spnTypeOfBusiness).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    edtBusinessPan.text?.clear()
                    edtBusinessName.text?.clear()
                    // The placeholder at position 0 only clears the fields and leaves the
                    // visibilities as they are. A null parent falls through to the when, where the
                    // text "null" matches the PAN branch.
                    if (parent == null || parent.selectedItemPosition != 0) {
                        // The type is compared in lower case, so "Proprietorship" matches too. Any
                        // other type uses the PAN layout.
                        when (parent?.selectedItem.toString().lowercase(Locale.getDefault())) {
                            "proprietorship" -> {
                                // Blanking the stored PAN stops a later switch back to a PAN type
                                // from refilling a stale value.
                                viewModel.setBusinessPan("")
                                edtBusinessName.setText(viewModel.getBusinessName())
                                setVisibilities(View.VISIBLE, lblBusinessName, edtBusinessName)
                                setVisibilities(View.GONE, lblBusinessPan, rvBusinessPan, txtBusinessName)
                            }
                            else -> {
                                viewModel.setBusinessName("")
                                // Setting this text fires the PAN watcher, so a stored valid
                                // 10-character PAN starts a fresh server verification.
                                edtBusinessPan.setText(viewModel.getBusinessPan())
                                setVisibilities(View.GONE, lblBusinessName, edtBusinessName, txtBusinessName)
                                setVisibilities(View.VISIBLE, lblBusinessPan, rvBusinessPan)
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
    }

    /**
     * Handles the first current-module lookup. Success routes by module name, Failure shows its
     * message if there is one, and any other value, including null, is ignored.
     */
    inner class ModuleNavObserver(
        private val fragment: PelraVexBusinessInfoFragment
    ) : Observer<Any> {
        override fun onChanged(response: Any?) {
            when (response) {
                is DataResult.Success<*> -> {
                    val result: CurrentModuleInfo = response.data as CurrentModuleInfo
                    // A module name that matches no ModuleNames constant leads to no navigation.
                    val moduleName = ModuleNames.values().find {
                        it.name == result.currentModule.moduleName
                    } ?: return
                    when (moduleName) {
                        // Only this branch keeps the user on this screen, by loading the saved
                        // details through BusinessTypeObserver.
                        ModuleNames.BUSINESS_INFO -> {
                            val businessInfo = viewModel.fetchBusinessInfo()
                            "Business Info start".trackEvent(requireContext())
                            businessInfo.observe(viewLifecycleOwner, BusinessTypeObserver(this.fragment))
                        }
                        ModuleNames.GST -> fragment.navigateTo(
                            ActionOnlyNavDirections(R.id.action_pelraVexBusinessInfoFragment_to_pelraVexGstListFragment)
                        )
                        else -> fragment.handleModuleNavigation(moduleName)
                    }
                }
                is DataResult.Failure<*> -> {
                    response.error.message?.let { fragment.showToast(it) }
                }
            }
        }
    }

    /**
     * Fills the form from saved details. The spinner gets the server's type list plus a
     * placeholder, and the saved type, date, income chip and name or PAN are restored.
     */
    inner class BusinessTypeObserver(
        private val fragment: PelraVexBusinessInfoFragment
    ) : Observer<Any> {
        override fun onChanged(response: Any?) {

            when (response) {
                is DataResult.Success<*> -> {
                    val result: BusinessInfoDetails = response.data as BusinessInfoDetails
                    val list = result.businessTypes() as ArrayList<String>
                    // The placeholder at index 0 is what the submit check against position 0
                    // relies on.
                    list.add(0, "Select type of business")
                    val listAdapter = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.pelravex_layout_spinner_list_item,
                        list
                    )
                    spnTypeOfBusiness.adapter = listAdapter

                    // The saved type is selected by its position in the type_of_business resource
                    // array.
                    if (result.businessType().isNotEmpty()) spnTypeOfBusiness.setSelection(
                        resources.getStringArray(
                            R.array.type_of_business
                        ).indexOf(result.businessType())
                    )

                    if (result.incorporationDate().isNotEmpty()) {
                        // Each setText fires that field's watcher, so the restored parts are
                        // range-checked and focus moves along, ending on the year field.
                        edtDate.setText(result.incorporationDate().getDateStringFromDate("dd"))
                        edtMonth.setText(result.incorporationDate().getDateStringFromDate("MM"))
                        edtYear.setText(result.incorporationDate().getDateStringFromDate("yyyy"))
                    }

                    val children = cgAnualIncome.childCount
                    if (result.annualIncome().isNotEmpty()) {
                        // Every child is cast to Chip, and each chip whose label exactly equals
                        // the saved slab is checked.
                        for (x in 0 until children) {
                            val chip = cgAnualIncome.getChildAt(x) as Chip
                            if (chip.text.toString() == result.annualIncome()) {
                                chip.isChecked = true
                            }
                        }
                    }

                    // Stores the name or PAN for the spinner listener to refill. An empty saved
                    // type takes the PAN branch.
                    when (result.businessType().lowercase(Locale.getDefault())) {
                        "proprietorship" -> {
                            viewModel.setBusinessName(result.businessName())
                        }
                        else -> {
                            viewModel.setBusinessPan(result.businessPan())
                        }
                    }

                }
                is DataResult.Failure<*> -> {
                    response.error.message?.let { fragment.showToast(it) }
                }
            }
        }

    }

    /**
     * Handles the submit result. On success it logs an event and fetches the current module again,
     * and BankConnectObserver then picks the next screen.
     */
    inner class SubmitObserver(
        private val fragment: PelraVexBusinessInfoFragment
    ) : Observer<Any> {
        override fun onChanged(response: Any?) {
            // Hidden first, so the progress bar clears on both success and failure.
            progressBar.visibility = View.GONE
            when (response) {
                is DataResult.Success<*> -> {
                    "Business Info success".trackEvent(requireContext())
                    viewModel.fetchCurrentModule().observe(viewLifecycleOwner, BankConnectObserver(fragment))
                }
                is DataResult.Failure<*> -> {
                    "Business Info fail".trackEvent(requireContext(), JSONObject().put("result", response.error.message))
                    response.error.message?.let { fragment.showToast(it) }
                }
            }
        }

    }

    /**
     * Routes after a successful submit: bank connect opens an activity, GST opens the GST list,
     * and everything else, including BUSINESS_INFO, goes to handleModuleNavigation. A module name
     * with no ModuleNames match leads to no navigation.
     */
    inner class BankConnectObserver(
        private val fragment: PelraVexBusinessInfoFragment
    ) : Observer<Any> {
        override fun onChanged(response: Any?) {
            when (response) {
                is DataResult.Success<*> -> {
                    val result: CurrentModuleInfo = response.data as CurrentModuleInfo
                    val moduleName = ModuleNames.values().find {
                        it.name == result.currentModule.moduleName
                    } ?: return
                    when (moduleName) {
                        // The "BusinessInfo" tag is passed along with the intent built by
                        // Actions.openBankConnectIntent.
                        ModuleNames.BANKCONNECT -> fragment.startSafeActivity(
                                Actions.openBankConnectIntent(requireContext()),
                                "BusinessInfo"
                            )
                        ModuleNames.GST -> fragment.navigateTo(
                            ActionOnlyNavDirections(R.id.action_pelraVexBusinessInfoFragment_to_pelraVexGstListFragment)
                        )
                        else -> fragment.handleModuleNavigation(moduleName)
                    }
                }
                is DataResult.Failure<*> -> {
                    response.error.message?.let { fragment.showToast(it) }
                }
            }
        }

    }

    /**
     * Shows the result of PAN verification. Both outcomes hide the PAN progress bar.
     */
    inner class PanVerifyObserver(
        private val fragment: PelraVexBusinessInfoFragment,
    ) : Observer<Any> {

        override fun onChanged(response: Any?) {
            when (response) {
                is DataResult.Success<*> -> {
                    progressBarPan.visibility = View.GONE
                    val result: BusinessNameInfo = response.data as BusinessNameInfo
                    // A returned name replaces the editable name field with read-only text, and
                    // submit then sends that text as the name.
                    if (result.businessName().isNotEmpty()) {
                        setVisibilities(View.GONE, lblBusinessName, edtBusinessName)
                        txtBusinessName.text = result.businessName()
                        txtBusinessName.visibility = View.VISIBLE
                    } else {
                        // With no name returned, the editable field is shown, so the user types
                        // the name and the six-character check on submit applies.
                        setVisibilities(View.VISIBLE, lblBusinessName, edtBusinessName)
                        txtBusinessName.visibility = View.GONE
                    }

                }
                is DataResult.Failure<*> -> {
                    progressBarPan.visibility = View.GONE
                    response.error.message?.let { fragment.showToast(it) }
                }
            }
        }

    }
}
