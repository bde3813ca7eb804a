/*
 * Shows the overdraft tenure screen: on init it logs an analytics event, fills the pay-amount
 * label from the view model and observes the tenure details for the lifetime of the view. A nested
 * observer turns each DataResult into UI: a success hides the progress bar, sets the agreement
 * checkbox text and installs a fresh adapter holding the returned rows, while a failure toasts any
 * non-empty error message and hides the progress bar. The pay button is enabled only while the
 * agreement box is checked, and a tap logs an event and navigates to the OTP verification bottom
 * sheet.
 */
package `in`.pelravex.lending.od.screens.tenure

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.od.remote.TenureDetailsResponse
import `in`.pelravex.lending.od.screens.tenure.adapter.TenureAdapter
import `in`.pelravex.lending.od.screens.tenure.viewmodel.TenureViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_od_tenure.*

internal class PelraVexOdTenureFragment : PelraVexBaseFragment<TenureViewModel>() {

    override val layoutId: Int get() = R.layout.pelravex_fragment_od_tenure

    override val viewModelClass: Class<TenureViewModel> = TenureViewModel::class.java

    /**
     * Functionality to be performed while view creation
     */
    override fun init() {
        trackEvent("Overdraft transaction intro", requireContext())
        ("Pay ${viewModel.payAmount().toAmountString()}").also {
            txtPayAmount.text = it
        }
        // Observing with viewLifecycleOwner ties delivery to the view, so the synthetic view
        // lookups inside TenureObserver only run while the views exist.
        viewModel.tenureDetails().observe(viewLifecycleOwner, TenureObserver(this))
    }

    /**
     *  All listeners should be set in this method if any extra work is
     *  to be done other than replying the event
     */
    override fun setListeners() {

        // The button simply mirrors the checkbox; nothing here sets its first state, so it starts
        // as the layout declares it.
        chkAgreement.setOnCheckedChangeListener { _, isChecked ->
            btnPayNow.isEnabled = isChecked
        }

        btnPayNow.setOnClickListener {
            trackEvent("Overdraft transaction start", requireContext())
            navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexOdTenureFragment_to_pelraVexOdOtpVerificationBottomSheet))
        }
    }

    // A private generic class that implements functionality of observer
    private class TenureObserver<T>(
        private val fragment: PelraVexOdTenureFragment
    ) : Observer<T> {

        /**
         * T is unchecked, so a result that is neither Success nor Failure falls through the when
         * and leaves the UI, including the progress bar, unchanged.
         */
        override fun onChanged(result: T) {
            when (result) {
                is DataResult.Success<*> -> {
                    // The cast throws ClassCastException if a Success carries any payload other
                    // than TenureDetailsResponse.
                    val data = result.data as TenureDetailsResponse
                    fragment.progressBar.visibility = View.GONE
                    fragment.chkAgreement.text = data.agreementText
                    // A new adapter is built on every success and replaces any earlier one instead
                    // of updating it.
                    val tenureAdapter = TenureAdapter()
                    tenureAdapter.rows = data.rows
                    tenureAdapter.notifyDataSetChanged()
                    fragment.rvTenureDetails.adapter = tenureAdapter
                }
                is DataResult.Failure<*> -> {
                    val message = result.error.message
                    if (!message.isNullOrEmpty())
                        fragment.showToast(message)
                    fragment.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
