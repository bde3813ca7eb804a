/*
 * Shows the address proof choices: an eKYC card that launches PelraVexEKycActivity and a manual
 * button that navigates to the manual document screen. The card is made unclickable when tapped
 * and clickable again in onResume. This stops repeat taps while the eKYC activity opens and
 * restores the card when the user comes back.
 */
package `in`.pelravex.lending.kyc.screens.addressproof

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.kyc.screens.PelraVexEKycActivity
import `in`.pelravex.lending.kyc.screens.addressproof.viewmodel.AddressProofFragmentViewModel

class PelraVexAddressProofFragment : PelraVexBaseFragment<AddressProofFragmentViewModel>() {

    /**
     * Supplies documentList and flag, which are passed on unchanged to the manual document action.
     */
    private val args: PelraVexAddressProofFragmentArgs by navArgs()

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_address_proof

    override val viewModelClass: Class<AddressProofFragmentViewModel>
        get() = AddressProofFragmentViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun init() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including after PelraVexEKycActivity finishes or
        // fails, so the card works again.
        requireView().findViewById<ConstraintLayout>(R.id.cardEkyc).apply {
            isClickable = true
        }
    }

    override fun setListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.cardEkyc).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            // Blocks further taps until onResume, so a quick double tap cannot start two eKYC
            // activities.
            requireView().findViewById<ConstraintLayout>(R.id.cardEkyc).isClickable = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            startActivity(Intent(requireContext(), PelraVexEKycActivity::class.java))
        }
        requireView().findViewById<MaterialButton>(R.id.txtManual).setOnClickListener {
            // Manual upload skips eKYC entirely and forwards this fragment's own navigation
            // arguments.
            navigateTo(PelraVexAddressProofFragmentDirections.ManualDocumentAction(args.documentList, args.flag))
        }
    }

}
