/*
 * Runs a loan calculator screen: it loads loan limits through an activity-scoped view model, then
 * shows either a list of EDI tenures or an EMI tenure slider, depending on the response's showEDI
 * flag. The amount lives in the view model; it starts at the maximum and is replaced by values
 * that come back under "editAmountKey". Both amount changes and slider moves end in
 * refreshLoanDetails, which recomputes the figures shown and enables or disables the apply button.
 * The loanDetails success branch must run first, because it stores the response that every later
 * handler reads through viewModel.response().
 */
package `in`.pelravex.lending.dashboard.home.loanamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.slider.Slider
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.pluralize
import `in`.pelravex.lending.core.utils.safeToInt
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.dashboard.home.loanamount.adapter.EdiTenureAdapter
import `in`.pelravex.lending.dashboard.home.loanamount.viewmodel.EditLoanAmountViewModel
import `in`.pelravex.lending.dashboard.network.LoanAmountCalculationResponse
import kotlinx.android.synthetic.main.pelravex_fragment_loan_amount.*
import org.json.JSONObject
import kotlin.math.roundToInt

internal class PelraVexLoanAmountFragment : Fragment() {

    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is shared
     * with any fragment of that activity that asks for it.
     */
    private val viewModel by activityViewModels<EditLoanAmountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_loan_amount, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackEvent("Loan calculator start", requireContext())
        // The spinner stays up and the content group stays hidden until loanDetails succeeds; a
        // failure never hides the spinner.
        progressBar.visibility = View.VISIBLE
        group.visibility = View.GONE
        // An amount arriving here replaces the stored amount. In slider mode the slider is
        // rebound, because its lower bound comes from maxTenureFor(amount) and so changes with the
        // amount.
        setFragmentResultListener("editAmountKey") { _, bundle ->
            val amount = bundle.getFloat("amount")
            viewModel.setAmount(amount)
            txtLoanAmount.text = amount.toAmountString()
            if (!viewModel.response().showEDI) {
                bindTenureSlider(viewModel.response())
            }
            refreshLoanDetails()
        }
        // Observing with viewLifecycleOwner stops delivery once this view is destroyed.
        viewModel.loanDetails().observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is DataResult.Success -> {
                    val response = result.data
                    progressBar.visibility = View.GONE
                    viewModel.setResponse(response)
                    // Each success resets the working amount to the maximum, which also overwrites
                    // an amount edited earlier.
                    viewModel.setAmount(response.maxAmount)
                    txtLoanAmount.text = response.maxAmount.toAmountString()
                    txtLoanTenure.text = "${response.maxTenure}"
                    // The edit button appears only when there is a range to pick from; with min
                    // and max both 5000 it stays hidden.
                    if (response.maxAmount != response.minAmount) {
                        btnEditAmount.visibility = View.VISIBLE
                    }
                    group.visibility = View.VISIBLE
                    if (response.advanceEMIApplicable) {
                        tvDisclaimer.visibility = View.VISIBLE
                    } else {
                        tvDisclaimer.visibility = View.INVISIBLE
                    }
                    if (response.showEDI) {
                        txtEdiAmount.text =
                            viewModel.ediAmountString(viewModel.loanAmount())
                        // A single EDI tenure leaves nothing to choose, so the label is changed to
                        // describe the fixed tenure.
                        if (response.ediTenures.size == 1) {
                            lblSelectTenure.text = "Your Loan Tenure"
                        }
                        val adapter = EdiTenureAdapter()
                        adapter.tenures = response.ediTenures
                        adapter.notifyDataSetChanged()
                        rvEdiTenure.adapter = adapter
                        // Selecting a tenure stores its days and tenure in the view model first,
                        // so that ediCount and ediAmountString read the new values.
                        adapter.onTenureSelected = {
                            viewModel.setEdiDays(it.ediDays)
                            viewModel.setTenure(it.tenure)
                            txtNoOfEdi.text = "${viewModel.ediCount()}"
                            txtEdiAmount.text =
                                viewModel.ediAmountString(viewModel.loanAmount())
                        }
                        setVisibilities(
                            View.VISIBLE,
                            clEdiTenure,
                            ediGroup
                        )
                    } else {
                        setVisibilities(
                            View.VISIBLE,
                            calcGroup,
                            clLoanEMI
                        )
                        bindTenureSlider(response)
                    }
                    // Runs after the views are bound, so the first EMI, interest, total and fee
                    // figures match the maximum amount and tenure.
                    refreshLoanDetails()
                }
                is DataResult.Failure -> {
                    val error: Throwable = result.error
                    if (!error.message.isNullOrEmpty()) {
                        Toast.makeText(requireContext(), error.message!!, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Unit
            }
        })

