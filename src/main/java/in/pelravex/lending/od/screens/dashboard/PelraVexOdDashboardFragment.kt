/*
 * Runs the overdraft dashboard by chaining LiveData streams from DashboardViewModel and filling
 * cards from their results. init starts the loan stream and the credit summary stream. The credit
 * summary leads to one of three outcomes: an insufficient-limit card, navigation to the tenure
 * screen, or a module info request. Only a successful module info result fills the credit card and
 * starts the bill and ledger streams. The bill result stores the outstanding amount and PDF path
 * on the fragment, and the payment and download listeners read them when tapped. A receipt
 * download first passes a storage permission check, and the user's answer returns through
 * onRequestPermissionsResult.
 */
package `in`.pelravex.lending.od.screens.dashboard

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.getDateStringFromTime
import `in`.pelravex.lending.core.utils.getDaysDifference
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.od.remote.BillDetailsResponse
import `in`.pelravex.lending.od.remote.BillResponse
import `in`.pelravex.lending.od.remote.CreditSummary
import `in`.pelravex.lending.od.remote.LedgerEntriesResponse
import `in`.pelravex.lending.od.remote.PayOptionResponse
import `in`.pelravex.lending.od.screens.dashboard.viewmodel.DashboardViewModel
import `in`.pelravex.lending.od.screens.transaction.adapter.TransactionAdapter

/**
 * The nested observers and listeners each hold this fragment and reach views through
 * requireView(). The observers are registered with viewLifecycleOwner, so LiveData delivers to
 * them only while the view lifecycle is at least started, and not after the view is destroyed.
 */
