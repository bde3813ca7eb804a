/*
 * Shows the bank picker: a popular-bank card and an all-bank list, each backed by its own
 * BankListAdapter, plus a search box, shimmer placeholders and an error panel. onCreate starts the
 * bank-list fetch, and onViewCreated registers observers on four LiveData streams.
 * bankListLiveData drives loading and success or error handling, bankInfoLiveData reports config
 * errors, popularBankListLiveData fills the popular card and searchLiveData fills the all-bank
 * list. The connect button's label is shared state: showErrorState writes it, and the click
 * handler reads it to choose between navigating, refetching or clearing the search.
 */
package `in`.pelravex.bankconnect.screens.selectbank

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.BankActivity as BankConnectActivity
import `in`.pelravex.bankconnect.adapter.BankListAdapter
import `in`.pelravex.bankconnect.base.viewmodel.factory.BankListViewModelFactory
import `in`.pelravex.bankconnect.database.BankConnectDatabase
import `in`.pelravex.bankconnect.api.BankApiClient
import `in`.pelravex.bankconnect.data.ResourceState as Status
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.screens.search.repository.BankSearchDataSource
import `in`.pelravex.bankconnect.screens.search.viewmodel.SearchViewModel
import `in`.pelravex.bankconnect.screens.selectbank.repository.BankRepository
import `in`.pelravex.bankconnect.screens.selectbank.viewmodel.SelectBankViewModel
import `in`.pelravex.bankconnect.utils.InternetObserver
import `in`.pelravex.bankconnect.utils.emptyString
import `in`.pelravex.logger.Logger
import kotlinx.coroutines.launch

/**
 * InternetStatusObserver uses the internal members (logger, selectBankViewModel, internetObserver
 * and the internal show/hide helpers), so they must not become private.
 */
internal class SelectBankFragment : Fragment() {
    internal val logger: Logger = Logger.getLogger(TAG)

    /**
     * The factory runs lazily on first access and calls requireContext(), so the first read must
     * come after the fragment is attached; onCreate's fetch is that first read.
     */
    internal val selectBankViewModel: SelectBankViewModel by viewModels {
        BankListViewModelFactory(
            BankRepository(
                BankApiClient(),
                BankPreferences(requireContext()),
                BankConnectDatabase.getInstance(requireContext())
            )
        )
    }

    /**
     * This uses the same factory type, but over a BankSearchDataSource that reads the same
     * database instance as the repository above.
     */
    private val searchViewModel: SearchViewModel by viewModels {
        BankListViewModelFactory(
            BankSearchDataSource(
                BankConnectDatabase.getInstance(
                    requireContext()
                )
            )
        )
    }

    /**
     * Each adapter keeps its own selectedBankInfo, which the connect button reads; only the row
     * layout differs between the two.
     */
    private val popularBankAdapter = BankListAdapter(R.layout.popular_bank_list_item)

    private val allBankAdapter = BankListAdapter(R.layout.bank_list_item)

    /**
     * InternetStatusObserver calls disable() on this when it is non-null.
     */
    internal var internetObserver: InternetObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementReturnTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        // The fetch starts before any view exists; its result still reaches the observers added in
        // onViewCreated, because LiveData hands its latest value to an observer when it becomes
        // active.
        selectBankViewModel.fetchBankList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pelravex_fragment_select_bank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.info("Select Bank Screen Created")

        requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).adapter = allBankAdapter
        requireView().findViewById<RecyclerView>(R.id.popularBankRecyclerView).adapter =
            popularBankAdapter

        // Holding the enter transition until the first pre-draw lets the shared elements be
        // measured first; OneShotPreDrawListener removes itself after that single call.
        postponeEnterTransition()

        OneShotPreDrawListener.add(view) {
            startPostponedEnterTransition()
        }

        requireView().findViewById<MaterialButton>(R.id.connectButton).setOnClickListener {
            // The popular list's selection is read first, then the one picked in allBankAdapter.
            val selectedBankInfo = popularBankAdapter.selectedBankInfo ?: allBankAdapter.selectedBankInfo
            if (selectedBankInfo != null) {
                // The bank's name field travels under the selected-bank-id key and fullName under
                // the name key.
                logger.error("Selected Bank Id", selectedBankInfo.name)
                val bundle = bundleOf(
                    BankConnectActivity.INTENT_EXTRA_SELECTED_BANK_ID to selectedBankInfo.name,
                    BankConnectActivity.INTENT_EXTRA_SELECTED_BANK_NAME to selectedBankInfo.fullName
                )
                findNavController().navigate(R.id.actionSelectBankFragmentToBankLoginFragment, bundle)
            } else {
                // The connect button doubles as the retry button, and the label set by
                // showErrorState is the only signal. Only a label equal to button_text_retry
                // refetches the list. The search-retry label clears the query. Any other label only logs.
                if (requireView().findViewById<MaterialButton>(R.id.connectButton).text == getString(
                        R.string.button_text_retry
                    )
                ) {
                    selectBankViewModel.fetchBankList()
                } else if (requireView().findViewById<MaterialButton>(R.id.connectButton).text == getString(
                        R.string.button_text_retry_search
                    )
                ) {
                    // Clearing the text fires afterTextChanged with empty text, which searches
                    // with emptyString() and shows the popular sections again.
                    requireView().findViewById<EditText>(R.id.bankSearchEditText).text.clear()
                } else {
                    logger.error("Selected Bank Id is Null")
                }
            }
        }

        // Every status first stops and hides both shimmers. lifecycleScope dispatches on
        // Main.immediate and LiveData observers run on the main thread, so this block finishes
        // before the when below, and the LOADING branch's restart is what stays on screen.
        selectBankViewModel.bankListLiveData.observe(viewLifecycleOwner) { resource ->
            lifecycleScope.launch {
                requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer)
                    .stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer)
                    .stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).visibility =
                    View.GONE
                requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).visibility =
                    View.GONE
            }

            when (resource.status) {
                // SUCCESS does not submit the list to an adapter; the all-bank list gets rows only
                // from searchLiveData. checkBankList then decides whether an empty list or expired
                // credits replace the content with the error panel.
                Status.SUCCESS -> {
                    requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).visibility =
                        View.VISIBLE
                    hideErrorState()
                    // checkBankList suspends, so it runs in a coroutine bound to the view's
                    // lifecycle.
                    viewLifecycleOwner.lifecycleScope.launch {
                        checkBankList(resource.data)
                    }
                }
                // ERROR only shows a snackbar, falling back to a generic string when the message
                // is null; the error panel and button label are left as they were.
                Status.ERROR -> {
                    logger.error("Server Error", resource.errorMessage)
                    showSnackbar(resource.errorMessage ?: getString(R.string.error_text_something_went_wong))
                }
                Status.LOADING -> {
                    logger.error("Fetching Bank List from Server")
                    requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer)
                        .startShimmer()
                    if (requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).visibility == View.GONE) {
                        requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).visibility =
                            View.VISIBLE
                    }
                    hidePopularBankCard()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer)
                        .startShimmer()
                    if (requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).visibility == View.GONE) {
                        requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).visibility =
                            View.VISIBLE
                    }
                    if (requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).visibility == View.VISIBLE) {
                        requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).visibility =
                            View.GONE
                    }
                }
            }
        }

        // Only ERROR, or SUCCESS with null or empty data, reaches checkBankInfo. A SUCCESS
        // carrying banks is ignored here.
        selectBankViewModel.bankInfoLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS, Status.ERROR -> {
                    val banks = resource.data
                    val errorMessage = resource.errorMessage
                    // For example, SUCCESS with an empty list shows the panel with
                    // resource.errorMessage, while ERROR with a non-empty list goes on to the
                    // expiry check in checkBankInfo.
                    if (resource.status == Status.ERROR || banks.isNullOrEmpty()) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            checkBankInfo(banks, errorMessage)
                        }
                    }
                }
                Status.LOADING -> {
                    logger.error("Loading Bank Config")
                }
            }
        }

        // A non-empty list fills the popular card and shows both section titles. An empty list
        // shows an error only when the credits have expired; otherwise nothing changes.
        selectBankViewModel.popularBankListLiveData.observe(viewLifecycleOwner) { popularBanks ->
            if (popularBanks.isNotEmpty()) {
                popularBankAdapter.submitList(popularBanks)
                lifecycleScope.launch {
                    showPopularBankTitle()
                    showPopularBankCard()
                    showAllBankTitle()
                }
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (selectBankViewModel.isExpired()) {
                        logger.error("Client Credits Expired")
                        showErrorState(
                            getString(R.string.error_text_client_credits_expired),
                            getString(R.string.button_text_retry)
                        )
                    }
                }
            }
        }

        // Only afterTextChanged does work. Blank input, meaning null, empty or only whitespace
        // such as "  ", searches with emptyString() and restores the popular and all-bank
        // sections. Any other text searches for exactly that text and hides those sections.
        requireView().findViewById<EditText>(R.id.bankSearchEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val inputText = s?.toString()
                    if (inputText.isNullOrBlank()) {
                        val text = emptyString()
                        logger.debug("Search Bank", text)
                        searchViewModel.searchBank(text)
                        showPopularBankTitle()
                        showPopularBankCard()
                        showAllBankTitle()
                    } else {
                        logger.debug("Search Bank", inputText)
                        searchViewModel.searchBank(inputText)
                        hidePopularBankTitle()
                        hidePopularBankCard()
                        hideAllBankTitle()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

        requireView().findViewById<TextView>(R.id.noBankTextView).setOnClickListener {
            Toast.makeText(requireContext(), "Will Add Bank Support Email Id", Toast.LENGTH_LONG)
                .show()
        }

        // A non-empty result hides the error panel and brings back the search box and no-bank text
        // that showErrorState may have hidden. An empty result shows the typed query itself as the
        // error message, with the search-retry label on the button, and keeps the search box.
        searchViewModel.searchLiveData.observe(viewLifecycleOwner) { banks ->
            if (banks.isNotEmpty()) {
                allBankAdapter.submitList(banks)
                hideErrorState()
            } else {
                logger.error("Empty Bank List While Search")
                showErrorState(
                    requireView().findViewById<EditText>(R.id.bankSearchEditText).text.toString(),
                    getString(R.string.button_text_retry_search)
                )
                // showErrorState has just hidden the search box, so it is shown again here to let
                // the user edit the query that matched nothing.
                requireView().findViewById<EditText>(R.id.bankSearchEditText).visibility = View.VISIBLE
            }
        }
    }

    // Empty config shows the given message; otherwise expired credits or a server error are reported
    private suspend fun checkBankInfo(banks: List<BankInfo>?, errorMessage: String?) {
        // A null or empty list shows errorMessage as the panel text, which becomes blank when the
        // message is null, and sets the retry label so a click refetches.
        if (banks.isNullOrEmpty()) {
            logger.error("Bank Config Error", errorMessage)
            showErrorState(errorMessage, getString(R.string.button_text_retry))
            return
        }
        // This is reached only with a non-empty list, which the observer passes on just for ERROR.
        // isExpired suspends, which is why this function is called from a coroutine.
        if (selectBankViewModel.isExpired()) {
            logger.error("Client Credits Expired")
            showErrorState(
                getString(R.string.error_text_client_credits_expired),
                getString(R.string.button_text_retry)
            )
        } else {
            logger.error("Server Error", errorMessage)
            showSnackbar(errorMessage)
        }
    }

    // Shows an error state when no banks arrived or the client credits have expired
    private suspend fun checkBankList(banks: List<BankInfo>?) {
        // Null or empty banks give the empty-list message. Non-empty banks with unexpired credits
        // return with no error. Non-empty banks with expired credits give the expired message.
        // Both messages use the retry label.
        val errorMessageId = if (banks.isNullOrEmpty()) {
            logger.error("No Banks are Available")
            R.string.error_empty_bank_list
        } else {
            if (!selectBankViewModel.isExpired()) {
                return
            }
            logger.error("Client Credits Expired")
            R.string.error_text_client_credits_expired
        }
        showErrorState(
            getString(errorMessageId),
            getString(R.string.button_text_retry)
        )
    }

    /**
     * buttonText is more than a caption: the connect click handler compares it with
     * button_text_retry and button_text_retry_search to choose the retry action. A null message
     * becomes empty text.
     */
    private fun showErrorState(errorMessage: String?, buttonText: String) {
        hidePopularBankTitle()
        hidePopularBankCard()
        hideAllBankTitle()
        if (requireView().findViewById<EditText>(R.id.bankSearchEditText).visibility == View.VISIBLE) {
            requireView().findViewById<EditText>(R.id.bankSearchEditText).visibility = View.GONE
        }
        if (requireView().findViewById<TextView>(R.id.noBankTextView).visibility == View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.noBankTextView).visibility = View.GONE
        }
        if (requireView().findViewById<Group>(R.id.noInternetConnectivityGroup).visibility == View.GONE) {
            requireView().findViewById<Group>(R.id.noInternetConnectivityGroup).visibility = View.VISIBLE
        }
        requireView().findViewById<MaterialTextView>(R.id.errorMessageTextView).text =
            errorMessage ?: ""
        requireView().findViewById<MaterialButton>(R.id.connectButton).text = buttonText
    }

    /**
     * The visibility is set without a check and leaves the section titles, popular card and button
     * label as they were. A stale retry label does not block navigation, because the click handler
     * checks for a selected bank first.
     */
    private fun hideErrorState() {
        requireView().findViewById<Group>(R.id.noInternetConnectivityGroup).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.bankSearchEditText).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noBankTextView).visibility = View.VISIBLE
    }

    /**
     * Like the other show/hide helpers, this only writes visibility when it differs.
     * View.INVISIBLE is left untouched, since only GONE and VISIBLE are tested.
     */
    internal fun showPopularBankTitle() {
        if (requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility 
                == View.GONE) {
            requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility = View.VISIBLE
        }
    }

    private fun hidePopularBankTitle() {
        if (requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility 
                == View.VISIBLE) {
            requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility = View.GONE
        }
    }

    internal fun showAllBankTitle() {
        if (requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility 
                == View.GONE) {
            requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility = View.VISIBLE
        }
    }

    private fun hideAllBankTitle() {
        if (requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility 
                == View.VISIBLE) {
            requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility = View.GONE
        }
    }

    private fun showPopularBankCard() {
        if (requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility == View.GONE) {
            requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility = View.VISIBLE
        }
    }

    internal fun hidePopularBankCard() {
        if (requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility == View.VISIBLE) {
            requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility = View.GONE
        }
    }

    /**
     * Unlike the requireView() calls elsewhere, view?.let makes this a no-op once the view is
     * gone. A null message shows an empty snackbar.
     */
    private fun showSnackbar(message: String?) {
        view?.let {
            Snackbar.make(
                it,
                message ?: "",
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * TAG is the class's simple name, used to name this fragment's logger.
         */
        private val TAG = SelectBankFragment::class.java.simpleName
    }
}
