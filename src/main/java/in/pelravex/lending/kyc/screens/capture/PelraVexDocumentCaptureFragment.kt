/*
 * Shows a front row and a back row for a two-sided document, each bound from the activity-scoped
 * flow model's value for that side. Upload is enabled only while both sides hold a source. A row
 * tap opens the picker sheet for side 0 or 1. Upload passes both sources to
 * DocumentCaptureViewModel and observes the single result. Success records the type as UPLOADED in
 * the stored status and pops back to the checklist; failure re-enables the button and shows the
 * error.
 */
package `in`.pelravex.lending.kyc.screens.capture

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.kyc.screens.capture.viewmodel.DocumentCaptureViewModel
import `in`.pelravex.lending.kyc.screens.flow.KycFlowViewModel

/**
 * Both sides of a document (e.g. an Aadhaar card): each side comes from the file picker sheet (a
 * file, or the camera and its review), and is kept in the activity's KycFlowViewModel until both
 * are there and uploaded. Then the document counts as uploaded and the checklist shows again.
 */
class PelraVexDocumentCaptureFragment : PelraVexBaseFragment<DocumentCaptureViewModel>() {

    override val layoutId = R.layout.pelravex_fragment_document_capture

    override val viewModelClass = DocumentCaptureViewModel::class.java

    private val navArgs: PelraVexDocumentCaptureFragmentArgs by navArgs()

    /**
     * Scoped to the activity rather than this fragment, so the side sources outlive this screen's
     * trips to the picker and camera.
     */
    private val flowViewModel by lazy { ViewModelProvider(requireActivity()).get(KycFlowViewModel::class.java) }

    override fun init() {
        requireView().findViewById<TextView>(R.id.lblHeader).text = navArgs.docData.captureTitle
        requireView().findViewById<TextView>(R.id.lblDesc).text = navArgs.docData.captureDescription
        // Each observer rebinds its own row and recomputes the upload button, so whichever side
        // arrives last is the one that enables it.
        flowViewModel.frontDocumentUri().observe(viewLifecycleOwner) {
            bindSide(R.id.clFrontSide, R.string.pelravex_kyc_front_side, it)
        }
        flowViewModel.backDocumentUri().observe(viewLifecycleOwner) {
            bindSide(R.id.clBackSide, R.string.pelravex_kyc_back_side, it)
        }
    }

    private fun bindSide(rowId: Int, title: Int, source: String?) {
        val row = requireView().findViewById<View>(rowId)
        row.findViewById<TextView>(R.id.lblDocument).setText(title)
        row.findViewById<TextView>(R.id.txtDescPan)
            .setText(if (source == null) R.string.pelravex_kyc_side_missing else R.string.pelravex_kyc_side_added)
        row.findViewById<ImageView>(R.id.ivArrowDocument)
            .setImageResource(if (source == null) R.drawable.ic_arrow_right else R.drawable.ic_check_circle)
        // Both values are read here because only one side's value is passed in. For example, front
        // set with back null keeps the button disabled.
        requireView().findViewById<MaterialButton>(R.id.btnUpload).isEnabled =
            flowViewModel.frontDocumentUri().value != null && flowViewModel.backDocumentUri().value != null
    }

    override fun setListeners() {
        requireView().findViewById<View>(R.id.clFrontSide).setOnClickListener {
            navigateTo(PelraVexDocumentCaptureFragmentDirections.SideUploadDirections(0, navArgs.docData, navArgs.documentType))
        }
        requireView().findViewById<View>(R.id.clBackSide).setOnClickListener {
            navigateTo(PelraVexDocumentCaptureFragmentDirections.SideUploadDirections(1, navArgs.docData, navArgs.documentType))
        }
        requireView().findViewById<MaterialButton>(R.id.btnUpload).setOnClickListener { button ->
            val front = flowViewModel.frontDocumentUri().value ?: return@setOnClickListener
            val back = flowViewModel.backDocumentUri().value ?: return@setOnClickListener
            // Disabled while the upload runs, so a second tap does not upload the sides twice.
            button.isEnabled = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            // Each tap builds a new LiveData, so observing it here starts one upload run per tap.
            getViewModel().uploadBothSides(navArgs.docData.documentID, navArgs.documentType, front, back)
                .observe(viewLifecycleOwner) { result ->
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    // The progress bar was already hidden for any emitted value, Progress
                    // included, so Progress needs nothing more.
                    when (result) {
                        is DataResult.Success -> {
                            "Document both sides upload".trackEvent(requireContext())
                            val pref = LendingCorePref(requireContext())
                            // The stored status is parsed as a JSON object keyed by document type.
                            // This type's entry is set to UPLOADED, and the whole object is
                            // written back.
                            val status = JsonParser().parse(pref.getDynamicDocumentStatus()).asJsonObject
                            status.addProperty(navArgs.documentType, "UPLOADED")
                            pref.setDynamicDocumentStatus(Gson().toJson(status))
                            flowViewModel.setAddressProofFrontImageUri(null)
                            flowViewModel.setAddressProofBackImageUri(null)
                            // With inclusive false the checklist stays on the stack, while this
                            // screen and everything above it are removed.
                            findNavController().popBackStack(R.id.pelraVexDynamicKycFragment, false)
                        }
                        is DataResult.Failure -> {
                            // Re-enabled only on failure; on success the screen is left.
                            button.isEnabled = true
                            result.error.message?.let { showToast(it) }
                        }
                        is DataResult.Progress -> Unit
                    }
                }
        }
    }
}
