/*
 * Lets the user pick a new loan amount on a slider and passes it back as a fragment result. The
 * limits come from a view model shared across the host activity. The label and the slider both
 * start at the maximum, and the label follows every slider change. Confirming posts the value and
 * then closes the sheet.
 */
package `in`.pelravex.lending.dashboard.home.editloanamountsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.dashboard.home.loanamount.viewmodel.EditLoanAmountViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_edit_loan_amount_bottomsheet.*

class PelraVexEditLoanAmountBottomSheet: BottomSheetDialogFragment() {

    // Activity scoped, so other fragments of the host activity get this same instance and the same
    // limits.
    private val viewModel: EditLoanAmountViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation
        txtLoanAmount.text = viewModel.amountLimits().maxAmount.toAmountString()

        sbEditLoanAmount.value = viewModel.amountLimits().maxAmount
        // Snaps in steps of 500 counted from valueFrom, e.g. limits 1000 to 5000 allow 1000, 1500
        // … 5000; Material's slider rejects a range that is not a whole number of steps, so max
        // minus min must divide by 500.
        sbEditLoanAmount.stepSize = 500F
        sbEditLoanAmount.valueTo = viewModel.amountLimits().maxAmount
        sbEditLoanAmount.valueFrom = viewModel.amountLimits().minAmount
        // Added after the initial value is set, so the starting label text comes from the direct
        // assignment above, not from this listener.
        sbEditLoanAmount.addOnChangeListener(SliderChangeListener(this))

        btnUpdateAmount.setOnClickListener(ConfirmClickListener(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.pelravex_fragment_edit_loan_amount_bottomsheet, container, false)

    class SliderChangeListener(val sheet: PelraVexEditLoanAmountBottomSheet) : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            // fromUser is ignored, so programmatic value changes update the label too.
            sheet.txtLoanAmount.text = value.toAmountString()
        }
    }

    class ConfirmClickListener(val sheet: PelraVexEditLoanAmountBottomSheet): View.OnClickListener {
        override fun onClick(v: View) {
            // A listener registered for "editAmountKey" on the same fragment manager receives the
            // slider's Float value under "amount"; the result is set before dismiss, while the
            // sheet is still attached.
            sheet.setFragmentResult(
                "editAmountKey",
                bundleOf("amount" to sheet.sbEditLoanAmount.value)
            )
            sheet.dismiss()
        }
    }
}
