/*
 * Shows a bottom sheet that cannot be closed by tapping outside it while stage 2 of a bureau
 * status check runs, then routes the user by the result. Data flows from getBureauStatus(2) into a
 * status switch. On "completed" it chains getUserDetails and then getCurrentModule, and hands the
 * matching ModuleNames entry to handleModuleNavigation. Every observer is bound to
 * viewLifecycleOwner, so callbacks stop arriving once the view is destroyed.
 */
package `in`.pelravex.lending.onboarding.screens.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.onboarding.screens.waiting.viewmodel.PanVerifyViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_loader_state.*
import org.json.JSONObject

class PelraVexLoaderBottomSheetFragment : BottomSheetDialogFragment() {

    private val panVerifyViewModel by viewModels<PanVerifyViewModel>()
    private val args: LoaderArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so the look of the sheet comes from the
        // FBLendingBottomSheet theme and the inflated layout.
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation
        // Taps outside the sheet do not dismiss it, so the loader stays up until one of the result
        // branches below calls dismiss.
        this.dialog?.setCanceledOnTouchOutside(false)
        trackEvent("Bureau stage 2 start", requireContext())
        ivProgress.visibility = View.VISIBLE
        // Only the exact string "CIBIL" shows the CIBIL logo; any other loginType value shows the
        // Experian icon.
        if (args.loginType == "CIBIL") {
            ivBureauIcon.setImageResource(R.drawable.ic_cibil_logo)
        } else {
            ivBureauIcon.setImageResource(R.drawable.experian_icon)
        }
        // This runs after onCreateView, so the synthetic view references used in these callbacks
        // already resolve to inflated views.
        panVerifyViewModel.getBureauStatus(2).observe(viewLifecycleOwner, {
            when (it) {
                is DataResult.Success -> {
                    // A status other than these three strings matches no branch, so the progress
                    // indicator stays visible and the sheet stays open.
                    when (it.data.status) {
                        "failed" -> {
                            // The server-supplied reason goes into the analytics event and is also
                            // shown to the user as the toast text.
                            trackEvent("Bureau stage 2 fail", requireContext(), JSONObject().apply {
                                put("reason", it.data.reason)
                            })
                            ivProgress.visibility = View.GONE
                            dismiss()
                            showToast(it.data.reason)
                        }
                        "pending" -> {
                            ivProgress.visibility = View.GONE
                            // The sheet is dismissed before navigating, so the bureau web view
                            // opens with the loader already closing.
                            dismiss()
                            navigateTo(
                                LoaderFragmentDirections.actionOpenBureauWebView(args.loginType)
                            )
                        }
                        "completed" -> {
                            trackEvent("Bureau stage 2 success", requireContext())
                            ivProgress.visibility = View.GONE

                            // The module lookup starts only after user details load successfully,
                            // and a failure at either step only shows a toast.
                            panVerifyViewModel.getUserDetails().observe(viewLifecycleOwner, { userDetails ->
                                when (userDetails) {
                                    is DataResult.Success -> {
                                        panVerifyViewModel.getCurrentModule().observe(viewLifecycleOwner, { info ->
                                            when (info) {
                                                is DataResult.Success -> {
                                                    // A server module name that matches no
                                                    // ModuleNames constant leads to no navigation.
                                                    ModuleNames.values()
                                                        .find { it.name == info.data.currentModule.moduleName }
                                                        ?.let { handleModuleNavigation(it) }
                                                }
                                                is DataResult.Failure -> {
                                                    // A null or empty error message is filtered out, so
                                                    // no blank toast appears.
                                                    info.error.message?.takeIf { it1 -> it1.isNotEmpty() }
                                                        ?.let { it1 -> showToast(it1) }
                                                }
                                                else -> Unit
                                            }
                                        })
                                    }
                                    is DataResult.Failure -> {
                                        userDetails.error.message?.takeIf { it1 -> it1.isNotEmpty() }
                                            ?.let { it1 -> showToast(it1) }
                                    }
                                    else -> Unit
                                }
                            })
                        }
                    }
                }
                is DataResult.Failure -> {
                    it.error.message?.takeIf { it1 -> it1.isNotEmpty() }?.let { it1 -> showToast(it1) }
                    // On a stage-2 failure the user goes back one destination and the sheet
                    // closes.
                    findNavController().navigateUp()
                    dismiss()
                    ivProgress.visibility = View.GONE
                }
                else -> Unit
            }
        })
    }

    /**
     * The view is inflated without attaching it to the container because the dialog attaches it
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.pelravex_fragment_loader_state, container, false
    )

}
