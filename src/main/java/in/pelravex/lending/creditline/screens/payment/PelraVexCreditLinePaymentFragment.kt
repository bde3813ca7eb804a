/*
 * Drives the credit line payment screen through three LiveData streams from the view model, each
 * watched in turn by a nested observer. The credit summary observer goes first and, for an active
 * line, either blocks on an insufficient limit, navigates to tenure selection, or proceeds;
 * otherwise it shows the warning and proceeds. Proceeding registers the module observer, which
 * fills the limit card, booster and autopay states, and then registers the transaction observer
 * that splits dues from other transactions. Views start hidden in init and each stage reveals its
 * own containers, so the stages depend on this order.
 */
package `in`.pelravex.lending.creditline.screens.payment

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.creditline.remote.CreditLineSummary
import `in`.pelravex.lending.creditline.remote.PaidTransactionList
import `in`.pelravex.lending.creditline.remote.Transaction
import `in`.pelravex.lending.creditline.remote.TransactionsResponse
import `in`.pelravex.lending.creditline.screens.payment.adapter.TransactionAdapter
import `in`.pelravex.lending.creditline.screens.payment.viewmodel.CreditLinePaymentViewModel

/**
 * Screen class whose nested observers and listeners receive it as screen and reach its private
 * helpers, adapter and view model.
 */
