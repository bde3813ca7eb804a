/*
 * Shows a loan's detail rows in a frameless bottom sheet. onCreate sets the style, onCreateView
 * inflates the layout, and onActivityCreated attaches the list adapter and starts observing the
 * view model's details stream. A progress bar stays visible until the first success or failure
 * arrives; after that the rows are replaced or a toast is shown. The close button navigates up.
 */
package `in`.pelravex.lending.dashboard.home.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.dashboard.home.bottomsheet.adapter.DetailRowsAdapter
import `in`.pelravex.lending.dashboard.home.bottomsheet.viewmodel.LoanDetailsViewModel
import `in`.pelravex.lending.dashboard.network.LoanHookOffer
import kotlinx.android.synthetic.main.pelravex_loan_details_bottomsheet.*

class PelraVexLoanDetailsBottomSheet : BottomSheetDialogFragment() {

    // Scoped to this sheet, so the view model lives as long as the fragment and is built only on
    // first access in onActivityCreated.
    private val viewModel: LoanDetailsViewModel by lazy {
        ViewModelProvider(this).get(LoanDetailsViewModel::class.java)
    }
    // Public so DataObserver can swap in new rows; it is attached to the list before any data
    // arrives, so the list starts empty.
    val adapter = DetailRowsAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation
        progressBar.visibility = View.VISIBLE
        rvMiddlePair.adapter = adapter
        // Stops the list from taking part in nested scrolling with its parent.
        rvMiddlePair.isNestedScrollingEnabled = false


        // Tied to the view lifecycle, so results stop reaching DataObserver once the view is
        // destroyed, and its synthetic view lookups only run while the view exists.
        viewModel.details().observe(viewLifecycleOwner, DataObserver(this))
        btnClose.setOnClickListener(CloseClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.pelravex_loan_details_bottomsheet, container, false)

    class DataObserver(val sheet: PelraVexLoanDetailsBottomSheet) : Observer<Any?> {
        override fun onChanged(result: Any?) {
            // Any value that is neither Success nor Failure leaves the progress bar and list as
            // they are.
            when (result) {
                is DataResult.Success<*> -> {
                    sheet.progressBar.visibility = View.GONE
                    with(sheet.adapter) {
                        // Replaces the whole row list and redraws every item; the payload is cast
                        // to LoanHookOffer.
                        rows = (result.data as LoanHookOffer).detailRows
                        notifyDataSetChanged()
                    }
                }
                is DataResult.Failure<*> -> {
                    sheet.progressBar.visibility = View.GONE
                    // A failure with a null message hides the spinner but shows no toast.
                    result.error.message?.let { errorMessage -> sheet.showToast(errorMessage) }
                }
            }
        }
    }

    class CloseClickListener(val sheet: PelraVexLoanDetailsBottomSheet) : View.OnClickListener {
        override fun onClick(v: View) {
            sheet.findNavController().navigateUp()
        }
    }
}
