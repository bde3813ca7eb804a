/*
 * A bottom sheet dialog that shows an approved loan offer: principal, processing fee with GST, an
 * optional advance EMI and the total. onCreate sets a frameless themed style, onCreateView
 * inflates the layout, and onActivityCreated sets the slide animation and shows the spinner. It
 * then subscribes LoanResultObserver to the view model's loanResult and wires the close button.
 * The observer fills the views on Success and toasts the error message on Failure.
 */
package `in`.pelravex.lending.dashboard.home.loansheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.dashboard.home.bottomsheet.adapter.DetailRowsAdapter
import `in`.pelravex.lending.dashboard.home.loansheet.viewmodel.LoanOfferViewModel
import kotlinx.android.synthetic.main.pelravex_loan_offer_bottom_sheet.*

internal class PelraVexLoanOfferBottomSheet : BottomSheetDialogFragment() {

    class CloseClickListener(val sheet: PelraVexLoanOfferBottomSheet) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Pops this sheet's destination off the navigation back stack, which dismisses the
            // dialog.
            sheet.findNavController().navigateUp()
        }
    }

    class LoanResultObserver(
        val fragment: Fragment,
        val sheet: PelraVexLoanOfferBottomSheet
    ) : Observer<DataResult<*>> {
        override fun onChanged(res: DataResult<*>) {
            // States other than Success and Failure fall to else and do nothing, so the spinner
            // shown in onActivityCreated stays visible.
            when (res) {
                is DataResult.Success -> {
                    (res.data as ApprovedLoan).let {
                        // The spinner is hidden on Success and on Failure.
                        sheet.progressBar.visibility = View.GONE
                        sheet.txtPrincipal.text = it.amountString

                        // processing fee plus GST charged on it
                        val processingFeeTotal = it.processFee + it.processFee * it.gst * 0.01
                        // gst is a percentage: processFee 500 with gst 18 gives 500 + 90 = 590,
                        // shown as "-590" in the amount format.
                        sheet.processingFeeGSTTextView.text = "-${processingFeeTotal.toAmountString()}"

                        sheet.advanceEMITextView.text = it.advanceEMIAmountString

                        // Only a strictly positive advance EMI shows its row group; zero or a
                        // negative value hides it.
                        if (it.advanceEMIAmount > 0) {
                            sheet.advanceEMIGroup.visibility = View.VISIBLE
                        } else {
                            sheet.advanceEMIGroup.visibility = View.GONE
                        }

                        sheet.txtTotal.text = it.totalString
                    }
                }
                is DataResult.Failure -> {
                    sheet.progressBar.visibility = View.GONE
                    // A null or empty message gives no toast, so the failure only hides the
                    // spinner.
                    if (!res.error.message.isNullOrEmpty()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            res.error.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else -> Unit
            }
        }
    }

    private val rowAdapter: DetailRowsAdapter = DetailRowsAdapter()

    // Lazy, so the provider is first queried in onActivityCreated; it is scoped to this fragment
    // and survives configuration changes.
    private val model by lazy {
        ViewModelProvider(this).get(
            LoanOfferViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.pelravex_loan_offer_bottom_sheet,
            container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style and theme to take
        // effect.
        setStyle(
            STYLE_NO_FRAME,
            R.style.FBLendingBottomSheet
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations =
            R.style.FBLendingSlideUpDownAnimation

        // Shown before observing; if loanResult already holds a result, observe delivers it at
        // once and may hide the spinner straight away.
        progressBar.visibility = View.VISIBLE

        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed; the
        // same sheet serves as both fragment and sheet.
        model.loanResult().observe(
            viewLifecycleOwner,
            LoanResultObserver(this, this)
        )

        btnClose.setOnClickListener(
            CloseClickListener(this)
        )
    }
}
