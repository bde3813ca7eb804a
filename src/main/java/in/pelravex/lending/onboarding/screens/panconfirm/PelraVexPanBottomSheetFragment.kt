/*
 * Shows a PAN confirmation bottom sheet: it displays `panCopy` from the navigation arguments and
 * lets the user confirm or rescan. Confirm sends `panNumber` to `PanConfirmViewModel.confirmPan`
 * and observes the returned result. On success it leaves the sheet and sets the activity-scoped
 * `ConsentViewModel` flag to true. On failure it toasts the error message. Cancel navigates to the
 * camera upload fragment.
 */
package `in`.pelravex.lending.onboarding.screens.panconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.onboarding.shared.consent.viewmodel.ConsentViewModel
import `in`.pelravex.lending.onboarding.screens.panconfirm.viewmodel.PanConfirmViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_pan_confirm.*

class PelraVexPanBottomSheetFragment : BottomSheetDialogFragment() {

    // Safe Args gives two values: `panCopy` is only shown on screen, and `panNumber` is what gets
    // sent for confirmation.
    private val navArgs: PanConfirmFragmentArgs by navArgs()

    // Lazy and fragment-scoped, so it is created on the first confirm tap and lasts only as long
    // as this sheet.
    private val panConfirmViewModel: PanConfirmViewModel by lazy {
        ViewModelProvider(this).get(PanConfirmViewModel::class.java)
    }

    // Scoped to the activity, so the confirmation flag outlives this dialog and other fragments of
    // the same activity can read it.
    private val sharedViewModel: ConsentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConsentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pelravex_fragment_pan_confirm, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // By now the dialog exists; the safe calls skip the animation if it has no window.
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation

        trackEvent("Scan Your PAN", requireContext(), null)

        txtPanNumber.text = navArgs.panCopy

        btnCancel.setOnClickListener {
            navigateTo(
                ActionOnlyNavDirections(R.id.action_pelraVexPanBottomSheetFragment_to_pelraVexPanUploadCameraFragment)
            )
        }

        btnConfirm.setOnClickListener {
            // The observer is tied to the view lifecycle, so it is removed when the sheet's view
            // is destroyed.
            panConfirmViewModel.confirmPan(navArgs.panNumber).observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DataResult.Success -> {
                        findNavController().navigateUp()
                        // The flag is set after the navigate-up call, inside the observer
                        // callback.
                        sharedViewModel.panConfirmed().value = true
                        dismiss()
                    }
                    is DataResult.Failure -> {
                        with(it.error) {
                            // A toast appears only for a non-null, non-empty message; null or
                            // empty messages and any other `DataResult` case do nothing.
                            message?.takeIf { msg -> msg.isNotEmpty() }?.also { _ ->
                                this@PelraVexPanBottomSheetFragment.showToast(message!!)
                            }
                        }
                    }
                    else -> Unit
                }
            })
        }
    }
}
