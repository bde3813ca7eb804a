/*
 * Shows the documents that can be uploaded for one document type and sends a tapped item to the
 * screen that handles it. Everything comes from the navigation arguments: init sets the header and
 * loads the adapter, and setListeners attaches a click handler to that same adapter instance. The
 * click handler logs an analytics event for address and business proofs, then picks the
 * destination from the tapped item's flags. The adapter field is created once with the fragment,
 * so init and setListeners always work on the same list.
 */
package `in`.pelravex.lending.kyc.screens.document

import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.kyc.screens.document.adapter.DocumentListAdapter
import `in`.pelravex.lending.kyc.screens.document.viewmodel.DocumentListViewModel

internal class PelraVexDocumentListFragment :
    PelraVexBaseFragment<DocumentListViewModel>() {

    override val layoutId = R.layout.pelravex_fragment_document_list

    override val viewModelClass = DocumentListViewModel::class.java

    private val navArgs: DocumentListFragmentArgs by navArgs()

    val adapter = DocumentListAdapter()

    override fun init() {
        // Only these two document type strings log a start event; any other type logs nothing and
        // the screen still loads.
        when (navArgs.documentInfo.documentType) {
            "Address_Proof" -> {
                "Address proof start".trackEvent(requireContext())
            }
            "Business_Registration_Proof" -> {
                "Business proof start".trackEvent(requireContext())
            }
        }

        // For a title of "PAN" the header reads "Upload PAN".
        requireView().findViewById<TextView>(R.id.lblHeader).text =
            String.format("Upload %s", navArgs.documentInfo.documentTitle)


        requireView().findViewById<RecyclerView>(R.id.rvDocumentList).adapter = adapter

        // Both the items and the selectable flag are set before the single full refresh, so every
        // row is bound with the same values.
        adapter.docItems = navArgs.documentInfo.documentData
        adapter.selectable = navArgs.selectable
        adapter.notifyDataSetChanged()
    }

    override fun setListeners() {
        adapter.onItemClick = { _, data ->
            when (navArgs.documentInfo.documentType) {
                "Address_Proof" -> {
                    "Address proof selected".trackEvent(requireContext())
                }
                "Business_Registration_Proof" -> {
                    "Business proof selected".trackEvent(requireContext())
                }
            }

            val action: NavDirections = when {
                // Branch order matters: an item with bothSides set goes to the both-sides screen
                // even when allowUpload is also true, and only items with neither flag open the
                // view-only screen; each destination gets the tapped item and the document type.
                data.bothSides ->
                    PelraVexDocumentListFragmentDirections.toDocumentBothSidesFragment(
                        data, navArgs.documentInfo.documentType
                    )
                data.allowUpload ->
                    PelraVexDocumentListFragmentDirections.toDocumentUploadFragment(
                        data, navArgs.documentInfo.documentType
                    )
                else ->
                    PelraVexDocumentListFragmentDirections.toDocumentViewFragment(
                        data, navArgs.documentInfo.documentType
                    )
            }

            navigateTo(action)
        }
    }
}
