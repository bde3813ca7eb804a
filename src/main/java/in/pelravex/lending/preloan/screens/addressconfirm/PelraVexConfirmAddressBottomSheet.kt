/*
 * Shows the address from the navigation arguments in a bottom sheet and asks whether the residence
 * is owned or rented. It then submits the address as a verification when mode is 0, or as an
 * update for any other mode. The result is observed as LiveData, and on success the sheet fetches
 * the current module info. If the next module is still an address step, it sets a flag on the
 * activity-scoped AddressViewModel and closes; otherwise it hands off to handleModuleNavigation. A
 * failure at either stage shows a toast only when the error has a message. The nested observers
 * hold the sheet and read its view models, so they are attached with the sheet's view lifecycle
 * owner.
 */
package `in`.pelravex.lending.preloan.screens.addressconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.api.DataResult.Failure
import `in`.pelravex.lending.hybrid.api.DataResult.Success
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.preloan.screens.address.viewmodel.AddressViewModel
import `in`.pelravex.lending.preloan.screens.addressconfirm.viewmodel.ConfirmAddressViewModel

class PelraVexConfirmAddressBottomSheet : BottomSheetDialogFragment() {

    private val args: AddressConfirmArgs by navArgs()

    /**
     * Scoped to this sheet, so this view model lives and dies with the fragment, unlike the
     * activity-scoped AddressViewModel below.
     */
    private val viewModel by viewModels<ConfirmAddressViewModel>()

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that other fragments
     * of the hosting activity get. The sheet writes its updated flag here before dismissing.
     */
    private val addressViewModel: AddressViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so FBLendingBottomSheet alone controls
        // how the sheet looks.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pelravex_address_confirm_bottomsheet, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations =
            R.style.FBLendingSlideUpDownAnimation
        // Fields are joined with single spaces in this order. For example, line1 "A", line2 "B",
        // city "C", state "D" and pincode "1" give "A B C D 1".
        val address = "${args.request.line1} ${args.request.line2} ${args.request.city}" +
                " ${args.request.state} ${args.request.pincode}"
        requireView().findViewById<View>(R.id.llAddressInfo)
            .findViewById<TextView>(R.id.lblAddress).text = address
        requireView().findViewById<View>(R.id.llAddressInfo)
            .findViewById<TextView>(R.id.lblHeader).visibility = View.GONE

        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            val rtOwned = requireView().findViewById<Chip>(R.id.rtOwned)
            val rtRented = requireView().findViewById<Chip>(R.id.rtRented)
            // Owned is checked before rented, so the value is 1 if both chips report checked. With
            // neither checked, the tap ends after the toast and nothing is sent.
            val residenceType =
                    if (rtOwned.isChecked) {
                        1
                    } else if (rtRented.isChecked) {
                        2
                    } else {
                        showToast("Select Ownership")
                        return@setOnClickListener
                    }
            // The argument's request object is changed in place, setting the residence type and
            // loan application id before it is sent.
            val request = args.request
            request.residenceType = residenceType
            request.loanApplicationId = viewModel.getLoanApplicationId()

            val response =
                if (args.mode == 0) {
                    viewModel.verifyAddress(request)
                } else {
                    viewModel.updateAddress(request)
                }
            // Each tap issues a new call and attaches a new observer tied to the view lifecycle;
            // that observer is removed when the sheet's view is destroyed.
            response.observe(viewLifecycleOwner,
                if (args.mode == 0) AddressVerifyObserver(this, this)
                else AddressUpdateObserver(this, this)
            )
        }
    }

    private class AddressUpdateObserver(
        private val fragment: Fragment,
        private val sheet: PelraVexConfirmAddressBottomSheet
    ) : Observer<DataResult<*>> {
        /**
         * The success payload itself is not read; only the follow-up module lookup decides where
         * to go next.
         */
        override fun onChanged(result: DataResult<*>?) {
            when (result) {
                is Success<*> -> {
                    sheet.viewModel.currentModuleInfo()
                        .observe(
                            sheet.viewLifecycleOwner,
                            ModuleNavigationObserver(
                                sheet,
                                sheet
                            )
                        )
                }
                is Failure -> {
                    val failureMessage = result.error.message
                    if (!failureMessage.isNullOrEmpty()) {
                        fragment.showToast(result.error.message.toString())
                    }
                }
                else -> Unit
            }
        }
    }

    private class AddressVerifyObserver(
        private val fragment: Fragment,
        private val sheet: PelraVexConfirmAddressBottomSheet
    ) : Observer<DataResult<*>> {
        /**
         * Handles results the same way as the update path: success starts the module lookup, and
         * failure shows its message if it is non-empty.
         */
        override fun onChanged(result: DataResult<*>?) {
            when (result) {
                is Success<*> -> {
                    sheet.viewModel.currentModuleInfo()
                        .observe(
                            sheet.viewLifecycleOwner,
                            ModuleNavigationObserver(
                                sheet,
                                sheet
                            )
                        )
                }
                is Failure -> {
                    val failureMessage = result.error.message
                    if (!failureMessage.isNullOrEmpty()) {
                        fragment.showToast(result.error.message.toString())
                    }
                }
                else -> Unit
            }
        }
    }

    private class ModuleNavigationObserver(
        private val fragment: Fragment,
        private val sheet: PelraVexConfirmAddressBottomSheet
    ) : Observer<DataResult<*>> {
        override fun onChanged(result: DataResult<*>?) {
            when (result) {
                is Success<*> -> {
                    // The cast throws ClassCastException if the success payload is anything other
                    // than CurrentModuleInfo.
                    val moduleInfo = result.data as CurrentModuleInfo
                    val currentModuleName = moduleInfo.currentModule.moduleName
                    // A module name that has no ModuleNames constant leads to no navigation.
                    val module = ModuleNames.values().find { it.name == currentModuleName } ?: return
                    when (module) {
                        // When the next module is again a current or business address step, the
                        // flag is set on the shared AddressViewModel and the sheet closes instead
                        // of navigating.
                        ModuleNames.CURRENT_ADDRESS, ModuleNames.BUSINESS_ADDRESS -> {
                            sheet.addressViewModel.addressUpdatedFlag().value = true
                            sheet.dismiss()
                        }
                        else -> {
                            // Any other recognised module is passed to handleModuleNavigation,
                            // with the sheet as the receiver.
                            sheet.handleModuleNavigation(module)
                        }
                    }
                }
                is Failure -> {
                    // An error whose message is null or empty produces no toast and no other
                    // feedback.
                    val failureMessage = result.error.message
                    if (!failureMessage.isNullOrEmpty()) {
                        fragment.showToast(result.error.message.toString())
                    }
                }
                else -> Unit
            }
        }
    }
}
