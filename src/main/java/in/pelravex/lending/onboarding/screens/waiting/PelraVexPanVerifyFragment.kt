/*
 * Shows a bottom sheet with a spinner while the bureau questions request runs, then sends the user
 * on to the screen for their current module. onActivityCreated starts bureauQuestions(1).
 * BureauResultObserver waits for a response whose status is not "waiting" and then attaches
 * ModuleResultObserver to currentModuleInfo. ModuleResultObserver picks either an in-graph
 * navigation or an activity launch from the module name. A failed bureau call closes the sheet
 * instead. Both observers are tied to viewLifecycleOwner, so they stop receiving results once the
 * view is destroyed.
 */
package `in`.pelravex.lending.onboarding.screens.waiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.toast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.onboarding.network.BureauQuestionsResponse
import `in`.pelravex.lending.onboarding.screens.waiting.viewmodel.PanVerifyViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_pan_verify.*
import org.json.JSONObject

class PelraVexPanVerifyFragment : BottomSheetDialogFragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment. The lazy delegate delays the
     * lookup until onActivityCreated first uses it.
     */
    private val panVerifyViewModel by lazy {
        ViewModelProvider(this).get(PanVerifyViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog already exists by onActivityCreated, so its window can be styled here. If any
        // link in the chain is null, the animation is simply not set.
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // The spinner stays up until a result hides it. A Success whose status is "waiting" never
        // reaches a hide step, so the spinner keeps showing.
        progressBar.visibility = View.VISIBLE
        // The fragment is passed for both observer parameters. The first one is only used to get
        // the toast context.
        panVerifyViewModel.bureauQuestions(1).observe(viewLifecycleOwner,
            BureauResultObserver(this, this)
        )
    }

    private class BureauResultObserver(
        private val fragment: Fragment,
        private val panVerifyFragment: PelraVexPanVerifyFragment
    ) : Observer<Any> {
        /**
         * A data value that is neither Success nor Failure is ignored, because the when has no
         * else branch.
         */
        override fun onChanged(data: Any?) {
            when (data) {
                is DataResult.Success<*> -> {
                    // This unchecked cast throws ClassCastException if the payload is not a
                    // BureauQuestionsResponse.
                    val response = data.data as BureauQuestionsResponse
                    if (response.status != "waiting") {
                        "Bureau stage 1 success".trackEvent(
                            panVerifyFragment.requireContext()
                        )
                        // The module lookup is chained here, so it starts only after the bureau
                        // stage reports a status other than "waiting".
                        panVerifyFragment.panVerifyViewModel.currentModuleInfo()
                            .observe(panVerifyFragment.viewLifecycleOwner,
                                ModuleResultObserver(panVerifyFragment, panVerifyFragment)
                            )
                    }
                }
                is DataResult.Failure<*> -> {
                    // A null or empty message only skips the toast. The tracking, navigation and
                    // dismissal below still run.
                    if (!data.error.message.isNullOrEmpty()) {
                        fragment.requireContext().toast(data)
                    }
                    val error = data.error
                    val props = JSONObject()
                    // JSONObject.put with a null value removes the key, so a failure with no
                    // message is tracked without a reason property.
                    props.put("reason", error.message)
                    "Bureau stage  1 fail".trackEvent(
                        panVerifyFragment.requireContext(),
                        props
                    )
                    // Both steps run: navigateUp leaves this destination in the nav graph, and
                    // dismiss closes the sheet.
                    panVerifyFragment.findNavController().navigateUp()
                    panVerifyFragment.dismiss()
                    panVerifyFragment.progressBar.visibility =
                        View.GONE
                }
            }
        }

    }

    private class ModuleResultObserver(
        private val fragment: Fragment,
        private val panVerifyFragment: PelraVexPanVerifyFragment
    ) : Observer<Any> {
        /**
         * The module name is matched to a ModuleNames constant by exact, case-sensitive
         * comparison. For example, "Gst" launches the GST intent, while "gst" matches nothing and
         * returns early.
         */
        override fun onChanged(data: Any?) {
            when (data) {
                is DataResult.Success<*> -> {
                    val response = data.data as CurrentModuleInfo
                    // Move on to the screen of the current module
                    panVerifyFragment.progressBar.visibility =
                        View.GONE
                    // A moduleName that matches no ModuleNames constant leads to no navigation.
                    // The else branch covers constants that have no dedicated screen.
                    val module = ModuleNames.values().find { it.name == response.currentModule.moduleName } ?: return
                    when (module) {
                        ModuleNames.Onboarding -> {
                            // Onboarding is the only module reached by in-graph navigation. Every
                            // other branch starts an activity through startSafeActivity, with
                            // "Launcher" as its second argument.
                            panVerifyFragment.findNavController().navigate(R.id.action_pelraVexPanVerifyFragment_to_pelraVexPanInfoFragment, Bundle(), null, null)
                        }
                        ModuleNames.Gst -> {
                            panVerifyFragment.startSafeActivity(Actions.openGstIntent(panVerifyFragment.requireContext()), "Launcher")
                        }
                        ModuleNames.Payment -> {
                            panVerifyFragment.startSafeActivity(Actions.openPaymentIntent(panVerifyFragment.requireContext()), "Launcher")
                        }
                        ModuleNames.Bank -> {
                            panVerifyFragment.startSafeActivity(Actions.openBankConnectIntent(panVerifyFragment.requireContext()), "Launcher")
                        }
                        ModuleNames.CreditLine -> {
                            panVerifyFragment.startSafeActivity(Actions.openCreditLineIntent(panVerifyFragment.requireContext()), "Launcher")
                        }
                        else -> {
                            panVerifyFragment.startSafeActivity(Actions.openDashboardIntent(panVerifyFragment.requireContext()), "Launcher")
                        }
                    }
                }
                is DataResult.Failure<*> -> {
                    // Unlike a bureau failure, a failed module lookup leaves the sheet open with
                    // the spinner still visible.
                    if (!data.error.message.isNullOrEmpty()) {
                        fragment.requireContext().toast(data)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is called
        // in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        "Bureau stage 1 start".trackEvent(requireContext())
        // attachToRoot is false because the dialog fragment places the returned view in its dialog
        // itself. The start event above fires each time the view is created.
        return inflater.inflate(R.layout.pelravex_fragment_pan_verify, container, false)
    }
}
