/*
 * Fragment that lists a user's GSTIN documents and lets them add a GSTIN, skip the step, or submit
 * and move on to the next module. init shows the progress bar and observes gstDocs() with
 * GstListObserver. That observer either redirects to the in-progress screen or fills the
 * RecyclerView, and it enables Next only when a completed document exists. setListeners wires the
 * 15-character input check and the add, skip and next buttons; add and submit each return LiveData
 * handled by the inner observers. When the activity-scoped SharedGstViewModel emits true from
 * gstAddedStatus, init runs again and reloads the list.
 */
package `in`.pelravex.lending.gst.screens.gstlist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.showDialogError
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.gst.models.GstDocResponse
import `in`.pelravex.lending.gst.screens.gstlist.adapter.GstListAdapter
import `in`.pelravex.lending.gst.screens.gstlist.viewmodel.GstListViewModel
import `in`.pelravex.lending.gst.screens.gstlist.viewmodel.SharedGstViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_gst_list.*
import org.json.JSONObject

class PelraVexGstListFragment : PelraVexBaseFragment<GstListViewModel>() {
    override val layoutId: Int = R.layout.pelravex_fragment_gst_list
    override val viewModelClass: Class<GstListViewModel> = GstListViewModel::class.java
    /**
     * Scoped to requireActivity(), so other fragments of the same activity get this same
     * SharedGstViewModel instance. Lazy creation delays the lookup until setListeners first reads
     * value, when the activity is attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(SharedGstViewModel::class.java)
    }

    /**
     * Runs at setup and again on every true from gstAddedStatus; each run registers a new
     * GstListObserver on whatever gstDocs() returns, tied to viewLifecycleOwner.
     */
    override fun init() {
        trackEvent("GST Intro start", requireContext())
        progressBar.visibility = View.VISIBLE
        viewModel.gstDocs().observe(
            viewLifecycleOwner, GstListObserver(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListeners() {
        inputGstIn.findViewById<AppCompatEditText>(R.id.edtGstNumber).addTextChangedListener(object : TextWatcher {
            // The add button is enabled only when the text is exactly 15 characters and
            // isValidGstin accepts it. The length test short-circuits first, so 14 or 16
            // characters disable the button without calling isValidGstin.
            override fun afterTextChanged(editable: Editable?) {
                // A GSTIN has exactly 15 characters
                inputGstIn.findViewById<MaterialButton>(R.id.btnAdd).isEnabled =
                    editable != null && editable.length == 15 && viewModel.isValidGstin(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        btnSkipNow.setOnClickListener {
            trackEvent("GST Skipped", requireContext())
            navigateTo(
                ActionOnlyNavDirections(R.id.action_pelraVexGstListFragment_to_pelraVexWarningBottomSheetFragment)
            )
        }

        lblAddGst.setOnClickListener {
            inputGstIn.visibility = View.VISIBLE
        }

        // The button disables itself before the request so a pending add cannot be sent twice;
        // AddGstObserver re-enables it on both success and failure.
        inputGstIn.findViewById<MaterialButton>(R.id.btnAdd).setOnClickListener {
            inputGstIn.findViewById<MaterialButton>(R.id.btnAdd).isEnabled = false
            progressBar.visibility = View.VISIBLE
            viewModel.addGst(inputGstIn.findViewById<AppCompatEditText>(R.id.edtGstNumber).text.toString())
                .observe(viewLifecycleOwner, AddGstObserver(this))
        }

        // Next is not disabled here while submitting; its enabled state comes only from
        // GstListObserver, or is cleared on a list failure.
        btnNext.setOnClickListener {
            trackEvent("GST Info submit start", requireContext())
            viewModel.submit().observe(viewLifecycleOwner, SubmitObserver(this))
        }

        // Null and false are ignored; only true reloads the list through init.
        viewModelLazy.value.gstAddedStatus().observe(viewLifecycleOwner, object : Observer<Boolean>{
            override fun onChanged(status: Boolean?) {
                if (status == true) {
                    init()
                }
            }
        })
    }

    inner class GstListObserver(private val fragment: Fragment) : Observer<DataResult<*>> {
        override fun onChanged(result: DataResult<*>?) {
            if (result is DataResult.Success<*>) {
                // Unchecked cast: data that is not a GstDocResponse throws ClassCastException
                // here.
                val data = result.data as GstDocResponse
                // find takes the first item with status in_progress; while one exists the list is
                // never shown.
                val inProgressDoc =
                    data.docItems.find { it.status == "in_progress" }

                // A GSTIN still being processed takes precedence over showing the list
                if (inProgressDoc != null) {
                    navigateTo(GstListFragmentDirections.actionPelraVexGstListFragmentToPelraVexGstInProgressFragment2(inProgressDoc.gstin))
                } else {
                    val adapter = GstListAdapter().apply {
                        onItemClick = {
                            navigateTo(
                                GstListFragmentDirections
                                    .actionPelraVexGstListFragmentToPelraVexGstDocFragment(it.gstin)
                            )
                        }
                        items = data.docItems
                        notifyDataSetChanged()
                    }
                    rvGstList.adapter = adapter
                }
                // This still runs after the in-progress redirect, e.g. statuses [in_progress,
                // completed] navigate away and also enable Next.
                val enableNext = data.docItems.find {
                    it.status == "completed"
                } != null
                btnNext.isEnabled = enableNext
                progressBar.visibility = View.GONE
            } else if (result is DataResult.Failure<*>) {
                // A non-empty message produces both the error dialog and a toast, and Next stays
                // disabled until a later successful load.
                if (!result.error.message.isNullOrEmpty()) {
                    result.showDialogError(fragment)
                }
                btnNext.isEnabled = false
                progressBar.visibility = View.GONE
                result.error.message?.let { showToast(it) }
            }
        }
    }

    inner class AddGstObserver(private val fragment: Fragment) :
        Observer<DataResult<*>> {
        override fun onChanged(result: DataResult<*>?) {
            if (result is DataResult.Success<*>) {
                // Only asserts the type; the Message value itself is not used.
                result.data as Message
                // The GSTIN is read from the field when the response arrives, not when Add was
                // tapped, so edits made while the request is pending change the GSTIN passed to
                // the doc screen.
                val gstIn = inputGstIn.findViewById<AppCompatEditText>(R.id.edtGstNumber).text.toString()
                fragment.navigateTo(
                    GstListFragmentDirections.actionPelraVexGstListFragmentToPelraVexGstDocFragment(
                        gstIn
                    )
                )
                inputGstIn.findViewById<MaterialButton>(R.id.btnAdd).isEnabled = true
                progressBar.visibility = View.GONE
            } else if (result is DataResult.Failure<*>) {
                if (!result.error.message.isNullOrEmpty()) {
                    result.showDialogError(fragment)
                }
                // Add failures are shown inline in lblErrorReason instead of as a toast; the label
                // is made visible but is not hidden again on a later success.
                inputGstIn.findViewById<TextView>(R.id.lblErrorReason).visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                inputGstIn.findViewById<TextView>(R.id.lblErrorReason).text = result.error.message
                inputGstIn.findViewById<MaterialButton>(R.id.btnAdd).isEnabled = true
            }
        }
    }

    inner class SubmitObserver(private val fragment: Fragment) : Observer<DataResult<*>> {
        override fun onChanged(result: DataResult<*>?) {
            if (result is DataResult.Success<*>) {
                result.data as Message
                trackEvent("GST Info submit success", requireContext())
                // A successful submit does not navigate by itself; the destination depends on the
                // current module fetched next.
                viewModel.currentModule().observe(
                    viewLifecycleOwner, ModuleNavigationObserver(fragment)
                )
            } else if (result is DataResult.Failure<*>) {
                if (!result.error.message.isNullOrEmpty()) {
                    result.showDialogError(fragment)
                }
                // The failure message is logged as reason with the fail event, alongside any
                // dialog shown above.
                val params = JSONObject().apply {
                    put("reason", result.error.message)
                }
                trackEvent("GST Info submit fail", requireContext(), params)
            }
        }
    }

    inner class ModuleNavigationObserver(
        private val fragment: Fragment
    ) : Observer<DataResult<*>> {
        override fun onChanged(result: DataResult<*>?) {
            if (result is DataResult.Success<*>) {
                val data = result.data as CurrentModuleInfo
                // A moduleName that matches no ModuleNames constant leads to no navigation.
                val module = ModuleNames.values().find {
                    it.name == data.currentModule.moduleName
                } ?: return
                when (module) {
                    // A current module of GST opens the bank connect intent through
                    // startSafeActivity with the "GST" tag; every other module is passed to
                    // handleModuleNavigation.
                    ModuleNames.GST -> {
                        val intent = Actions.openBankConnectIntent(requireContext())
                        fragment.startSafeActivity(intent, "GST")
                    }
                    else -> fragment.handleModuleNavigation(module)
                }
            } else if (result is DataResult.Failure<*>) {
                // A failed module lookup shows the dialog and a toast but leaves the user on this
                // screen with no navigation.
                if (!result.error.message.isNullOrEmpty()) {
                    result.showDialogError(fragment)
                }
                result.error.message?.let { showToast(it) }
            }
        }
    }
}