class PelraVexOdDashboardFragment :
    PelraVexBaseFragment<DashboardViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_od_dashboard
    override val viewModelClass: Class<DashboardViewModel> = DashboardViewModel::class.java

    /**
     * Total outstanding from the latest bill response, with the fraction dropped by toLong. It
     * stays 0 until BillObserver runs. The payment listeners read it when tapped rather than when
     * created, so they always send the latest value.
     */
    private var outstandingAmount: Long = 0
    /**
     * PDF path of the latest bill. It is empty until BillObserver sees a non-null bill, and the
     * receipt download listener is attached only in that same branch, after this is set.
     */
    private var pdfUrl = ""

    /**
     * Only two streams start here. Every other card is filled by observers that these two chain
     * in, so the screen's content depends on the order in which those results arrive.
     */
    override fun init() {
        "Overdraft dashboard".trackEvent(requireContext())

        // Loan results only write the active loan to preferences, or show a toast on failure. They
        // never change a card.
        viewModel.getLoans().observe(
            viewLifecycleOwner,
            LoanObserver(
                this,
                this
            )
        )

        // The spinner is shown before the credit summary arrives. It is hidden on the
        // insufficient, tenure and failure paths, and in the module-info path once module info
        // arrives.
        requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = true
        // Its observer compares the requested amount with the available limit to choose the
        // insufficient card, the tenure screen or the module info path. See ModuleStatusObserver.
        viewModel.getCreditSummary().observe(
            viewLifecycleOwner,
            ModuleStatusObserver(
                this,
                this
            )
        )
    }

    /**
     * Only defers to the base class. No fields are reset here, so outstandingAmount and pdfUrl
     * keep their values if a new view is created later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both listeners are attached once. The autopay handler checks state at tap time, so it
     * follows whatever ModuleInfoObserver stored last.
     */
    override fun setListeners() {
        requireView().findViewById<View>(R.id.cardCreditContainer).run {
            // The booster card opens the dashboard intent with the BoosterOverdraft source through
            // startSafeActivity, with no check on the booster state.
            findViewById<ShimmerFrameLayout>(R.id.cardTopUP).setOnClickListener {
                startSafeActivity(
                    Actions.openDashboardIntent(requireContext(), "BoosterOverdraft"),
                    "Overdraft"
                )
            }
        }
        requireView().findViewById<View>(R.id.autoPayContainer).setOnClickListener {
            // ModuleInfoObserver writes the autopay state. eNACH starts only for states other than
            // NA and COMPLETE, so APPLY, PENDING, FAILURE and any unlisted value are tappable.
            // Before module info arrives, the check uses whatever getAutoPayState returns at that
            // point.
            if (viewModel.getAutoPayState() != "NA" && viewModel.getAutoPayState() != "COMPLETE") {
                startSafeActivity(
                    Actions.openENachIntent(requireContext(), "BoosterOverdraft"),
                    "Overdraft"
                )
            }
        }
    }

    /**
     * Reacts to the credit summary. When the requested amount is above zero, it shows either the
     * insufficient card or the tenure screen. When it is zero or less, it asks for module info and
     * leaves the spinner running.
     */
    private class ModuleStatusObserver(private val fragment: Fragment,
                                       private val dashboard: PelraVexOdDashboardFragment) :
        Observer<Any?> {
        override fun onChanged(it: Any?) {
            // Values that are neither Success nor Failure, null included, match no branch and
            // change nothing. The same holds for every observer in this file.
            when (it) {
                is DataResult.Success<*> -> {
                    // The cast expects Success data to be a CreditSummary. Any other payload
                    // throws here.
                    val data = it.data as CreditSummary
                    // Example: a request of 5000 with 3000 available takes this branch. The same
                    // request with 8000 available goes to the tenure screen. A request of 0 skips
                    // both, whatever the limit.
                    if (data.availableLimit < dashboard.viewModel.getRequestedAmount() && dashboard.viewModel.getRequestedAmount() > 0
                    ) {
                        // This path does not reach ModuleInfoObserver unless Clear dues is tapped,
                        // so the spinner has to be hidden here.
                        dashboard.requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible =
                            false
                        // The credit and transaction cards stay hidden until Clear dues leads to
                        // module info. ModuleInfoObserver then shows the credit card again, and
                        // LedgerObserver shows the transaction card only if entries exist.
                        setVisibilities(
                            View.GONE, dashboard.requireView().findViewById(R.id.cardCreditContainer),
                            dashboard.requireView().findViewById(R.id.cardTransactionContainer)
                        )
                        setVisibilities(
                            View.VISIBLE,
                            dashboard.requireView().findViewById(R.id.cardInsufficient)
                        )
                        // The label shows the full requested amount, not the gap between it and
                        // the available limit. For example, 5000 requested with 3000 available
                        // reads as Pay 5000 in the helper's format.
                        dashboard.requireView().findViewById<View>(R.id.cardInsufficient)
                            .findViewById<TextView>(R.id.txtPayAmount).text =
                            "Pay ${dashboard.viewModel.getRequestedAmount()
                                .toAmountString()}"
                        dashboard.requireView().findViewById<View>(R.id.cardInsufficient)
                            .findViewById<TextView>(R.id.lblPromotion).text =
                            "From ${data.promotionSource}"
                        // The listener keeps this summary. A tap fills the credit card from this
                        // snapshot, while the module info is fetched again.
                        dashboard.requireView().findViewById<View>(R.id.cardInsufficient)
                            .findViewById<MaterialButton>(R.id.btnClearDues).setOnClickListener(
                                ClearDuesClickListener(
                                    dashboard,
                                    data
                                )
                            )
                    } else if (dashboard.viewModel.getRequestedAmount() > 0) {
                        // The spinner is hidden before navigating. Nothing else on this screen is
                        // filled on this path.
                        dashboard.requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible =
                            false
                        //Move to tenure screen
                        dashboard.navigateTo(
                            ActionOnlyNavDirections(R.id.action_pelraVexOdDashboardFragment_to_pelraVexOdTenureFragment)
                        )
                    } else {
                        //Listen for module details.
                        dashboard.observeCreditLimit(data)
                    }
                }
                is DataResult.Failure<*> -> {
                    // A toast appears only for a non-empty message. The spinner is hidden in both
                    // cases.
                    val message = it.error.message
                    if (!message.isNullOrEmpty()) {
                        fragment.showToast(message)
                    }

                    dashboard.requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible =
                        false
                }
            }
        }
    }

    /**
     * Saves the active loan for later screens. Apart from the failure toast, it never touches
     * views.
     */
    private class LoanObserver(private val fragment: Fragment,
                               private val dashboard: PelraVexOdDashboardFragment) : Observer<Any?> {
        override fun onChanged(it: Any?) {
            when (it) {
                is DataResult.Success<*> -> {
                    // The first loan in the list, if any, is taken as the active one. Its
                    // application ID and number are saved to preferences for later screens.
                    if ((it.data as List<*>).isNotEmpty()) {
                        // The cast expects a list of Loan, and a different element type throws.
                        // Both the ID and the number come from element 0, so they describe the
                        // same loan. An empty list leaves the earlier stored values unchanged.
                        dashboard.viewModel.getPreferences().setActiveLoanId((it.data[0] as Loan).loanApplicationID)
                        dashboard.viewModel.getPreferences()
                            .setActiveLoanApplicationNumber((it.data[0] as Loan).loanApplicationNum)
                    }
                }
                is DataResult.Failure<*> -> {
                    val message = it.error.message
                    if (!message.isNullOrEmpty()) {
                        fragment.showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Fills the booster, autopay and credit limit cards from module info, using the CreditSummary
     * captured when it was registered. On failure it hides the spinner and shows the error message.
     */
    private class ModuleInfoObserver(private val fragment: Fragment,
                                     private val dashboard: PelraVexOdDashboardFragment,
                                     private val summary: CreditSummary) : Observer<Any?> {
        override fun onChanged(it: Any?) {
            when (it) {
                is DataResult.Success<*> -> {
                    // This is where the module-info path hides the spinner that init showed.
                    dashboard.requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible =
                        false
                    // The booster state drives the top-up card, and the autopay state drives the
                    // autopay container. Each is matched against fixed strings, and unlisted
                    // values leave the layout's own visibility in place.
                    with(it.data as CurrentModuleInfo) {
                        val moduleState = this.boosterModuleState
                        val autoPayState = this.setupAutoPayState
                        //check autopay
                        dashboard.viewModel.setAutoPayState(autoPayState)
                        // The top-up card and its error text are looked up inside
                        // cardCreditContainer in every branch except NA.
                        when (moduleState) {
                            "APPLY" -> {
                                // APPLY shows the top-up card without the error text.
                                dashboard.requireView().findViewById<View>(R.id.cardCreditContainer)
                                    .findViewById<ShimmerFrameLayout>(R.id.cardTopUP).isVisible = true
                                dashboard.requireView().findViewById<View>(R.id.cardCreditContainer)
                                    .findViewById<TextView>(R.id.tvError).isVisible = false
                            }
                            "COMPLETE" -> {
                                // COMPLETE shows the boosted row and hides both the top-up card
                                // and its error text.
                                dashboard.requireView().findViewById<View>(R.id.cardCreditContainer)
                                    .findViewById<LinearLayout>(R.id.llBoosted).isVisible = true
                                setVisibilities(
                                    View.GONE,
                                    dashboard.requireView().findViewById<View>(R.id.cardCreditContainer)
                                        .findViewById<ShimmerFrameLayout>(R.id.cardTopUP),
                                    dashboard.requireView().findViewById<View>(R.id.cardCreditContainer)
                                        .findViewById<TextView>(R.id.tvError)
                                )
                            }
                            "INCOMPLETE",
                            "FAILURE",
                            "PENDING" -> {
                                // These three states share one branch. The top-up card stays
                                // visible and the error text is shown with it.
                                setVisibilities(
                                    View.VISIBLE,
                                    dashboard.requireView().findViewById<View>(R.id.cardCreditContainer)
                                        .findViewById<ShimmerFrameLayout>(R.id.cardTopUP),
                                    dashboard.requireView().findViewById<View>(R.id.cardCreditContainer)
                                        .findViewById<TextView>(R.id.tvError)
                                )
                            }
                            "NA" -> {
                                //Hide card if not available.
                                dashboard.requireView()
                                    .findViewById<ShimmerFrameLayout>(R.id.cardTopUP).isVisible =
                                    false
                            }
                        }
                        // APPLY, PENDING and FAILURE show the container and its error row. They
                        // differ only in the icon and text passed to showAutoPayState, and PENDING
                        // also hides the forward arrow.
                        when (autoPayState) {
                            "APPLY" -> {
                                setVisibilities(
                                    View.VISIBLE, dashboard.requireView()
                                        .findViewById<View>(R.id.autoPayContainer),
                                    dashboard.requireView().findViewById<View>(R.id.autoPayContainer)
                                        .findViewById<LinearLayout>(R.id.llAutoPayEror)
                                )
                                dashboard.showAutoPayState(
                                    R.drawable.ic_autopay_apply,
                                    dashboard.getString(R.string.pelravex_setup_autopay_title),
                                    dashboard.getString(R.string.pelravex_setup_autopay_desc)
                                )
                            }
                            "PENDING" -> {
                                setVisibilities(
                                    View.VISIBLE, dashboard.requireView()
                                        .findViewById<View>(R.id.autoPayContainer),
                                    dashboard.requireView().findViewById<View>(R.id.autoPayContainer)
                                        .findViewById<LinearLayout>(R.id.llAutoPayEror)
                                )
                                // The arrow is hidden for PENDING, but the handler in setListeners
                                // still opens eNACH for that state.
                                setVisibilities(
                                    View.GONE,
                                    dashboard.requireView().findViewById<View>(R.id.autoPayContainer)
                                        .findViewById<ImageView>(R.id.ivForward)
                                )
                                dashboard.showAutoPayState(
                                    R.drawable.ic_autopay_pending,
                                    dashboard.getString(R.string.pelravex_pending_autopay_title),
                                    dashboard.getString(R.string.pelravex_pending_autopay_desc)
                                )
                            }
                            "FAILURE" -> {
                                setVisibilities(
                                    View.VISIBLE, dashboard.requireView()
                                        .findViewById<View>(R.id.autoPayContainer),
                                    dashboard.requireView().findViewById<View>(R.id.autoPayContainer)
                                        .findViewById<LinearLayout>(R.id.llAutoPayEror)
                                )
                                dashboard.showAutoPayState(
                                    R.drawable.ic_autopay_failure,
                                    dashboard.getString(R.string.pelravex_failed_autopay_title),
                                    dashboard.getString(R.string.pelravex_failed_autopay_desc)
                                )
                            }
                            "COMPLETE" -> {
                                // COMPLETE hides the title and the arrow, and passes a null title.
                                // showAutoPayState therefore leaves the earlier title text in the
                                // hidden view.
                                setVisibilities(
                                    View.GONE,
                                    dashboard.requireView().findViewById<View>(R.id.autoPayContainer)
                                        .findViewById<TextView>(R.id.tvPayStateTitle),
                                    dashboard.requireView().findViewById<View>(R.id.autoPayContainer)
                                        .findViewById<ImageView>(R.id.ivForward)
                                )
                                dashboard.requireView().findViewById<View>(R.id.autoPayContainer).isVisible =
                                    true
                                dashboard.showAutoPayState(
                                    R.drawable.ic_double_tick_green,
                                    null,
                                    dashboard.getString(R.string.pelravex_complete_autopay_desc)
                                )
                            }
                            "NA" -> {
                                // NA hides the whole container, so its click handler cannot be
                                // reached.
                                dashboard.requireView().findViewById<View>(R.id.autoPayContainer).isVisible =
                                    false
                            }
                        }
                    }
                    // Runs on every success, after both state switches. The figures come from the
                    // summary captured at registration, not from module info.
                    dashboard.requireView().findViewById<View>(R.id.cardCreditContainer).run {
                        isVisible = true
                        // The available limit is shown as it is. The used label below truncates
                        // both limits to Int before subtracting, so a total of 10000.9 with 3999.5
                        // available shows 6001.
                        findViewById<TextView>(R.id.txtAvailableLimit).text =
                            summary.availableLimit.toAmountString()
                        //set credit progress labels
                        findViewById<TextView>(R.id.lblCreditUser).text =
                            (summary.totalLimit.toInt() - summary.availableLimit.toInt()).toAmountString()
                        //set progress style
                        val usedPercentage = ((summary.totalLimit - summary.availableLimit) / summary.totalLimit) * 100
                        // The percentage is (total - available) / total * 100, with no truncation.
                        // Example: a total of 10000 with 4000 available gives 60, which is blue.
                        // With 2000 available it gives 80, which is red. Anything below 0 or above
                        // 70 takes the red drawable.
                        if (usedPercentage in 0.0..70.0) {
                            findViewById<ProgressBar>(R.id.creditProgress).progressDrawable =
                                dashboard.requireContext()
                                    .getDrawable(R.drawable.pelravex_gradient_progress_bar_blue)
                        } else {
                            findViewById<ProgressBar>(R.id.creditProgress).progressDrawable =
                                dashboard.requireContext()
                                    .getDrawable(R.drawable.pelravex_gradient_progress_bar_red)
                        }
                        // Max and progress use the same Int truncation as the used label, so the
                        // fill matches that label. For example, max 10000 with progress 6000 fills
                        // 60 percent.
                        findViewById<ProgressBar>(R.id.creditProgress).max =
                            summary.totalLimit.toInt()
                        findViewById<ProgressBar>(R.id.creditProgress).progress =
                            ((summary.totalLimit.toInt() - summary.availableLimit.toInt()))
                        findViewById<TextView>(R.id.lblUpperLimit).text =
                            "/ ${summary.totalLimit
                                .toAmountString()}"
                        //listen for other details once limit is shown
                        dashboard.viewModel.getBill()
                            .observe(
                                dashboard.viewLifecycleOwner,
                                BillObserver(
                                    dashboard,
                                    dashboard
                                )
                            )
                        // The bill and ledger streams start only from this point. A module info
                        // failure therefore leaves the bill and transaction cards empty.
                        dashboard.viewModel.getLedgerEntries()
                            .observe(
                                dashboard.viewLifecycleOwner,
                                LedgerObserver(
                                    dashboard,
                                    dashboard
                                )
                            )
                    }
                }
                is DataResult.Failure<*> -> {
                    // The spinner is hidden even when the message is empty, so the screen does not
                    // stay on the spinner after a failure.
                    dashboard.requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible =
                        false
                    val message = it.error.message
                    if (!message.isNullOrEmpty()) {
                        fragment.showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Used by the zero-request path and by Clear dues. Each call registers a new
     * ModuleInfoObserver that carries the given summary to the credit card.
     */
    private fun observeCreditLimit(summary: CreditSummary) {
        viewModel.getModuleInfo().observe(
            viewLifecycleOwner,
            ModuleInfoObserver(
                this,
                this, summary
            )
        )
    }

    /**
     * The icon and description are set on every call, but the title only when it is non-null. A
     * null title leaves the previous text in place, while a null desc clears the description.
     */
    private fun showAutoPayState(resourceId: Int, title: String?, desc: String?) {
        requireView().findViewById<View>(R.id.autoPayContainer)
            .findViewById<ImageView>(R.id.ivPayState).setImageResource(
                resourceId
            )
        if (title != null) {
            requireView().findViewById<View>(R.id.autoPayContainer)
                .findViewById<TextView>(R.id.tvPayStateTitle).text =
                title
        }
        requireView().findViewById<View>(R.id.autoPayContainer)
            .findViewById<TextView>(R.id.tvPayStateDesc).text =
            desc
    }

    /**
     * Hides the insufficient card and continues down the module info path with the same summary
     * that produced the card.
     */
    private class ClearDuesClickListener(private val dashboard: PelraVexOdDashboardFragment,
                                         private val summary: CreditSummary) : View.OnClickListener {
        override fun onClick(v: View?) {
            dashboard.requireView()
                .findViewById<View>(R.id.cardInsufficient).isVisible = false
            dashboard.observeCreditLimit(summary)
        }

    }

    /**
     * Opens bill details with the bill captured when this listener was built, even if a later
     * response has replaced it on screen.
     */
    private class ViewBillDetailsClickListener(private val dashboard: PelraVexOdDashboardFragment,
                                               private val billDetails: BillDetailsResponse) : View.OnClickListener {
        override fun onClick(v: View?) {
            dashboard.navigateTo(
                PelraVexOdDashboardFragmentDirections.actionToBillDetails(
                    billDetails
                )
            )
        }

    }

    /**
     * Passes true as the second argument, where ClearBillClickListener passes false. The
     * outstanding amount is read at tap time. The minimum is truncated to Long, so 499.99 becomes
     * 499.
     */
    private class PayMoreClickListener(private val dashboard: PelraVexOdDashboardFragment,
                                       private val billDetails: BillDetailsResponse,
                                       private val paymentOptions: List<PayOptionResponse>,
                                       private val minimumAmount: Double) : View.OnClickListener {
        override fun onClick(v: View?) {
            dashboard.navigateTo(
                PelraVexOdDashboardFragmentDirections.actionToPayment(
                    billDetails,
                    true,
                    dashboard.outstandingAmount,
                    paymentOptions.toTypedArray(),
                    minimumAmount.toLong()
                )
            )
        }

    }

    /**
     * Takes the same arguments as PayMoreClickListener, except that the second argument is false.
     */
    private class ClearBillClickListener(private val dashboard: PelraVexOdDashboardFragment,
                                         private val billDetails: BillDetailsResponse,
                                         private val paymentOptions: List<PayOptionResponse>,
                                         private val minimumAmount: Double) : View.OnClickListener {
        override fun onClick(v: View?) {
            dashboard.navigateTo(
                PelraVexOdDashboardFragmentDirections.actionToPayment(
                    billDetails,
                    false,
                    dashboard.outstandingAmount,
                    paymentOptions.toTypedArray(),
                    minimumAmount.toLong()
                )
            )
        }

    }

    //Ledger Entry receiver
    private class LedgerObserver(private val fragment: Fragment,
                                 private val dashboard: PelraVexOdDashboardFragment) : Observer<Any?> {
        /**
         * An empty entry list changes nothing. The transaction card keeps its current visibility,
         * so it stays hidden after the insufficient path hid it.
         */
        override fun onChanged(it: Any?) {
            when (it) {
                is DataResult.Success<*> -> {
                    with(it.data as LedgerEntriesResponse) {
                        if (this.ledger_entries.isNotEmpty()) {
                            dashboard.requireView()
                                .findViewById<View>(R.id.cardTransactionContainer).isVisible = true
                            //set transaction data
                            setUpTransactions(this)
                        }
                    }

                }
                is DataResult.Failure<*> -> {
                    val message = it.error.message
                    if (!message.isNullOrEmpty()) {
                        fragment.showToast(message)
                    }
                }
            }

        }

        /**
         * Builds the dashboard preview from every entry's transactions and wires See all to the
         * full response.
         */
        private fun setUpTransactions(ledgerEntriesResponse: LedgerEntriesResponse) {

            val transactions = mutableListOf<Any>()
            // Transactions are flattened in entry order, so the preview starts with the first
            // entry's transactions.
            for (i in 0 until ledgerEntriesResponse.ledger_entries.size) {
                transactions.addAll(ledgerEntriesResponse.ledger_entries[i].transactions)
            }
            // Both branches yield at most five items. Example: entries holding 3 and 4
            // transactions give 7, and the preview keeps all 3 of the first entry and 2 of the
            // second.
            val ledgerItems = if (transactions.size >= 5) {
                transactions.take(5)
            } else {
                transactions.take(transactions.size)
            }
            // A new adapter is built on every call and given its list before it is attached to the
            // RecyclerView.
            val adapter = TransactionAdapter()
            adapter.ledgerItems = ledgerItems
            adapter.notifyDataSetChanged()
            dashboard.requireView()
                .findViewById<View>(R.id.cardTransactionContainer).run {
                    findViewById<RecyclerView>(R.id.rvTransaction).adapter = adapter
                    // See all passes the whole ledger response, not the five-item preview.
                    findViewById<ConstraintLayout>(R.id.clSeeAllTransaction).setOnClickListener {
                        dashboard.navigateTo(
                            PelraVexOdDashboardFragmentDirections.actionToTransactions(
                                ledgerEntriesResponse
                            )
                        )
                    }
                }
        }
    }

    //Bills and DUES response receiver
    private class BillObserver(private val fragment: Fragment,
                               private val dashboard: PelraVexOdDashboardFragment) : Observer<Any?> {
        /**
         * Success expects a BillResponse. The outstanding total is stored first, and the card then
         * depends on whether a bill exists.
         */
        override fun onChanged(it: Any?) {
            when (it) {
                is DataResult.Success<*> -> {
                    val response = it.data as BillResponse
                    val bill = response.bill
                    // Set before any branch, so the paid-state check and the payment listeners use
                    // this response's total. toLong drops the fraction, so 1250.75 becomes 1250.
                    dashboard.outstandingAmount = response.totalOutsanding.toLong()
                    val paymentOptions = response.paymentOptions
                    val minAmount = response.minimumPayableAmount
                    // A non-null bill fills the whole card. A null bill shows only the outstanding
                    // row, and only when the stored total is above zero.
                    if (bill != null) {
                        //present bill card
                        dashboard.requireView()
                            .findViewById<View>(R.id.cardBillContainer).isVisible = true
                        dashboard.requireView().findViewById<View>(R.id.cardBillContainer).run {
                            // The text is built from the truncated Long, so it shows whole units
                            // only.
                            findViewById<ConstraintLayout>(R.id.clOutStanding).findViewById<TextView>(
                                R.id.txtOutStandingAmount
                            )
                                .text = dashboard.outstandingAmount.toDouble().toAmountString()
                            // Stored before the download listener is attached further down, so a
                            // receipt tap uses this bill's path.
                            dashboard.pdfUrl = bill.pdfFilePath
                            //set bill cycle
                            findViewById<TextView>(R.id.txtBillGeneratedDate).run {
                                // The start date shows only its day, and the end date shows day
                                // and month.
                                text = "Bill generated for ${bill.startDate.getDateStringFromDate("dd")} - ${bill.endDate.getDateStringFromDate("dd MMM")}"
                            }
                            findViewById<TextView>(R.id.txtBillAmount).run {
                                text = bill.currentBillAmount.toAmountString().toString()
                            }
                            // A minimum of zero or less hides the whole minimum row instead of
                            // showing a zero amount.
                            if (bill.minAmount > 0) {
                                findViewById<TextView>(R.id.txtMinAmount).run {
                                    text =
                                        Html.fromHtml(
                                            "Minimum loan amount <b>${bill.minAmount.toAmountString()}</b>"
                                        )
                                }
                            } else {
                                findViewById<ConstraintLayout>(R.id.clMinAmount).isVisible = false
                            }

                            findViewById<TextView>(R.id.txtDueDate).run {
                                text =
                                    Html.fromHtml(
                                        "Due date <b>${bill.dueDate.getDateStringFromDate("dd'th' MMMM YY''")}</b>"
                                    )
                            }
                            //Check for status and highlight accordingly.
                            when (bill.status) {
                                "partial" -> {
                                    //present the same card
                                    findViewById<Group>(R.id.unPaidGroup).isVisible = true
                                    // partial and unpaid both show the unpaid group. partial also
                                    // relabels the pay button and recolors the badge. Any status
                                    // other than partial, unpaid and paid only hides the badge.
                                    findViewById<TextView>(R.id.lblStatus).text = "PARTIALLY PAID"
                                    findViewById<Button>(R.id.btnPayMore).text = "Pay more"
                                    //Set status colors
                                    findViewById<TextView>(R.id.lblStatus)
                                        .setTextColor(Color.parseColor("#318FFF"))
                                    findViewById<TextView>(R.id.lblStatus).backgroundTintList =
                                        ContextCompat.getColorStateList(
                                            dashboard.requireContext(),
                                            R.color.pelravex_badge_bg_light_blue
                                        )
                                }

                                "unpaid" -> {
                                    //Show all normal
                                    findViewById<Group>(R.id.unPaidGroup).isVisible = true
                                    // A negative days difference reads OVERDUE. Zero or more reads
                                    // DUE IN n DAYS, so 3 gives DUE IN 3 DAYS.
                                    findViewById<TextView>(R.id.lblStatus).text =
                                        if (bill.dueDate.getDaysDifference() < 0) {
                                            "OVERDUE"
                                        } else {
                                            "DUE IN ${bill.dueDate.getDaysDifference()} DAYS"
                                        }
                                }

                                "paid" -> {
                                    //show next bill card
                                    findViewById<ConstraintLayout>(R.id.clMinAmount).isVisible =
                                        false
                                    // paid hides the minimum row and shows the paid group. The
                                    // outstanding row is shown only while the stored total is
                                    // above zero.
                                    findViewById<Group>(R.id.paidGroup).isVisible = true
                                    if (dashboard.outstandingAmount > 0) {
                                        dashboard.requireView().findViewById<View>(
                                            R.id.cardBillContainer
                                        ).findViewById<ConstraintLayout>(R.id.clOutStanding).isVisible =
                                            true
                                    }
                                    findViewById<TextView>(R.id.txtPaidAmount).text =
                                        Html.fromHtml(
                                            "Total bill amount <b>${bill.amount.toAmountString()}</b> " +
                                                    "paid successfully"
                                        )
                                    findViewById<TextView>(R.id.lblStatus).text = "FULLY PAID"
                                    //Set status colors
                                    findViewById<TextView>(R.id.lblStatus)
                                        .setTextColor(Color.parseColor("#24CA7A"))
                                    findViewById<TextView>(R.id.lblStatus).backgroundTintList =
                                        ContextCompat.getColorStateList(
                                            dashboard.requireContext(),
                                            R.color.pelravex_badge_bg_light_green
                                        )
                                    // The next bill date goes through getDateStringFromTime, while
                                    // the other bill dates use getDateStringFromDate.
                                    findViewById<TextView>(R.id.lblNextBillOn).text =
                                        "Next bill on ${bill.nextBillDate.getDateStringFromTime("dd MMM")}"
                                }
                                else -> {
                                    //hide
                                    findViewById<TextView>(R.id.lblStatus).isVisible = false
                                }
                            }
                            //add listeners
                            findViewById<MaterialButton>(R.id.btnPayMore).setOnClickListener(
                                PayMoreClickListener(
                                    dashboard,
                                    bill,
                                    paymentOptions,
                                    minAmount
                                )
                            )
                            // All four listeners are attached whatever the status. Each captures
                            // this bill, the payment options and the minimum from this response.
                            findViewById<Button>(R.id.btnClearBill).setOnClickListener(
                                ClearBillClickListener(
                                    dashboard,
                                    bill,
                                    paymentOptions,
                                    minAmount
                                )
                            )
                            findViewById<TextView>(R.id.txtViewBillDetails).setOnClickListener(
                                ViewBillDetailsClickListener(
                                    dashboard,
                                    bill
                                )
                            )
                            // The download listener reads pdfUrl from the fragment when tapped, so
                            // it follows the latest bill.
                            findViewById<TextView>(R.id.txtDownloadReceipt).setOnClickListener(
                                DownloadReceiptClickListener(
                                    dashboard
                                )
                            )
                        }

                    } else {
                        // With no bill and a zero total, the bill card is left as it was and no
                        // listener is set.
                        if (dashboard.outstandingAmount > 0) {
                            //If bill is null, check out standing amount and show if available else not.
                            setVisibilities(
                                View.VISIBLE, dashboard.requireView().findViewById(R.id.cardBillContainer),
                                dashboard.requireView().findViewById<View>(R.id.cardBillContainer)
                                    .findViewById<ConstraintLayout>(R.id.clOutStanding)
                            )
                            //hiding only bill card components
                            setVisibilities(
                                View.GONE,
                                dashboard.requireView().findViewById<View>(R.id.cardBillContainer)
                                    .findViewById<ConstraintLayout>(R.id.clBillInfoCard),
                                dashboard.requireView().findViewById<View>(R.id.cardBillContainer)
                                    .findViewById<TextView>(R.id.txtBillGeneratedDate)
                            )
                            //update outstanding amount text
                            dashboard.requireView().findViewById<View>(R.id.cardBillContainer)
                                .findViewById<ConstraintLayout>(R.id.clOutStanding)
                                .findViewById<TextView>(R.id.txtOutStandingAmount).text =
                                dashboard.outstandingAmount.toDouble().toAmountString()
                            //set action
                            dashboard.requireView().findViewById<View>(R.id.cardBillContainer)
                                .findViewById<MaterialButton>(R.id.btnPayMore).setOnClickListener {
                                    // Passes a null bill and an extra trailing true. The
                                    // outstanding amount is read at tap time, while the options
                                    // and the truncated minimum come from this response.
                                    dashboard.navigateTo(
                                        PelraVexOdDashboardFragmentDirections.actionToPayment(
                                            null,
                                            false,
                                            dashboard.outstandingAmount,
                                            response.paymentOptions.toTypedArray(),
                                            response.minimumPayableAmount.toLong(),
                                            true
                                        )
                                    )
                                }
                        }
                    }
                }

                is DataResult.Failure<*> -> {
                    val message = it.error.message
                    if (!message.isNullOrEmpty()) {
                        fragment.showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Downloads at once only when every storage permission is granted. Otherwise it requests all
     * of them, and the answer arrives in onRequestPermissionsResult.
     */
    private class DownloadReceiptClickListener(private val dashboard: PelraVexOdDashboardFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (dashboard.storagePermissions.all {
                    ContextCompat.checkSelfPermission(
                        dashboard.requireContext(),
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }) {
                dashboard.downloadBill()
            } else {
                dashboard.requestPermissions(
                    dashboard.storagePermissions, dashboard.permissionRequestCode
                )
            }
        }
    }

    /**
     * These are requested together. The result handler looks only at the first grant result and at
     * the first permission's rationale.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    /**
     * Used only to match this request in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 111

    /**
     * Queues the bill PDF at pdfUrl with the system DownloadManager. The id returned by enqueue is
     * not kept, so nothing here follows the download's progress or completion.
     */
    private fun downloadBill() {
        "Overdraft download bill".trackEvent(requireContext())
        // pdfUrl comes from the last bill response. The listener that leads here is attached only
        // after it has been set.
        val uri = Uri.parse(pdfUrl)
        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri).apply {
            // The download may run on either Wi-Fi or mobile data.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle("Payment Receipt")
            setDescription("Payment Receipt is downloading")
            allowScanningByMediaScanner()
            // The system notification is shown while downloading and stays after the download
            // completes.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Saved in the public Downloads folder under a fixed name with no extension. The PDF
            // MIME type is set separately below.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "AutoRepaymentForm")
            setMimeType("application/pdf")
        }
        downloadManager.enqueue(request)
    }

    /**
     * Acts only on this fragment's storage request code. Any other code reaches super and nothing
     * more.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // Downloads when the first result, write storage, is granted. An empty result
                // array, as when the request is cancelled, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadBill()
                } else if (shouldShowRequestPermissionRationale(storagePermissions.first())){
                    Snackbar.make(
                        requireView(),
                        "Please provide storage permission to proceed",
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    showToast("Please provide storage permission to proceed")
                }
            }
        }
    }

}
