/*
 * Drives a loan dashboard screen through a chain of LiveData observers. init shows the progress
 * bar, resets viewState to -1 and observes the loan summary. On a result, LoanSummaryObserver
 * observes user details and the current module info. ModuleStateObserver then stores the module,
 * sets viewState and asks for the loan list, and LoanListObserver may go on to ask for the
 * approved loan. The Apply button either navigates or calls applyLoan, whose result passes through
 * LoanOfferObserver and ModuleNavigationObserver. Every observer is bound to viewLifecycleOwner
 * and reads views through requireView, so it may only run while the fragment's view exists.
 */
package `in`.pelravex.lending.dashboard.home

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.Stepper
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.getUserName
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.dashboard.home.booster.dashboard.adapter.StepperAdapter
import `in`.pelravex.lending.dashboard.home.viewmodel.PelraVexHomeViewModel
import `in`.pelravex.lending.dashboard.network.LoanSummary

/**
 * Supplies the base fragment with a layout id and a view model class through overrides. viewModel
 * and the init and setListeners hooks are declared by PelraVexBaseFragment.
 */
class PelraVexHomeFragment : PelraVexBaseFragment<PelraVexHomeViewModel>() {

    private val layout: Int = R.layout.pelravex_fragment_home
    /**
     * Screen state read by the observer in setListeners: -1 hides every section, 1 is the
     * pre-offer stepper, 2 the post-offer stepper with header, 4 eligibility and 6 rejected. Any
     * other value, such as the 0 set for an empty loan list, has no branch and leaves visibility
     * as it was. It is public so the nested observer classes can write it.
     */
    val viewState: MutableLiveData<Int> = MutableLiveData(-1)
    private val viewModelType: Class<PelraVexHomeViewModel> = PelraVexHomeViewModel::class.java

    override val layoutId: Int = layout
    override val viewModelClass: Class<PelraVexHomeViewModel> = viewModelType

