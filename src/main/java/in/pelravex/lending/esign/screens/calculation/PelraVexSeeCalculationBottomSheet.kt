/*
 * Shows a loan cost breakdown in a bottom sheet, filled entirely from navigation arguments. The
 * framework calls onCreate first to set the sheet style, then onCreateView to inflate the layout,
 * then onActivityCreated to fill that view and wire the close button.
 */
package `in`.pelravex.lending.esign.screens.calculation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.toAmountString

class PelraVexSeeCalculationBottomSheet : BottomSheetDialogFragment() {

    private val navArgs: SeeCalculationArgs by navArgs()

    /**
     * Runs after onCreateView, so requireView() finds the inflated layout, and the dialog's window
     * exists for the animation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation

        with (navArgs) {
            requireView().findViewById<TextView>(R.id.txtPrincipal).text = principal
            // Processing fee plus GST at the given percentage rate
            val processingFeeGST = amount * feeRate * 0.01 + amount
            requireView().findViewById<TextView>(R.id.processingFeeGSTTextView).text =
                "-" + processingFeeGST.toAmountString()

            requireView().findViewById<TextView>(R.id.advanceEMITextView).text =
                "-" + advanceEmi.toDouble().toAmountString()

            // The advance EMI text is set even when it is zero, but its group is hidden unless the
            // value is positive.
            requireView().findViewById<Group>(R.id.advanceEMIGroup).isVisible = advanceEmi > 0
            requireView().findViewById<TextView>(R.id.txtTotal).text = total

            requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
                // Pops this sheet off the navigation back stack.
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is built, so the style takes effect.
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_see_calculations, container, false)
    }
}
