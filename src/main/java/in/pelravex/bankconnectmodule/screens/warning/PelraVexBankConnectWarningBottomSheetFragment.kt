/*
 * Confirms that the bank statement step should be skipped. Cancel only dismisses the sheet. Skip
 * calls the skip endpoint through FeedbackViewModel and then navigates to the module the backend
 * reports next. The Skip button stays disabled while the request runs and is enabled again only on
 * failure.
 */
package `in`.pelravex.bankconnectmodule.screens.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.bankconnectmodule.screens.feedback.viewmodel.FeedbackViewModel
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.showToast

/** Asks before the bank statement step is skipped; a skip goes on to the module that follows. */
class PelraVexBankConnectWarningBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.pelravex_bank_connect_warning_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnSkip).setOnClickListener { button ->
            button.isEnabled = false
            // Each press makes a fresh LiveData bound to the view's lifecycle. On success, the
            // backend's module name is matched against ModuleNames by enum name, and nothing
            // happens if no entry matches. Results that are neither success nor failure are
            // ignored.
            viewModel.skip().observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is DataResult.Success -> ModuleNames.values().find { it.name == result.data.currentModule.moduleName }
                        ?.let { handleModuleNavigation(it) }
                    is DataResult.Failure -> {
                        button.isEnabled = true
                        result.error.message?.let { showToast(it) }
                    }
                    else -> Unit
                }
            })
        }
    }
}
