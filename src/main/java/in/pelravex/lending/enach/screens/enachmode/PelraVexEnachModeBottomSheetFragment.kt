/*
 * Shows a frameless bottom sheet where the user picks one of two chips, and on submit turns the
 * checked chip into a mode string, navigates with it and dismisses itself. The style is set in
 * onCreate, before the dialog is built. The slide animation and the click listener are attached in
 * onActivityCreated, once the view exists. ModeClickListener reads the chips from the fragment's
 * view on each click rather than keeping references to them.
 */
package `in`.pelravex.lending.enach.screens.enachmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast

internal class PelraVexEnachModeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_enach_mode_bs, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)
        this.dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation
        requireView().findViewById<MaterialButton>(R.id.btnSubmit)
            .setOnClickListener(ModeClickListener(this))
    }

    internal class ModeClickListener(
        private val fragment: PelraVexEnachModeBottomSheetFragment,
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            val mode = when {
                // The debit card chip is tested first, so if both chips were checked at once the
                // mode would be "DEBIT".
                fragment.requireView().findViewById<Chip>(R.id.rtDebitCard).isChecked -> "DEBIT"
                fragment.requireView().findViewById<Chip>(R.id.rtNetbanking).isChecked -> "NET"
                else -> {
                    // With neither chip checked, the toast is shown and the early return skips
                    // both navigation and dismiss, leaving the sheet open for another try.
                    fragment.showToast("Please select Auto pay mode")
                    return
                }
            }
            fragment.navigateTo(
                PelraVexEnachModeBottomSheetFragmentDirections(
                    mode
                )
            )
            fragment.dismiss()
        }
    }
}
