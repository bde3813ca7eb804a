/*
 * Shows the chosen bank's name and logo, lets the user pick a statement file and enter a password,
 * and lists which months of statements are present. onViewCreated wires click listeners, a
 * fragment-result listener, a text watcher and view-model LiveData observers, each built with this
 * fragment so it can reach the internal members. populateMonths merges month chips into
 * monthItems, a list kept across calls. It then either navigates to the bank chooser the first
 * time every month is present, or shows the missing count and the upload state.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.adapter.MonthChipAdapter
import `in`.pelravex.bankconnect.model.MonthItem
import `in`.pelravex.bankconnect.api.BankApiClient
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.base.viewmodel.factory.UploadStatementViewModelFactory
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadRepository
import `in`.pelravex.bankconnect.screens.uploadstatment.viewmodel.UploadStatementViewModel
import `in`.pelravex.bankconnect.utils.safeNavigate
import `in`.pelravex.logger.Logger
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.android.synthetic.main.pelravex_fragment_upload_statement.view.*

class UploadStatementFragment : Fragment() {

    companion object {
        private val TAG = UploadStatementFragment::class.java.simpleName
    }

    internal var isPasswordRequired = false
    private val logger = Logger.getLogger(TAG)
    // The factory lambda runs lazily on first access, so requireContext() needs the fragment to be
    // attached by then.
    internal val viewModel: UploadStatementViewModel by viewModels {
        UploadStatementViewModelFactory(
            UploadRepository(
                BankApiClient(),
                BankPreferences(requireContext())
            )
        )
    }
    // Counts the calls to populateMonths that found every month present. It is a fragment field,
    // so it outlives view recreation.
    private var navigateCount = 0

    // Accumulates month chips across populateMonths calls and is never cleared here. Entries are
    // matched by their display name.
    private val monthItems = ArrayList<MonthItem>()
    internal val navArgs: UploadStatementFragmentArgs by navArgs()
    // Registering in a field initializer happens during construction, which meets the Activity
    // Result API rule that registration must happen before the fragment is started.
    internal val fileLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(),
            FileResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pelravex_fragment_upload_statement, container, false)
    }

    // Both transitions use the platform move transition for the logo and name shared elements.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.info("Upload Statement Screen Created")
        // The transition names come from the navigation arguments so these views pair with the
        // source screen's views for the shared-element animation.
        requireView().bankLogoImageView.transitionName = navArgs.logoTransitionName
        requireView().bankNameTextView.transitionName = navArgs.nameTransitionName
        requireView().bankNameTextView.text = navArgs.bank.fullName
        // Loading is skipped when no context is attached.
        context?.let {
            Glide.with(it).load(navArgs.bank.logoUrl).into(requireView().bankLogoImageView)
        }
        requireView().uploadDocTextView.setOnClickListener(
            UploadDocClickListener(this)
        )
        // The key must match the one the other fragment uses when setting its result, or this
        // listener never fires.
        setFragmentResultListener("request-key-agree-button-clicked",
            AgreeResultListener(this))
        // Binding to viewLifecycleOwner stops the observers when the view is destroyed, which
        // avoids stacking duplicate observers when the view is recreated.
        viewModel.uploadDocLiveData.observe(
            viewLifecycleOwner,
            UploadDocLiveDataObserver(this)
        )
        requireView().submitButton.setOnClickListener(
            SubmitClickListener(this))
        viewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            ErrorMessageObserver(this)
        )
        viewModel.showMonthListLiveData.observe(
            viewLifecycleOwner,
            ShowMonthListObserver(this)
        )
        viewModel.passwordRequireLiveData.observe(
            viewLifecycleOwner,
            PasswordRequireObserver(this)
        )
        requireView().passwordEditText.addTextChangedListener(
            PasswordTextWatcher(this))
    }

    // The button is only written when its state actually changes. For example, enable = true on an
    // already enabled button returns without a write.
    internal fun setSubmitEnabled(enable: Boolean) {
        val submitButton = requireView().submitButton
        if (enable && submitButton.isEnabled) {
            return
        } else if (!enable && !submitButton.isEnabled) {
            return
        }
        submitButton.isEnabled = enable
    }

    fun showPasswordScreen() {
        requireView().motionLayout.transitionToState(R.id.password)
    }

    // Builds noOfMonths chips: the end month, then offsets 1 until noOfMonths. For example,
    // noOfMonths = 3 gives the end month and the two months before it. endDateStr is only
    // forwarded to navigation, while the dates come from the view model.
    suspend fun populateMonths(listMonths: Array<String>, endDateStr: String) {
        val endDate = viewModel.getFormatEndDate()
        val noOfMonths = viewModel.getDiffMonth(endDate)
        val currentYearMonth = viewModel.getYearMonth(endDate)
        val endDateReadable = getString(
            R.string.text_month_name_year,
            endDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            endDate.year
        )
        var monthItem = MonthItem(
            endDateReadable,
            viewModel.checkMonthExist(listMonths, currentYearMonth)
        )
        // Merge rule: a listed month can move from missing to present but never back.
        var monthIndex = viewModel.indexMonthExist(monthItems, monthItem.name)
        if (monthIndex > -1) {
            if (!monthItems[monthIndex].exists && monthItem.exists) {
                monthItems[monthIndex] = monthItem
            }
        } else {
            monthItems.add(monthItem)
        }
        for (prevMonth in 1 until noOfMonths) {
            monthItem = getPreviousMonth(endDate, prevMonth, listMonths)
            monthIndex = viewModel.indexMonthExist(monthItems, monthItem.name)
            // An already listed month is only replaced once it has been uploaded
            if (monthIndex > -1) {
                if (!monthItems[monthIndex].exists && monthItem.exists) {
                    monthItems[monthIndex] = monthItem
                }
            } else {
                monthItems.add(monthItem)
            }
        }
        // The count covers the whole accumulated list, including entries added by earlier calls.
        val sumOfMonths = monthItems.filter { it.exists }.size
        logger.debug("Total Months Uploaded", sumOfMonths.toString())
        if (sumOfMonths == noOfMonths) {
            // Navigate away only on the first time all months are present
            navigateCount += 1
            // This is true only on the first increment, so later complete results do not navigate
            // again.
            if (navigateCount < 2) {
                view?.findNavController()?.safeNavigate(
                    UploadStatementFragmentDirections.actionUploadStatementFragmentToBankChooserFragment(
                        endDateStr
                    )
                )
            }
        } else {
            // A new adapter is built over the same list on every incomplete result.
            val monthAdapter = MonthChipAdapter(monthItems)
            requireView().monthChipRecyclerView.adapter = monthAdapter
            // For example, noOfMonths = 6 with 4 present gives 2, which selects the plural string.
            val missingChips = noOfMonths - sumOfMonths
            requireView().missingMonthTextView.text =
                if (missingChips == 1) getString(
                    R.string.error_statement_missing_month,
                    missingChips
                ) else {
                    getString(
                        R.string.error_statement_missing_months,
                        missingChips
                    )
                }
            requireView().motionLayout.transitionToState(R.id.upload)
            requireView().uploadDocTextView.text =
                getString(R.string.edit_text_upload_another_document)
            // The submit button is kept off while months are missing.
            setSubmitEnabled(false)
        }
    }

    // Builds the chip for the month indexMinus months before endDate. Its label uses the same
    // format and locale as the end-month label, so name matching in indexMonthExist compares like
    // with like.
    private suspend fun getPreviousMonth(
        endDate: LocalDate,
        indexMinus: Int,
        listMonths: Array<String>
    ): MonthItem {
        val prevDate = viewModel.getPreviousMonthDate(endDate, indexMinus)
        val yearMonth = viewModel.getYearMonth(prevDate)
        val prevMonthReadable = getString(
            R.string.text_month_name_year,
            prevDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            prevDate.year
        )
        return MonthItem(
            prevMonthReadable,
            viewModel.checkMonthExist(listMonths, yearMonth)
        )
    }

}