        // txtLoanTenure doubles as state: refreshLoanDetails parses the tenure back from it.
        // Values are rounded, so a slider value of 11.6 is shown and used as 12.
        clLoanTenure.findViewById<Slider>(R.id.sbLoanInfo).addOnChangeListener { _, value, _ ->
            val pluralize = pluralize("month", value.roundToInt())
            clLoanTenure.findViewById<TextView>(R.id.txtLoanInfo).text = "${value.roundToInt()} $pluralize"
            txtLoanTenure.text = "${value.roundToInt()}"
            refreshLoanDetails()
        }
        btnApplyForLoan.setOnClickListener {
            val amount = viewModel.loanAmount()
            // The tenure comes from one of three sources. EDI mode uses ediMaxTenure. In EMI mode,
            // when the hidden-slider case holds (for example maxTenureFor 12 and maxTenure 12), it
            // uses maxTenure. Otherwise it reads the slider's rounded value.
            var tenure = 0
            val maxTenureFor = viewModel.maxTenureFor(amount)
            if (viewModel.response().showEDI) {
                tenure = viewModel.ediMaxTenure()
            } else {
                if (maxTenureFor >= viewModel.maxTenure()) {
                    tenure = viewModel.maxTenure()
                } else {
                    tenure = clLoanTenure.findViewById<Slider>(R.id.sbLoanInfo).value.roundToInt()
                }
            }
            viewModel.calculateLoan(amount, tenure).observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is DataResult.Success<*> -> {
                        trackEvent("Loan calculator success", requireContext())
                        // Only a successful calculation leads on to fetching the current module,
                        // which decides where navigation goes.
                        viewModel.currentModule().observe(
                            viewLifecycleOwner, Observer { result ->
                                when (result) {
                                    is DataResult.Success -> {
                                        val data = result.data
                                        // A server module name that matches no ModuleNames
                                        // constant leads to no navigation.
                                        ModuleNames.values().find { it.name == data.currentModule.moduleName }
                                            ?.let { handleModuleNavigation(it) }
                                    }
                                    is DataResult.Failure -> {
                                        val error: Throwable = result.error
                                        if (!error.message.isNullOrEmpty()) {
                                            Toast.makeText(requireContext(), error.message!!, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                        )
                    }
                    is DataResult.Failure -> {
                        // On failure a toast is shown only when there is a message, but the
                        // tracking event is always sent with the message as its reason.
                        val error: Throwable = result.error
                        if (!error.message.isNullOrEmpty()) {
                            Toast.makeText(requireContext(), error.message!!, Toast.LENGTH_SHORT).show()
                        }
                        val context = requireContext()
                        val properties = JSONObject()
                        properties.put("reason", error.message)
                        trackEvent("Loan calculator fail", context, properties)
                    }
                    else -> Unit
                }
            })
        }
        // Opens the edit-amount bottom sheet through a navigation action id.
        btnEditAmount.setOnClickListener {
            navigateTo(
                ActionOnlyNavDirections(R.id.action_pelraVexLoanAmountFragment_to_pelraVexEditLoanAmountBottomSheet)
            )
        }
    }

    /**
     * Hides the slider when the shortest tenure allowed for the amount already reaches the maximum
     * tenure. Otherwise the range runs from maxTenureFor(amount) to response.maxTenure in steps of
     * 1 and starts at the top. Example: maxTenureFor 6 and maxTenure 12 give a range of 6..12 with
     * a value of 12.
     */
    private fun bindTenureSlider(response: LoanAmountCalculationResponse) {
        val amount = viewModel.loanAmount()
        val maxTenureFor = viewModel.maxTenureFor(amount)
        val tenureRoot = requireView().findViewById<View>(R.id.clLoanTenure)
        if (maxTenureFor >= viewModel.maxTenure()) {
            tenureRoot.visibility = View.GONE
        } else {
            tenureRoot.visibility = View.VISIBLE
            tenureRoot.findViewById<TextView>(R.id.lblLoanHeader).text = "Loan Tenure"
            tenureRoot.findViewById<TextView>(R.id.txtLoanInfo).text =
                "${response.maxTenure} months"
            tenureRoot.findViewById<Slider>(R.id.sbLoanInfo).apply {
                value = response.maxTenure.toFloat()
                stepSize = 1f
                valueTo = response.maxTenure.toFloat()
                // The lower bound is set on every API level.
                valueFrom = maxTenureFor.toFloat()
            }
        }
    }

    private fun refreshLoanDetails() {
        val amount = viewModel.loanAmount()
        // The tenure is taken from the displayed text, not from the slider, so this method relies
        // on the text set by the slider listener or by the loanDetails success branch.
        var tenure = txtLoanTenure.text.toString().safeToInt()
        val maxTenureFor = viewModel.maxTenureFor(amount)
        var emi = viewModel.emiFor(amount, tenure)
        // When the slider is hidden, the EMI is always computed at maxTenure, whatever the text
        // holds.
        if (maxTenureFor >= viewModel.maxTenure()) {
            emi = viewModel.emiFor(amount, viewModel.maxTenure())
        }
        // EDI mode shows an instalment amount and count; EMI mode shows the monthly EMI instead.
        if (viewModel.response().showEDI) {
            requireView().findViewById<TextView>(R.id.txtEdiAmount).text =
                viewModel.ediAmountString(amount)
            requireView().findViewById<TextView>(R.id.txtNoOfEdi).text =
                viewModel.ediCount().toString()
        } else {
            requireView().findViewById<TextView>(R.id.txtLoanEMI).text = emi.toAmountString()
        }
        val interest = viewModel.interestRate()
        val totalPayable = viewModel.totalPayable(amount)
        requireView().findViewById<TextView>(R.id.txtInterest).text = "$interest%"
        requireView().findViewById<TextView>(R.id.txtTotal).text =
            totalPayable.roundToInt().toAmountString()
        val processingFee = viewModel.processingFee(amount)
        // This only ever shows calcGroup; nothing here hides it when the fee is zero.
        if (processingFee > 0f) {
            requireView().findViewById<Group>(R.id.calcGroup).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.txtProcessingFee).text =
            viewModel.processingFee(amount).toAmountString()

        // A non-positive maximum EMI means no limit applies.
        val maxEMI = viewModel.maxEmi()
        val emiContainer: ConstraintLayout = requireView().findViewById(R.id.clLoanEMI)
        val emiError: TextView = requireView().findViewById(R.id.txtEmiError)
        val proceedButton: Button = requireView().findViewById(R.id.btnApplyForLoan)
        // The check passes when no limit is set or when the EMI is within the limit. For example,
        // with maxEMI 5000 an EMI of 5200 tints the EMI box with the warning colour, shows the
        // error and disables Apply. With maxEMI 0 any EMI passes.
        if (maxEMI <= 0f || emi <= maxEMI) {
            emiContainer.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.pelravexPrimaryBackgroundColor
            )
            emiError.visibility = View.GONE
            proceedButton.isEnabled = true
        } else {
            emiContainer.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.warningBackgroundColor
            )
            emiError.text = "EMI cannot be greater than ${maxEMI.toAmountString()}"
            emiError.visibility = View.VISIBLE
            proceedButton.isEnabled = false
        }
    }

    /**
     * Only delegates to the superclass; no view references are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