    /**
     * The Dashboard event is tracked only when the stored module is FRESH. The progress bar shown
     * here is hidden later by LoanSummaryObserver on failure, or by ModuleStateObserver or
     * LoanListObserver once data arrives.
     */
    override fun init() {
        val moduleName = viewModel.currentModuleName()
        if (moduleName == ModuleNames.FRESH) {
            trackEvent("Dashboard", requireContext(), null)
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        // Hides every section until module info decides what to show. Because viewState is
        // LiveData, the observer added in setListeners receives this value once it becomes active,
        // whichever of the two runs first.
        viewState.value = -1

        viewModel.loanSummary().observe(viewLifecycleOwner, LoanSummaryObserver(this, this))
        // The view-details label in the header is hidden for credit loans and shown for every
        // other loan type.
        requireView().findViewById<View>(R.id.clLoanHeader)
            .findViewById<TextView>(R.id.lblViewLoanDetails)
            .setVisibility(if (viewModel.isCreditLoan()) View.GONE else View.VISIBLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListeners() {
        // Maps viewState to section visibility. Each branch sets both the sections it shows and
        // the ones it hides, so the result does not depend on the previous state.
        viewState.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(state: Int?) {
                when (state) {
                    -1 -> {
                        // Loading state: all seven sections are hidden, leaving only the progress
                        // bar and the static layout.
                        setVisibilities(
                            View.GONE,
                            requireView().findViewById<View>(R.id.clRejectedLoan),
                            requireView().findViewById<View>(R.id.clEligibilityLoan),
                            requireView().findViewById<View>(R.id.clLoanHeader),
                            requireView().findViewById<View>(R.id.clLoanStepper),
                            requireView().findViewById<TextView>(R.id.lblBanner),
                            requireView().findViewById<TextView>(R.id.lblBannerDesc),
                            requireView().findViewById<CardView>(R.id.loanAmountCard)
                        )
                    }
                    // Set for PRE_OFFER modules: the stepper, the banner title and the amount card
                    // are shown, while the header and the banner description stay hidden.
                    1 -> {
                        setVisibilities(
                            View.VISIBLE,
                            requireView().findViewById<View>(R.id.clLoanStepper),
                            requireView().findViewById<TextView>(R.id.lblBanner),
                            requireView().findViewById<CardView>(R.id.loanAmountCard)
                        )
                        setVisibilities(
                            View.GONE,
                            requireView().findViewById<View>(R.id.clRejectedLoan),
                            requireView().findViewById<View>(R.id.clEligibilityLoan),
                            requireView().findViewById<View>(R.id.clLoanHeader),
                            requireView().findViewById<TextView>(R.id.lblBannerDesc)
                        )
                    }
                    // Set for POST_OFFER modules: the stepper, the loan header and both banner
                    // texts are shown, and the amount card is hidden.
                    2 -> {
                        setVisibilities(
                            View.VISIBLE,
                            requireView().findViewById<View>(R.id.clLoanStepper),
                            requireView().findViewById<View>(R.id.clLoanHeader),
                            requireView().findViewById<TextView>(R.id.lblBanner),
                            requireView().findViewById<TextView>(R.id.lblBannerDesc)
                        )
                        setVisibilities(
                            View.GONE,
                            requireView().findViewById<View>(R.id.clRejectedLoan),
                            requireView().findViewById<View>(R.id.clEligibilityLoan),
                            requireView().findViewById<CardView>(R.id.loanAmountCard)
                        )
                    }
                    // Shows only the eligibility section and hides all the others.
                    4 -> {
                        requireView().findViewById<View>(R.id.clEligibilityLoan)
                            .setVisibility(View.VISIBLE)

                        setVisibilities(
                            View.GONE,
                            requireView().findViewById<View>(R.id.clRejectedLoan),
                            requireView().findViewById<View>(R.id.clLoanStepper),
                            requireView().findViewById<View>(R.id.clLoanHeader),
                            requireView().findViewById<TextView>(R.id.lblBanner),
                            requireView().findViewById<TextView>(R.id.lblBannerDesc),
                            requireView().findViewById<CardView>(R.id.loanAmountCard)
                        )
                    }
                    // Set by ModuleStateObserver for the REJECTED module: only the rejected
                    // section is shown, filled with the module's title and description.
                    6 -> {
                        requireView().findViewById<View>(R.id.clRejectedLoan)
                            .setVisibility(View.VISIBLE)

                        setVisibilities(
                            View.GONE,
                            requireView().findViewById<View>(R.id.clEligibilityLoan),
                            requireView().findViewById<View>(R.id.clLoanStepper),
                            requireView().findViewById<View>(R.id.clLoanHeader),
                            requireView().findViewById<TextView>(R.id.lblBanner),
                            requireView().findViewById<TextView>(R.id.lblBannerDesc),
                            requireView().findViewById<CardView>(R.id.loanAmountCard)
                        )
                    }
                }
            }
        })

        // The label inside the header's totalContainer opens the loan offer bottom sheet.
        // view?.navigateTo makes the tap do nothing if the view is already gone.
        requireView().findViewById<View>(R.id.clLoanHeader)
            .findViewById<View>(R.id.totalContainer)
            .findViewById<TextView>(R.id.lblViewLoanDetails)
            .setOnClickListener {
                view?.navigateTo(
                    ActionOnlyNavDirections(R.id.action_navigation_borrow_to_pelraVexLoanOfferBottomSheet)
                )
            }

        // For FRESH modules, business_loan and personal_loan types go straight to the amount
        // screen. Other FRESH types submit applyLoan with the progress bar showing. Any module
        // other than FRESH is handed to handleModuleNavigation.
        requireView().findViewById<View>(R.id.clLoanStepper).findViewById<MaterialButton>(R.id.btnApply)
            .setOnClickListener {
                if (viewModel.currentModuleName() == ModuleNames.FRESH) {
                    if (viewModel.lendingConfig().lendingLoanType == "business_loan"
                        || viewModel.lendingConfig().lendingLoanType == "personal_loan"
                    ) {
                        navigateTo(
                            ActionOnlyNavDirections(R.id.action_navigation_borrow_to_pelraVexLoanAmountFragment)
                        )
                    } else {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        // The outcome is handled by LoanOfferObserver, which then fetches module
                        // info to decide where to navigate.
                        viewModel.applyLoan().observe(viewLifecycleOwner, LoanOfferObserver(this))
                    }
                } else {
                    handleModuleNavigation(viewModel.currentModuleName())
                }
            }

        // The amount card, visible only in state 1, opens the loan details bottom sheet.
        requireView().findViewById<CardView>(R.id.loanAmountCard).setOnClickListener {
            navigateTo(
                ActionOnlyNavDirections(R.id.action_navigation_borrow_to_pelraVexLoanDetailsBottomSheet)
            )
        }

        // Opens the same loan details bottom sheet as the amount card, on the first
        // lblViewLoanDetails found from the root view.
        requireView().findViewById<TextView>(R.id.lblViewLoanDetails).setOnClickListener {
            navigateTo(
                ActionOnlyNavDirections(R.id.action_navigation_borrow_to_pelraVexLoanDetailsBottomSheet)
            )
        }
    }

    /**
     * First link of the chain, created in init with the fragment passed as both arguments. On
     * success the data must be a LoanSummary, or the cast throws. On failure a non-empty message
     * is toasted and the progress bar hidden, but module info is still observed, so the stepper or
     * rejected state can appear without a summary.
     */
    class LoanSummaryObserver(
        private val fragment: Fragment,
        private val parent: PelraVexHomeFragment
    ) : Observer<DataResult<Any?>> {

        override fun onChanged(result: DataResult<Any?>) {
            when (result) {
                is DataResult.Success -> {
                    val loanSummary = result.data as LoanSummary
                    // Stores the summary's status, then writes the formatted amount into the
                    // amount card.
                    parent.viewModel.updateStatus(loanSummary.status())
                    parent.requireView().findViewById<TextView>(R.id.txtLoanAmount)
                        .text = toAmountString(loanSummary.amount())
                    // The greeting and the module state are fetched only after a summary arrives.
                    // TitleObserver fills the banner, and ModuleStateObserver picks the screen
                    // state.
                    parent.viewModel.userDetails()
                        .observe(parent.viewLifecycleOwner, TitleObserver(parent))
                    parent.viewModel.currentModuleInfo()
                        .observe(parent.viewLifecycleOwner, ModuleStateObserver(parent))
                }
                is DataResult.Failure -> {
                    result.error.message?.run {
                        if (this.isNotEmpty()) {
                            fragment.showToast(this)
                        }
                    }
                    parent.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    parent.viewModel.currentModuleInfo()
                        .observe(parent.viewLifecycleOwner, ModuleStateObserver(parent))
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles the applyLoan result from the Apply button. On success it hides the progress bar and
     * fetches module info so ModuleNavigationObserver can move to the next module. On failure it
     * hides the progress bar and toasts any non-null message, empty or not.
     */
    class LoanOfferObserver(
        val fragment: PelraVexHomeFragment,
    ) : Observer<DataResult<Any?>> {

        override fun onChanged(result: DataResult<Any?>) {
            when (result) {
                is DataResult.Success -> {
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    fragment.viewModel.currentModuleInfo()
                        .observe(fragment.viewLifecycleOwner, ModuleNavigationObserver(fragment, this))
                }
                is DataResult.Failure -> {
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    result.error.message?.run {
                        fragment.showToast(this)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Created only by LoanListObserver, and only when the module type is POST_OFFER. The data must
     * be an ApprovedLoan. Credit loans and credit offers show the compact credit group with amount
     * and lender. Every other case shows totalContainer with principal, rate, first EMI, tenure
     * and lender logo, and rewrites the banner description.
     */
    class ApprovedLoanObserver(
        private val fragment: Fragment,
        private val parent: LoanListObserver
    ) : Observer<DataResult<Any?>> {

        override fun onChanged(result: DataResult<Any?>) {
            when (result) {
                is DataResult.Success -> {
                    val loan = result.data as ApprovedLoan
                    if (parent.fragment.viewModel.isCreditLoan() || parent.fragment.viewModel.isCreditOffer()
                    ) {
                        // groupCredit and totalContainer are toggled as a pair, so only one of the
                        // two header layouts is visible.
                        parent.fragment.requireView().findViewById<View>(R.id.clLoanHeader)
                            .findViewById<Group>(R.id.groupCredit)
                            .visibility = View.VISIBLE
                        parent.fragment.requireView().findViewById<View>(R.id.clLoanHeader)
                            .findViewById<View>(R.id.totalContainer)
                            .visibility = View.GONE

                        parent.fragment.requireView()
                            .findViewById<View>(R.id.clLoanHeader).findViewById<View>(R.id.creditContainer)
                            .findViewById<TextView>(R.id.txtCreditAmount).text =
                            loan.amountString

                        parent.fragment.requireView()
                            .findViewById<View>(R.id.clLoanHeader).findViewById<View>(R.id.creditContainer)
                            .findViewById<TextView>(R.id.txtLenderName).text =
                            loan.lenderName

                    } else {
                        // The description from the view model is parsed as HTML, so any markup in
                        // it shows as styled text rather than raw tags. This can overwrite the
                        // text TitleObserver wrote without a lender name.
                        parent.fragment.requireView().findViewById<TextView>(R.id.lblBannerDesc)
                            .text = Html.fromHtml(
                            parent.fragment.viewModel.bannerDescription(loan.lenderName)
                        )

                        parent.fragment.requireView().findViewById<View>(R.id.clLoanHeader)
                            .findViewById<Group>(R.id.groupCredit)
                            .visibility = View.GONE
                        parent.fragment.requireView().findViewById<View>(R.id.clLoanHeader)
                            .findViewById<View>(R.id.totalContainer)
                            .visibility = View.VISIBLE

                        parent.fragment.requireView()
                            .findViewById<View>(R.id.clLoanHeader).findViewById<View>(R.id.totalContainer)
                            .findViewById<TextView>(R.id.txtPrincipalTop).text = loan.amountString

                        // For example, an annualInterest of 12.5 is shown as "12.5% p.a".
                        parent.fragment.requireView().findViewById<View>(R.id.clLoanHeader)
                            .findViewById<View>(R.id.totalContainer)
                            .findViewById<TextView>(R.id.tvInterestRate).text =
                            "${loan.annualInterest}% p.a"

                        // Only the first EMI entry is displayed, formatted by toAmountString. An
                        // empty emiDetailsEntity makes the index access throw.
                        parent.fragment.requireView()
                            .findViewById<View>(R.id.clLoanHeader).findViewById<View>(R.id.totalContainer)
                            .findViewById<TextView>(R.id.tvEmiCharge).text =
                            toAmountString(loan.emiDetailsEntity[0].amount).toString()

                        // For example, a tenure of 12 is shown as "12 months".
                        parent.fragment.requireView()
                            .findViewById<View>(R.id.clLoanHeader).findViewById<View>(R.id.totalContainer)
                            .findViewById<TextView>(R.id.tvTenureRate).text =
                            "${loan.tenure} months"

                        // Glide loads the lender logo from its URL into ivLender on its own
                        // schedule, after this method has returned.
                        Glide.with(parent.fragment.requireContext())
                            .load(loan.lenderLogoURL)
                            .into(
                                parent.fragment.requireView()
                                    .findViewById<View>(R.id.clLoanHeader).findViewById<View>(R.id.totalContainer)
                                    .findViewById<ImageView>(R.id.ivLender)
                            )
                    }
                    // The raw loan amount is stored in the view model on both the credit and the
                    // non-credit path.
                    parent.fragment.viewModel.setLoanAmount(loan.amount)
                }
                is DataResult.Failure -> {
                    result.error.message?.run {
                        if (this.isNotEmpty()) {
                            fragment.showToast(this)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles the loan list requested by ModuleStateObserver in every case except FRESH business
     * and personal loans. It hides the progress bar, and the data must be a List, or the cast
     * throws. An empty list sets viewState to 0. Otherwise the first loan becomes the selected
     * loan, which requires selectedLoan() to hold a MutableLiveData at runtime. Failures toast any
     * non-null message.
     */
    class LoanListObserver(
        val fragment: PelraVexHomeFragment
    ) : Observer<DataResult<Any?>> {

        override fun onChanged(result: DataResult<Any?>) {
            when (result) {
                is DataResult.Success -> {
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    val loans = result.data as List<*>
                    if (loans.isEmpty()) {
                        fragment.viewState.value = 0
                    } else {
                        (fragment.viewModel.selectedLoan() as MutableLiveData<Any?>).value = loans[0]

                        // Only post-offer modules have an approved loan to show in the header, so
                        // the extra request is limited to them.
                        if (fragment.viewModel.moduleType() == "POST_OFFER") {
                            fragment.viewModel.approvedLoan()
                                .observe(fragment.viewLifecycleOwner, ApprovedLoanObserver(fragment, this))
                        }
                    }
                }
                is DataResult.Failure -> {
                    result.error.message?.run {
                        fragment.showToast(this)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Chained from LoanOfferObserver after a loan is applied for. On success the data must be a
     * CurrentModuleInfo. The module name is matched exactly against the ModuleNames constants, and
     * the matching constant drives handleModuleNavigation on the home fragment. On failure a
     * non-empty message is toasted.
     */
    class ModuleNavigationObserver(
        private val fragment: Fragment,
        private val parent: LoanOfferObserver
    ) : Observer<DataResult<Any?>> {

        override fun onChanged(result: DataResult<Any?>) {
            when (result) {
                is DataResult.Success -> {
                    val currentModuleInfo = result.data as CurrentModuleInfo
                    // A module name that is not a ModuleNames constant leads to no navigation.
                    val module = ModuleNames.values().find {
                        it.name == currentModuleInfo.currentModule.moduleName
                    } ?: return
                    // parent.fragment is the home fragment that owns handleModuleNavigation. The
                    // plain fragment field is used only for toasts.
                    parent.fragment.handleModuleNavigation(module)
                }
                is DataResult.Failure -> {
                    result.error.message?.run {
                        if (this.isNotEmpty()) {
                            fragment.showToast(this)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Central state handler, reached from LoanSummaryObserver on both its success and failure
     * paths. It stores the current module and its type, then either leaves for the amount screen
     * or fills the stepper or rejected section and reacts to the module's state. A failure only
     * hides the progress bar, so viewState stays at -1 and every section remains hidden.
     */
    class ModuleStateObserver(
        private val fragment: PelraVexHomeFragment
    ) : Observer<DataResult<CurrentModuleInfo>> {

        override fun onChanged(result: DataResult<CurrentModuleInfo>) {
            when (result) {
                is DataResult.Success -> {
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    val stepperData = result.data.currentModule
                    // A name that matches no ModuleNames constant changes nothing further. It is
                    // stored first because currentModuleName() below reads it back.
                    val module = ModuleNames.values().find { it.name == stepperData.moduleName } ?: return
                    fragment.viewModel.setCurrentModuleName(module)
                    fragment.viewModel.setModuleType(result.data.moduleType)

                    // A FRESH module with a business_loan or personal_loan type navigates away at
                    // once, skipping the loan list, the stepper and the per-module handling below.
                    if (stepperData.moduleName == "FRESH"
                        && (fragment.viewModel.lendingConfig().lendingLoanType == "business_loan"
                                || fragment.viewModel.lendingConfig().lendingLoanType == "personal_loan")
                    ) {
                        fragment.navigateTo(
                            ActionOnlyNavDirections(R.id.action_navigation_borrow_to_pelraVexLoanAmountFragment)
                        )
                    } else {
                        // Every other module requests the loan list, including REJECTED, so the
                        // selected loan and the approved loan header are still loaded.
                        fragment.viewModel.loanList()
                            .observe(fragment.viewLifecycleOwner, LoanListObserver(fragment))
                        // Reads back the name stored a few lines above, so REJECTED here means the
                        // module just received.
                        if (fragment.viewModel.currentModuleName() == ModuleNames.REJECTED) {
                            fragment.viewState.value = 6
                            fragment.requireView()
                                .findViewById<View>(R.id.clRejectedLoan).findViewById<TextView>(R.id.lblRejectedTitle).text =
                                stepperData.title

                            fragment.requireView()
                                .findViewById<View>(R.id.clRejectedLoan).findViewById<TextView>(R.id.lblRejectedDesc).text =
                                stepperData.description
                        } else {
                            // The Apply button takes its label from the module's actionText.
                            fragment.requireView()
                                .findViewById<View>(R.id.clLoanStepper).findViewById<MaterialButton>(R.id.btnApply).text =
                                stepperData.actionText
                            // The cast requires the stepper list to be an ArrayList at runtime,
                            // since StepperAdapter is given this list.
                            val steps = result.data.stepper as ArrayList<Stepper>
                            // Only PRE_OFFER and POST_OFFER change viewState. Any other module
                            // type keeps the previous value, so right after init everything would
                            // stay hidden.
                            if (result.data.moduleType == "PRE_OFFER") {
                                fragment.viewState.value = 1

                            } else if (result.data.moduleType == "POST_OFFER") {
                                fragment.viewState.value = 2
                            }
                            fragment.requireView()
                                .findViewById<View>(R.id.clLoanStepper).findViewById<RecyclerView>(R.id.rvTimeline).adapter =
                                StepperAdapter(steps)
                            // With nested scrolling disabled, the timeline does not take scroll
                            // gestures as a nested child and scrolls with its parent container
                            // instead.
                            fragment.requireView()
                                .findViewById<View>(R.id.clLoanStepper).findViewById<RecyclerView>(R.id.rvTimeline).isNestedScrollingEnabled =
                                false
                        }

                        // Runs for every module that reached this branch, REJECTED included.
                        // States other than FAILED and WAIT change nothing for KYC, OFFER and
                        // DISBURSAL.
                        when (module) {
                            ModuleNames.KYC -> {
                                // A failed KYC step is retried at once. ActionCompleteObserver
                                // then clears the status flag and asks for a refresh.
                                if (stepperData.state == "FAILED") {
                                    fragment.viewModel.kycRetry()
                                        .observe(
                                            fragment.viewLifecycleOwner,
                                            ActionCompleteObserver(fragment)
                                        )
                                } else if (stepperData.state == "WAIT") {
                                    // A waiting KYC step keeps the module's title and description
                                    // as the wait message and sets the status flag to true.
                                    fragment.viewModel.setWaitMessage(
                                        stepperData.title,
                                        stepperData.description
                                    )
                                    fragment.viewModel.updateStatus(true)
                                }
                            }
                            ModuleNames.OFFER -> {
                                // The waiting and failed offer flags are always set as opposites,
                                // so at most one of them is true after this step.
                                if (stepperData.state == "FAILED") {
                                    fragment.viewModel.setOfferWaiting(false)
                                    fragment.viewModel.setOfferFailed(true)
                                } else if (stepperData.state == "WAIT") {
                                    fragment.viewModel.setOfferWaiting(true)
                                    fragment.viewModel.setOfferFailed(false)
                                }
                            }
                            ModuleNames.DISBURSAL -> {
                                // A failed disbursal clears the waiting flag and sets no separate
                                // failed flag.
                                if (stepperData.state == "FAILED") {
                                    fragment.viewModel.setDisbursalWaiting(false)
                                } else if (stepperData.state == "WAIT") {
                                    fragment.viewModel.setDisbursalWaiting(true)
                                }
                            }
                            // For eligibility the header's view-details label is hidden.
                            ModuleNames.ELIGIBILITY -> {
                                fragment.requireView()
                                    .findViewById<View>(R.id.clLoanHeader).findViewById<View>(R.id.totalContainer)
                                    .findViewById<TextView>(R.id.lblViewLoanDetails).visibility =
                                    View.GONE
                            }
                            ModuleNames.SUCCESS -> fragment.viewModel.onLoanSuccess()
                            else -> {
                                // Do Nothing
                            }
                        }
                    }
                }

                is DataResult.Failure -> {
                    // No toast is shown here. Only the progress bar is hidden, and the screen
                    // keeps its current viewState.
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    /**
     * Observes the kycRetry result. Each emission calls updateStatus(false), the opposite of the
     * KYC WAIT path, and then refreshStatus.
     */
    class ActionCompleteObserver(
        private val fragment: PelraVexHomeFragment
    ) : Observer<Unit> {
        override fun onChanged(it: Unit) {
            fragment.viewModel.updateStatus(false)
            fragment.viewModel.refreshStatus()
        }
    }

    /**
     * Fills the banner once user details arrive. The greeting puts the name, formatted by
     * getUserName, into a string resource. The description comes from bannerDescription(null),
     * with no lender name. For non-credit POST_OFFER loans, ApprovedLoanObserver also writes
     * lblBannerDesc with the lender name, and whichever of the two runs last decides the text.
     * Failures toast any non-null message.
     */
    class TitleObserver(
        private val fragment: PelraVexHomeFragment
    ) : Observer<DataResult<UserDetails>> {

        override fun onChanged(result: DataResult<UserDetails>) {
            when (result) {
                is DataResult.Success -> {
                    fragment.requireView().findViewById<TextView>(R.id.lblBanner).text =
                        fragment.getString(
                            R.string.text_congratulations_name,
                            result.data.name.getUserName()
                        )
                    fragment.requireView()
                        .findViewById<TextView>(R.id.lblBannerDesc).text =
                        fragment.viewModel.bannerDescription(null)
                }
                is DataResult.Failure -> {
                    result.error.message?.run {
                        fragment.showToast(this)
                    }
                }
                else -> Unit
            }
        }
    }
}
