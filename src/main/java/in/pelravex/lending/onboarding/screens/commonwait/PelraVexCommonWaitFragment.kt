/*
 * Runs a waiting screen that watches the view model's wait state and acts on each result. A WAIT
 * module fills the header and description from the server and starts watching module status; any
 * other known module goes to handleModuleNavigation. An exact "completed" status calls init again,
 * which resets the spinner and starts watching the wait state again. A failure in either stage
 * shows its non-empty message as a toast and switches the screen to the timeout display. The home
 * button sets a callback result and closes the activity.
 */
package `in`.pelravex.lending.onboarding.screens.commonwait

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.setCallbackResult
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.onboarding.network.CommonWaitStateResponse

internal class PelraVexCommonWaitFragment : PelraVexBaseFragment<CommonWaitViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_common_wait

    override val viewModelClass: Class<CommonWaitViewModel> = CommonWaitViewModel::class.java

    override fun init() {
        // init is also re-entered after completion, so these two lines undo any earlier timeout
        // display by showing the spinner and hiding the image.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.GONE
        // The observer gets this fragment twice: as the plain Fragment it uses for toasts, and as
        // the host it uses for views and the view model.
        viewModel.waitState().observe(viewLifecycleOwner, CommonWaitModuleObserver(this, this))
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnHome).setOnClickListener {
            // The callback result is set first and the activity finished after, so closing never
            // happens without a reported result.
            requireActivity().setCallbackResult("MW500", "Poll Screen", "Waiting")
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Replaces the progress bar with the loading image and the timeout message
        fun showTimeoutState(fragment: PelraVexCommonWaitFragment) {
            fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.lblDescription).text = fragment.getString(R.string.common_wait_timeout_text)
        }
    }

    /**
     * Handles wait-state results, deciding between staying on this screen, navigating away or
     * showing the timeout state.
     */
    class CommonWaitModuleObserver(val fragment: Fragment, private val host: PelraVexCommonWaitFragment) : Observer<Any> {
        override fun onChanged(value: Any?) {
            // The cast is unchecked at the top level, so any value that is not a DataResult throws
            // ClassCastException here.
            val data = value as DataResult<*>
            if (data is DataResult.Success<*>) {
                val result = data.data as CurrentModuleInfo
                // A server module name that matches no ModuleNames entry leads to no navigation.
                val module = ModuleNames.values().find { it.name == result.currentModule.moduleName } ?: return
                when (module) {
                    ModuleNames.WAIT -> {
                        host.requireView().findViewById<TextView>(R.id.lblHeader).text = result.currentModule.title
                        host.requireView().findViewById<TextView>(R.id.lblDescription).text = result.currentModule.description
                        // The user stays on this screen, and completion is picked up by the status
                        // observer.
                        host.viewModel.moduleInfo().observe(host.viewLifecycleOwner, CommonWaitStatusObserver(host, host))
                    }
                    else -> {
                        host.handleModuleNavigation(module)
                    }
                }
            } else if (data is DataResult.Failure) {
                data.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }
                // The timeout display is shown on every failure, even when the message is null or
                // empty and no toast appears.
                showTimeoutState(host)
            }
        }
    }

    /**
     * Handles module status results after a WAIT module, and restarts the flow on completion.
     */
    class CommonWaitStatusObserver(val fragment: Fragment, private val host: PelraVexCommonWaitFragment) : Observer<Any> {
        override fun onChanged(value: Any?) {
            val data = value as DataResult<*>
            if (data is DataResult.Success<*>) {
                val result = data.data as CommonWaitStateResponse
                // The second argument is ignoreCase = false, so only exactly "completed" matches;
                // "Completed" or any other status does nothing.
                if (result.status.equals("completed", false)) {
                    // Re-running init resets the views and observes the wait state again, so the
                    // next module is chosen by CommonWaitModuleObserver.
                    host.init()
                }
            } else if (data is DataResult.Failure) {
                data.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }
                showTimeoutState(host)
            }
        }
    }

}
