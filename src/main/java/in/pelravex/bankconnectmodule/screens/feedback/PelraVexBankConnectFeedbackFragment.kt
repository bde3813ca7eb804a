/*
 * Shows the outcome of a bank connect attempt, chosen by the success flag in the navigation
 * arguments, and logs a "Bankconnect result" event either way. On success it hides the controls
 * and lets FeedbackResultObserver route to the current module fetched by the view model. On
 * failure it shows the failure group with the passed message, and the action button reopens the
 * bank connect intent.
 */
package `in`.pelravex.bankconnectmodule.screens.feedback

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.bankconnectmodule.screens.feedback.viewmodel.FeedbackViewModel
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.hybrid.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.trackEvent
import org.json.JSONObject

class PelraVexBankConnectFeedbackFragment :
    PelraVexBaseFragment<FeedbackViewModel>() {

    /**
     * Turns the current-module result into navigation or a short error toast. It uses fragment for
     * the toast context and feedbackFragment for navigation, and observeResult passes the same
     * instance as both.
     */
    class FeedbackResultObserver(
        private val fragment: Fragment,
        private val feedbackFragment: PelraVexBankConnectFeedbackFragment
    ) : Observer<Any> {
        override fun onChanged(value: Any?) {
            // Every emitted value is cast to DataResult, and subclasses other than Success and
            // Failure fall to the else branch and change nothing.
            when (val result = value as DataResult<*>) {
                is DataResult.Success<*> -> {
                    val payload = result.data as CurrentModuleInfo
                    // A module name that matches no ModuleNames constant leads to no navigation.
                    val module = ModuleNames.values().find {
                        // The match is on the exact enum constant name, including case.
                        it.name == payload.currentModule.moduleName
                    } ?: return
                    feedbackFragment.handleModuleNavigation(module)
                }
                is DataResult.Failure -> {
                    // A null or empty error message gives no toast, so the failure is not shown on
                    // screen.
                    if (!result.error.message.isNullOrEmpty()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            result.error.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    result.error
                }
                else -> Unit
            }
        }
    }

    private val navArgs: FeedbackFragmentArgs by navArgs()

    private val viewModelClass = FeedbackViewModel::class.java
    override fun getViewModelClass(): Class<FeedbackViewModel> = viewModelClass

    private val layoutId: Int = R.layout.pelravex_fragment_bankconnect_feedback
    override fun getLayoutId() = layoutId

    override fun init() {
        if (navArgs.success) {
            "Bankconnect result".trackEvent(requireContext(), JSONObject().apply {
                put("result", "success")
            })
            requireView().findViewById<MaterialButton>(R.id.btnAction).visibility = View.GONE
            requireView().findViewById<Group>(R.id.failBankGroup).visibility = View.GONE
            requireView().findViewById<LottieAnimationView>(R.id.ivProgress).visibility =
                View.GONE
            // Observation starts only in the success case, so a failed attempt never fetches or
            // navigates to a module.
            observeResult()
        } else {
            "Bankconnect result".trackEvent(requireContext(), JSONObject().apply {
                put("result", "failed")
            })
            requireView().findViewById<MaterialButton>(R.id.btnAction).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.failBankGroup).visibility = View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.ivProgress).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.txtMessage).text = navArgs.message
        }
    }

    private fun observeResult() {
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed,
        // and each call registers another FeedbackResultObserver.
        viewModel.fetchCurrentModule().observe(
            viewLifecycleOwner,
            FeedbackResultObserver(this, this)
        )
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnAction).setOnClickListener {
            // The click reads the same flag as init: on success it fetches the current module
            // again, otherwise it opens the bank connect flow with the tag "Feedback".
            if (navArgs.success) {
                observeResult()
            } else {
                startSafeActivity(
                    Actions.openBankConnectIntent(requireContext()),
                    "Feedback"
                )
            }
        }
    }
}