class PelraVexCreditLinePaymentFragment :
    PelraVexBaseFragment<CreditLinePaymentViewModel>() {
    /**
     * Kept for the fragment's lifetime, so it outlives each view; the transaction observer refills
     * it and rebinds it to the RecyclerView.
     */
    private val transactionAdapter = TransactionAdapter()
    override val viewModelClass: Class<CreditLinePaymentViewModel>
        get() = CreditLinePaymentViewModel::class.java

    override val layoutId: Int
        get() = R.layout.pelravex_creditline_payment

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here stops it from holding a reference to
        // a RecyclerView that is being destroyed.
        view?.findViewById<RecyclerView>(R.id.rvTransactions)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Puts the screen into its loading state: only the progress bar shows until the observers
     * decide which container to reveal.
     */
    override fun init() {
        trackEvent("Creditline dashboard", requireContext())
        with(requireView().findViewById<ProgressBar>(R.id.progressBar)) {
            visibility = View.VISIBLE
        }
        // The credit card, transaction and insufficient-limit containers stay hidden until
        // PaymentStateObserver or CreditLineModuleObserver chooses which one to show.
        setVisibilities(
            View.GONE,
            requireView().findViewById(R.id.cardCreditContainer),
            requireView().findViewById(R.id.transactionContainer),
            requireView().findViewById(R.id.insufficientContainer)
        )
    }

    /**
     * Starts the observer chain; the module and transaction observers are registered later from
     * inside the earlier observers, not here.
     */
    override fun setListeners() {
        // The same fragment is passed twice, once as a plain Fragment for error snackbars and once
        // as the screen for its members.
        viewModel.creditLimitLiveData()
            .observe(viewLifecycleOwner, PaymentStateObserver(this, this))

        // The top-up card is looked up inside the credit card container, and the module observer
        // decides whether it is visible at all.
        requireView().findViewById<View>(R.id.cardCreditContainer)
            .findViewById<ShimmerFrameLayout>(R.id.cardTopUP).setOnClickListener {
                startSafeActivity(
                    this,
                    Actions.openDashboardIntent(requireContext(), "BoosterCreditline"),
                    "CreditLine"
                )
            }
        requireView().findViewById<View>(R.id.autoPayContainer).setOnClickListener {
            // The autopay state is stored by CreditLineModuleObserver through updateAutoPayState,
            // so a tap before module info arrives sees whatever the view model holds by default;
            // "NA" and "COMPLETE" make the tap do nothing.
            if (viewModel.autoPayState() != "NA" && viewModel.autoPayState() != "COMPLETE") {
                startSafeActivity(
                    this,
                    Actions.openENachIntent(requireContext(), "BoosterCreditline"),
                    "CreditLine"
                )
            }
        }
    }

    /**
     * Registers a module-info observer bound to the view lifecycle and carrying this credit
     * summary, so the module observer can draw the limit card from it.
     */
    private fun observeCreditLimit(creditLine: CreditLineSummary) {
        viewModel.moduleInfoLiveData()
            .observe(
                viewLifecycleOwner,
                CreditLineModuleObserver(this, this, creditLine)
            )
    }

    /**
     * Fills the autopay row; a null title leaves the existing title text untouched, which the
     * "COMPLETE" case relies on after hiding the title view.
     */
    private fun showAutoPayStatus(icon: Int, title: String?, desc: String) {
        with(requireView().findViewById<View>(R.id.autoPayContainer)) {
            findViewById<ImageView>(R.id.ivPayState).setImageResource(icon)
            if (title != null) findViewById<TextView>(R.id.tvPayStateTitle).text = title
            findViewById<TextView>(R.id.tvPayStateDesc).text = desc
        }
    }

    /**
     * Handles the credit summary, the first stage of the chain: it decides between the
     * insufficient-limit screen, navigation to tenure, or the module stage.
     */
    class PaymentStateObserver(
        private val fragment: Fragment,
        private val screen: PelraVexCreditLinePaymentFragment,
    ) : Observer<DataResult<CreditLineSummary>?> {
        /**
         * Only Success with non-null data and Failure with a non-empty message change anything;
         * any other value, including null, leaves the loading state as it is.
         */
        override fun onChanged(value: DataResult<CreditLineSummary>?) {
            if (value is DataResult.Success<CreditLineSummary>) {
                // An active line is checked against the payable amount; any other status shows the
                // summary's warning text and still moves on to the module stage.
                value.data?.let { creditLine ->
                    if (creditLine.status == "ACTIVE") {
                        // A payable amount of zero or less means nothing to pay now, so the screen
                        // goes straight to the module stage.
                        if (screen.viewModel.payableAmount() > 0) {
                            // Example: availableLimit 3000 with payableAmount 5000 shows the
                            // insufficient screen; with availableLimit 6000 the user moves on to
                            // tenure selection.
                            if (creditLine.availableLimit < screen.viewModel.payableAmount()) {
                                with(screen.requireView()) {
                                    setVisibilities(
                                        View.GONE,
                                        findViewById<ProgressBar>(R.id.progressBar),
                                        findViewById<View>(R.id.cardCreditContainer),
                                        findViewById<View>(R.id.transactionContainer)
                                    )
                                    // Only the insufficient container is shown, with the payable
                                    // amount formatted into the string resource and the summary's
                                    // promotion text.
                                    findViewById<View>(R.id.insufficientContainer).apply {
                                        setVisibilities(View.VISIBLE, this)
                                        findViewById<TextView>(R.id.txtPayAmount).text =
                                            screen.resources.getString(
                                                R.string.pelravex_credit_pay_amount,
                                                screen.viewModel.payableAmount().toAmountString()
                                            )
                                        findViewById<TextView>(R.id.lblPromotion).text =
                                            "From ${creditLine.promotion}"
                                        // This button is looked up inside the insufficient
                                        // container; tapping it moves on to the module stage with
                                        // the same summary instead of refreshing it.
                                        findViewById<MaterialButton>(R.id.btnClearDues)
                                            .setOnClickListener(
                                                CreditLineRetryClickListener(screen, creditLine)
                                            )
                                    }
                                }
                            } else
                                screen.navigateTo(
                                    PelraVexCreditLinePaymentFragmentDirections.actionPelraVexCreditLinePaymentFragmentToPelraVexCreditLineTenureFragment()
                                )
                        } else {
                            // Nothing is payable, so the normal dashboard is built from this
                            // summary.
                            screen.observeCreditLimit(creditLine)
                        }
                    } else {
                        // The warning layout is shown here, but the module observer hides it again
                        // if the limit turns out to be exceeded.
                        with(screen.requireView().findViewById<View>(R.id.cardCreditContainer)) {
                            findViewById<TextView>(R.id.txtWarning).text = creditLine.warning
                            findViewById<ConstraintLayout>(R.id.clWarning).visibility = View.VISIBLE
                        }
                        screen.observeCreditLimit(creditLine)
                    }
                }
            } else if (value is DataResult.Failure<CreditLineSummary>) {
                // Errors with a null or empty message are dropped silently, and the progress bar
                // then stays visible.
                value.error.message.apply {
                    if (!isNullOrEmpty())
                        screen.snackBarError(value.error, fragment)
                }
            }
        }
    }

    /**
     * Button listener on the insufficient-limit screen that skips the payment and opens the normal
     * dashboard for the summary it was built with.
     */
    class CreditLineRetryClickListener(
        private val screen: PelraVexCreditLinePaymentFragment,
        private val creditLine: CreditLineSummary
    ) :
        View.OnClickListener {
        /**
         * Registers the module observer using the summary captured at construction.
         */
        override fun onClick(p0: View?) {
            screen.observeCreditLimit(creditLine)
        }
    }

    /**
     * Second stage: combines module info with the captured credit summary to draw the limit card,
     * booster and autopay states, and then starts the transaction stage.
     */
    class CreditLineModuleObserver(
        private val fragment: Fragment,
        private val screen: PelraVexCreditLinePaymentFragment,
        private val creditLine: CreditLineSummary
    ) : Observer<DataResult<CurrentModuleInfo>?> {
        /**
         * On success the loading and insufficient views are hidden and the credit card container
         * is shown before any state-specific changes are applied.
         */
        override fun onChanged(value: DataResult<CurrentModuleInfo>?) {
            if (value is DataResult.Success<CurrentModuleInfo>) {
                value.data?.let { data ->
                    screen.requireView().apply {
                        setVisibilities(
                            View.GONE,
                            findViewById<ProgressBar>(R.id.progressBar),
                            findViewById<View>(R.id.insufficientContainer)
                        )
                        val cardCreditContainer = findViewById<View>(R.id.cardCreditContainer)
                        setVisibilities(View.VISIBLE, cardCreditContainer)
                        creditLine.apply {
                            // Both states are plain strings matched exactly; a value outside the
                            // listed cases leaves the matching views as the layout or earlier code
                            // set them.
                            val boosterState = data.boosterModuleState
                            val autoPayState = data.setupAutoPayState
                            // Stored so the autopay row's click listener in setListeners can
                            // decide whether to open the e-mandate screen.
                            screen.viewModel.updateAutoPayState(autoPayState)
                            when (boosterState) {
                                "NA" -> {
                                    // Unlike the other branches this looks up the top-up card from
                                    // the root view, not from the credit card container.
                                    findViewById<ShimmerFrameLayout>(R.id.cardTopUP).visibility =
                                        View.GONE
                                }
                                "APPLY" -> {
                                    // A new booster application shows the top-up card without the
                                    // error text.
                                    cardCreditContainer.findViewById<ShimmerFrameLayout>(R.id.cardTopUP).visibility =
                                        View.VISIBLE
                                    cardCreditContainer.findViewById<View>(R.id.tvError).visibility =
                                        View.GONE
                                }
                                "COMPLETE" -> {
                                    // A completed booster shows the boosted badge and hides both
                                    // the top-up card and its error text.
                                    cardCreditContainer.findViewById<View>(R.id.llBoosted).visibility =
                                        View.VISIBLE
                                    setVisibilities(
                                        View.GONE,
                                        cardCreditContainer.findViewById<ShimmerFrameLayout>(R.id.cardTopUP),
                                        cardCreditContainer.findViewById<View>(R.id.tvError)
                                    )
                                }
                                "PENDING",
                                "INCOMPLETE",
                                "FAILURE" -> {
                                    // Pending, incomplete and failed boosters show the top-up card
                                    // together with its error text.
                                    setVisibilities(
                                        View.VISIBLE,
                                        cardCreditContainer.findViewById<ShimmerFrameLayout>(R.id.cardTopUP),
                                        cardCreditContainer.findViewById<View>(R.id.tvError)
                                    )
                                }
                            }
                            // Inside this block findViewById runs on the autopay row itself, so
                            // asking for autoPayContainer returns the row and makes it visible.
                            with(findViewById<View>(R.id.autoPayContainer)) {
                                when (autoPayState) {
                                    "APPLY" -> {
                                        // The apply, pending and failure cases each reveal the row
                                        // and its error strip, then set their own icon, title and
                                        // description.
                                        setVisibilities(
                                            View.VISIBLE,
                                            findViewById<View>(R.id.autoPayContainer),
                                            findViewById<View>(R.id.llAutoPayEror)
                                        )
                                        screen.showAutoPayStatus(
                                            R.drawable.ic_autopay_apply,
                                            screen.getString(R.string.pelravex_setup_autopay_title),
                                            screen.getString(R.string.pelravex_setup_autopay_desc)
                                        )
                                    }
                                    "PENDING" -> {
                                        setVisibilities(
                                            View.VISIBLE,
                                            findViewById<View>(R.id.autoPayContainer),
                                            findViewById<View>(R.id.llAutoPayEror)
                                        )
                                        // A pending mandate hides the forward arrow, since taps in
                                        // this state are still handled by the listener in
                                        // setListeners.
                                        setVisibilities(
                                            View.GONE,
                                            findViewById<View>(R.id.ivForward)
                                        )
                                        screen.showAutoPayStatus(
                                            R.drawable.ic_autopay_pending,
                                            screen.getString(R.string.pelravex_pending_autopay_title),
                                            screen.getString(R.string.pelravex_pending_autopay_desc)
                                        )
                                    }
                                    "FAILURE" -> {
                                        setVisibilities(
                                            View.VISIBLE,
                                            findViewById<View>(R.id.autoPayContainer),
                                            findViewById<View>(R.id.llAutoPayEror)
                                        )
                                        screen.showAutoPayStatus(
                                            R.drawable.ic_autopay_failure,
                                            screen.getString(R.string.pelravex_failed_autopay_title),
                                            screen.getString(R.string.pelravex_failed_autopay_desc)
                                        )
                                    }
                                    "COMPLETE" -> {
                                        // A completed mandate hides the title and arrow and shows
                                        // only the green double tick with its description.
                                        setVisibilities(
                                            View.GONE,
                                            findViewById<View>(R.id.tvPayStateTitle),
                                            findViewById<View>(R.id.ivForward)
                                        )
                                        // Here visibility is that of the autopay row itself, set
                                        // directly instead of through setVisibilities.
                                        visibility = View.VISIBLE
                                        screen.showAutoPayStatus(
                                            R.drawable.ic_double_tick_green, null,
                                            screen.getString(R.string.pelravex_complete_autopay_desc)
                                        )
                                    }
                                    "NA" -> {
                                        // With no autopay available the whole row is hidden.
                                        visibility = View.GONE
                                    }
                                }
                            }
                            // Share of the credit limit already used, in percent
                            val percentage =
                                ((creditLimit - availableLimit) / creditLimit) * 100
                            // Up to 100 percent the normal limit card is drawn; above it
                            // (available limit below zero) the exceeded layout replaces it.
                            // Example: limit 10000, available -500 gives 105 percent and takes the
                            // else branch.
                            if (percentage <= 100) {
                                cardCreditContainer.findViewById<TextView>(R.id.txtAvailableLimit).text =
                                    availableLimit.toAmountString()
                                // The used amount is computed from values truncated to Int, so
                                // limit 10000.0 and available 2500.75 show 7500.
                                cardCreditContainer.findViewById<TextView>(R.id.lblCreditUser).text =
                                    (creditLimit.toInt() - availableLimit.toInt()).toAmountString()
                                val creditProgress =
                                    cardCreditContainer.findViewById<ProgressBar>(R.id.creditProgress)
                                // Example: limit 10000 and available 4000 give 60 percent, blue
                                // for an active line; available 2500 gives 75 percent, red. A
                                // negative percentage (available above the limit) is outside 0 to
                                // 70, so an active line shows red there too; inactive lines are
                                // always grey.
                                val drawable: Int = when {
                                    status == "ACTIVE" && (percentage in 0.0..70.0) -> {
                                        R.drawable.pelravex_gradient_progress_bar_blue
                                    }
                                    status == "ACTIVE" -> {
                                        R.drawable.pelravex_gradient_progress_bar_red
                                    }
                                    else -> {
                                        R.drawable.pelravex_gradient_progress_bar_grey
                                    }
                                }
                                with(creditProgress) {
                                    progressDrawable = ContextCompat.getDrawable(
                                        screen.requireContext(),
                                        drawable
                                    )
                                    // Max and progress use the same truncated Int values as the
                                    // used-amount label, so the bar fills in step with the text.
                                    max = creditLimit.toInt()
                                    progress =
                                        (creditLimit.toInt() - availableLimit.toInt())
                                }
                                cardCreditContainer.findViewById<TextView>(R.id.lblUpperLimit).text =
                                    "/ ${creditLimit.toAmountString()} used"
                                cardCreditContainer.findViewById<TextView>(R.id.lblDisclaimer).text =
                                    "*total credit balance valid till ${
                                        validTill.getDateStringFromDate("dd MMM yyyy")
                                    }"
                            } else {
                                // The exceeded layout replaces both the credit card and any
                                // warning shown by PaymentStateObserver.
                                cardCreditContainer.findViewById<CardView>(R.id.cardCredit).visibility =
                                    View.GONE
                                cardCreditContainer.findViewById<ConstraintLayout>(R.id.clWarning).visibility =
                                    View.GONE
                                cardCreditContainer.findViewById<ConstraintLayout>(R.id.clExceededContainer).visibility =
                                    View.VISIBLE
                                // The amount by which the available limit has gone below zero.
                                val exceedAmount = -availableLimit
                                cardCreditContainer.findViewById<TextView>(R.id.lblExceedAmount).text =
                                    "Credit balance has exceeded by ${exceedAmount.toAmountString()}"

                                // Limit plus the exceeded amount, for example 10000 + 500 = 10500
                                // outstanding.
                                cardCreditContainer.findViewById<TextView>(R.id.txtOutStandingAmount).text =
                                    (creditLimit + exceedAmount).toAmountString()
                            }
                            // The transaction stage starts only after module info succeeds, and
                            // again on each later success from the module data.
                            with(screen) {
                                viewModel.transactionsLiveData()
                                    .observe(viewLifecycleOwner, TransactionListObserver(this, this))
                            }
                        }
                    }
                }
            } else if (value is DataResult.Failure<CurrentModuleInfo>) {
                value.error.message.apply {
                    if (!isNullOrEmpty())
                        screen.snackBarError(value.error, fragment)
                }
            }
        }
    }

    /**
     * Third stage: shows the transaction list, and a clear-dues banner when confirmed or overdue
     * transactions exist.
     */
    class TransactionListObserver(
        private val fragment: Fragment,
        private val screen: PelraVexCreditLinePaymentFragment
    ) : Observer<DataResult<TransactionsResponse>?> {
        override fun onChanged(value: DataResult<TransactionsResponse>?) {
            if (value is DataResult.Success<TransactionsResponse>) {
                // An empty transaction list changes nothing, so the container stays hidden as init
                // or the insufficient branch left it.
                value.data?.let { data ->
                    if (data.transactions.isNotEmpty())
                        screen.requireView().findViewById<View>(R.id.transactionContainer)
                            .apply {
                                visibility = View.VISIBLE
                                // Confirmed and overdue transactions are the ones counted as dues;
                                // every other status goes into the list instead.
                                val confirmedTransactions =
                                    data.transactions.filter {
                                        it.txnStatus == "CONFIRMED" ||
                                                it.txnStatus == "OVERDUE"
                                    }
                                if (confirmedTransactions.isNotEmpty()) {
                                    findViewById<View>(R.id.llClearDues).apply {
                                        visibility = View.VISIBLE
                                        // Sums the first EMI's totalPayable of each due
                                        // transaction, so every such transaction needs at least
                                        // one EMI. Example: dues with first EMIs of 1200 and 800
                                        // show 2000.
                                        findViewById<TextView>(R.id.txtTotalDue).text =
                                            confirmedTransactions.sumOf { it.emis[0].totalPayable }
                                                .toAmountString()
                                    }
                                    // This button lives in the transaction container, not the
                                    // insufficient container, and opens the paid transactions
                                    // screen with only the dues.
                                    findViewById<MaterialButton>(R.id.btnClearDues).setOnClickListener(
                                        ClearDuesClickListener(screen, confirmedTransactions)
                                    )
                                } else {
                                    findViewById<View>(R.id.llClearDues).visibility = View.GONE
                                }
                                // The list excludes dues, the complement of the filter above, so
                                // each transaction appears in exactly one place.
                                screen.transactionAdapter.docItems = data.transactions.filter {
                                    it.txnStatus != "CONFIRMED" &&
                                            it.txnStatus != "OVERDUE"
                                }
                                // The list is replaced wholesale, so a full data-set change is
                                // signalled rather than item-level updates.
                                screen.transactionAdapter.notifyDataSetChanged()
                                // Any item tap opens the paid transactions screen with the
                                // complete list, dues included, not just the tapped item.
                                screen.transactionAdapter.onItemClick = {
                                    screen.navigateTo(
                                        PelraVexCreditLinePaymentFragmentDirections.actionPelraVexCreditLinePaymentFragmentToPaidTransactionsDest(
                                            PaidTransactionList(data.transactions)
                                        )
                                    )
                                }
                                (findViewById<RecyclerView>(R.id.rvTransactions)).apply {
                                    // A new layout manager and the same adapter are set on every
                                    // successful update.
                                    layoutManager =
                                        LinearLayoutManager(screen.requireContext())
                                    adapter = screen.transactionAdapter
                                }
                            }
                }
            } else if (value is DataResult.Failure<TransactionsResponse>) {
                value.error.message.apply {
                    if (!isNullOrEmpty())
                        screen.snackBarError(value.error, fragment)
                }
                // On failure the whole transaction section is hidden, whether or not a snackbar
                // was shown.
                screen.requireView().findViewById<View>(R.id.transactionContainer).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Listener for the clear-dues button that passes the due transactions it was built with to the
     * paid transactions screen.
     */
    class ClearDuesClickListener(
        private val screen: PelraVexCreditLinePaymentFragment,
        private val transactions: List<Transaction>
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Navigates through the fragment's view, so a tap after the view is gone does nothing.
            screen.view?.navigateTo(
                PelraVexCreditLinePaymentFragmentDirections.actionPelraVexCreditLinePaymentFragmentToPaidTransactionsDest(
                    PaidTransactionList(transactions)
                )
            )
        }
    }
}
