/*
 * Lets the user review an address supplied by the view model, then either confirm it or go to the
 * address verification screen. init sets the description and edit-icon visibility from
 * isAddressFromProof. It then observes addressResult, storing each successful address in
 * addressRequest and either displaying it or jumping to verification when required fields are
 * missing. The submit button reads that stored addressRequest, so its result depends on an address
 * having arrived first. Submit then leads to verification, the dynamic KYC step or the
 * address-carrying action, based on the proof flag, a field check and the current address status.
 */
package `in`.pelravex.lending.kyc.screens.confirmaddress

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import `in`.pelravex.lending.kyc.screens.confirmaddress.viewmodel.ConfirmAddressViewModel

internal class PelraVexConfirmAddressFragment :
    PelraVexBaseFragment<ConfirmAddressViewModel>() {

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_confirm_address

    override val viewModelClass: Class<ConfirmAddressViewModel>
        get() = ConfirmAddressViewModel::class.java

    override fun init() {
        // With an address from proof the edit icon is hidden, leaving submit as the only way
        // forward.
        if (getViewModel().isAddressFromProof()){
            requireView().findViewById<TextView>(R.id.lblDesc).text = "We have fetched the address below from your address proof, please review and confirm"
            requireView().findViewById<View>(R.id.llCurrentAddress).findViewById<TextView>(R.id.btnEditAddress).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.llCurrentAddress).findViewById<TextView>(R.id.btnEditAddress).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lblDesc).text = "We have fetched the address below from your address proof, please confirm or edit by tapping on the edit icon"
        }
        getViewModel().addressResult().observe(viewLifecycleOwner, Observer { addressResponse ->
            when (addressResponse) {
                is DataResult.Success -> {
                    val address = addressResponse.data
                    // Stored before the field check, so submit sees the latest address even in the
                    // case that navigates straight to verification.
                    this.addressRequest = address
                    // An incomplete address is never shown; the user is sent to verification to
                    // complete it.
                    if (!address.hasRequiredFields()){
                        navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexConfirmAddressFragment_to_pelraVexAddressVerificationFragment))
                    } else {
                        trackEvent("Address proof review start", requireContext())
                        requireView().findViewById<View>(R.id.llCurrentAddress)
                            .findViewById<TextView>(R.id.txtAddressLine1).text = address.line1

                        requireView().findViewById<View>(R.id.llCurrentAddress)
                            .findViewById<TextView>(R.id.txtAddressLine2).text = address.line2

                        requireView().findViewById<View>(R.id.llCurrentAddress)
                            .findViewById<TextView>(R.id.txtCity).text = address.city

                        requireView().findViewById<View>(R.id.llCurrentAddress)
                            .findViewById<TextView>(R.id.txtSate).text = address.state

                        requireView().findViewById<View>(R.id.llCurrentAddress)
                            .findViewById<TextView>(R.id.txtPincode).text = address.pincode
                    }
                }

                is DataResult.Failure -> {
                    // On failure addressRequest keeps its previous value, which is null if no
                    // address has arrived yet.
                    if (addressResponse.error.message.isNullOrEmpty().not()) {
                        Toast.makeText(requireContext(), addressResponse.error.message, Toast.LENGTH_SHORT).show()
                    }
                }
                is DataResult.Progress -> {}
            }
        })
    }

    /**
     * Null until the first successful addressResult; both submit branches treat null as having no
     * address.
     */
    private var addressRequest: KycAddressVerificationRequest? = null

    override fun setListeners() {
        requireView().findViewById<View>(R.id.llCurrentAddress)
            .findViewById<TextView>(R.id.btnEditAddress).setOnClickListener {
                navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexConfirmAddressFragment_to_pelraVexAddressVerificationFragment))
            }
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            if (getViewModel().isAddressFromProof()){
                // In the proof case a tap before any address arrives does nothing because of the
                // return, and no field check is made, unlike the other branch.
                navigateTo(
                    PelraVexConfirmAddressFragmentDirections.ActionWithAddress(addressRequest ?: return@setOnClickListener)
                )
            } else {
                val address = addressRequest
                // A null address, or any one of the five fields being null or empty, sends the
                // user to verification instead of submitting; for example an empty pincode alone
                // is enough.
                if (address == null || address.line1.isNullOrEmpty() || address.line2.isNullOrEmpty() || address.city.isNullOrEmpty()
                    || address.state.isNullOrEmpty() || address.pincode.isNullOrEmpty()) {
                    navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexConfirmAddressFragment_to_pelraVexAddressVerificationFragment))
                } else {
                    // With all five fields present, a true status goes to the dynamic KYC step
                    // with an empty Bundle that carries no address.
                    if (getViewModel().addressState().getCurrentAddressStatus()) {
                        // This event is tracked only on this path, not when the address is passed
                        // on through ActionWithAddress.
                        trackEvent("Address proof review submit", requireContext())
                        findNavController().navigate(
                            R.id.action_pelraVexConfirmAddressFragment_to_pelraVexDynamicKycFragment,
                            Bundle(), null, null
                        )
                    } else {
                        // Complete address without a confirmed status continues with the address itself
                        navigateTo(
                            PelraVexConfirmAddressFragmentDirections.ActionWithAddress(addressRequest!!)
                        )
                    }
                }
            }
        }
    }
}
