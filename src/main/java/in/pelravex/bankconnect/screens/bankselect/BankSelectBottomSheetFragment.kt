/*
 * Shows a bottom sheet that cannot be cancelled and lists bank accounts parsed from a JSON string
 * passed as a navigation argument, then reports the account the user taps. A tap goes to the view
 * model. Its LiveData then triggers the observer here, which posts the account number as a
 * fragment result and dismisses the sheet.
 */
package `in`.pelravex.bankconnect.screens.bankselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R

import `in`.pelravex.bankconnect.adapter.BankSelectAdapter
import `in`.pelravex.bankconnect.screens.bankselect.viewmodel.BankSelectBottomSheetViewModel
import `in`.pelravex.logger.Logger

internal class BankSelectBottomSheetFragment : BottomSheetDialogFragment() {

  /**
   * Set in init so that back presses and outside taps cannot close the sheet, which forces a
   * choice.
   */
  init {
    isCancelable = false
  }

  private val logger = Logger.getLogger(TAG)

  private val navArgs by navArgs<BankSelectArgs>()

  private val viewModel by viewModels<BankSelectBottomSheetViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    logger.info("Bank Select Bottom Sheet Created")
    // Closes the sheet once an account has been picked
    viewModel.accountNumberLiveData.observe(viewLifecycleOwner) {
      // A listener must register with this exact request key and read the number under this exact
      // bundle key. A mismatch in either string means the result is never received.
      setFragmentResult("request-key-account-number-selected", bundleOf("bundle-key-account-number" to it))
      dismiss()
    }
    view.findViewById<RecyclerView>(R.id.selectBankRecyclerView).addItemDecoration(
      DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    )
    // Setting the provided bank list to recyclerview
    val bankSelectAdapter = BankSelectAdapter(viewModel.getSelectBankList(navArgs.bankListJson)) {
      // The tap is not handled here; the number goes through the view model's LiveData to the
      // observer above.
      viewModel.bankSelected(it)
    }
    view.findViewById<RecyclerView>(R.id.selectBankRecyclerView).adapter = bankSelectAdapter
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.pelravex_bank_select_bottom_sheet, container, false)
    return rootView
  }

  companion object {
    val TAG = BankSelectBottomSheetFragment::class.java.simpleName
  }
}
