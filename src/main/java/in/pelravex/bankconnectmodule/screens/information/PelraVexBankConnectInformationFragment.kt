/*
 * Introduces bank connect before the user starts it: it logs an intro event, sets the title and
 * HTML description by product type, and fetches start info from the view model.
 * InformationResultObserver hides the progress bar when the result arrives and, on success, shows
 * the skip link only if the start info allows skipping. Proceed leads to the web screen and skip
 * to a warning bottom sheet, each by a fixed navigation action id.
 */
package `in`.pelravex.bankconnectmodule.screens.information

import android.text.Html
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.bankconnectmodule.model.BankConnectStartInfo
import `in`.pelravex.bankconnectmodule.screens.information.viewmodel.InformationViewModel
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.trackEvent

class PelraVexBankConnectInformationFragment :
    PelraVexBaseFragment<InformationViewModel>() {

    /**
     * The fragment reference supplies the toast context and infoFragment supplies the views, and
     * init passes the same instance as both.
     */
    class InformationResultObserver(
        private val fragment: Fragment,
        private val infoFragment: PelraVexBankConnectInformationFragment
    ) : Observer<Any> {
        override fun onChanged(value: Any?) {
            // Values are cast to DataResult, and other subclasses leave the progress bar and skip
            // link untouched.
            when (val result = value as DataResult<*>) {
                is DataResult.Success<*> -> {
                    val payload = result.data as BankConnectStartInfo
                    infoFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    // For example, canSkip() returning false hides tvSkipNow, so its click
                    // listener cannot be reached.
                    infoFragment.requireView().findViewById<TextView>(R.id.tvSkipNow).visibility =
                        if (payload.canSkip()) View.VISIBLE else View.GONE
                }
                is DataResult.Failure -> {
                    if (!result.error.message.isNullOrEmpty()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            result.error.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    result.error
                    // On failure tvSkipNow keeps whatever visibility it already had, and only a
                    // non-empty message is toasted.
                    infoFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                }
                else -> Unit
            }
        }
    }

    private val viewModelClass = InformationViewModel::class.java
    override fun getViewModelClass(): Class<InformationViewModel> = viewModelClass

    private val layoutId: Int = R.layout.pelravex_fragment_bank_connect_information
    override fun getLayoutId() = layoutId

    override fun init() {
        "Bankconnect Intro start".trackEvent(requireContext())
        val title = requireView().findViewById<TextView>(R.id.tvTitle)
        val description = requireView().findViewById<TextView>(R.id.tvDesc)
        // Either a credit line or an overdraft selects the shared credit-line/OD texts, and every
        // other case gets the generic ones.
        if (viewModel.isCreditLine() ||
            viewModel.isOverdraft()
        ) {
            title.text = requireContext().getString(R.string.info_title_creditline_od)
            // Html.fromHtml parses the resource so its markup shows as styled text.
            description.text =
                Html.fromHtml(
                    requireContext().getString(R.string.info_desc_creditline_od)
                )

        } else {
            title.text = requireContext().getString(R.string.info_title)
            description.text =
                Html.fromHtml(
                    requireContext().getString(R.string.info_desc)
                )
        }

        // The texts are set before the fetch, so they do not depend on the start-info result.
        viewModel.fetchStartInfo()
            .observe(viewLifecycleOwner, InformationResultObserver(this, this))
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnProceed).setOnClickListener {
            navigateTo(
                ActionOnlyNavDirections(R.id.action_pelraVexBankConnectInformationFragment_to_pelraVexBankConnectWebFragment)
            )
        }

        requireView().findViewById<TextView>(R.id.tvSkipNow).setOnClickListener {
            navigateTo(
                ActionOnlyNavDirections(R.id.action_pelraVexBankConnectInformationFragment_to_pelraVexBankConnectWarningBottomSheetFragment)
            )
        }
    }
}
