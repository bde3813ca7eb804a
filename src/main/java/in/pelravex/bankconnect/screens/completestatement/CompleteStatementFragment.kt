/*
 * Shows a completion screen for two seconds, then either hands a success payload back to the
 * hosting activity and finishes it, or navigates up. The wait runs in the fragment's
 * lifecycleScope, so destroying the fragment during the delay cancels it. sendSuccessResult takes
 * the first value of the link id flow in BankPreferences and wraps it, together with the
 * navigation payload id, in the activity result.
 */
package `in`.pelravex.bankconnect.screens.completestatement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.ocd.salesbee.R

import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.payloads.PelravexOnSuccessPayload
import `in`.pelravex.bankconnect.screens.completestatement.viewmodel.CompleteStatementViewModel
import `in`.pelravex.logger.Logger

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Shows the completion screen, then returns the success payload and closes after a short delay
internal class CompleteStatementFragment : Fragment() {
  private val navArgs by navArgs<CompleteStatementArgs> ()
  private val bankViewModel by viewModels<CompleteStatementViewModel>()
  private val logger = Logger.getLogger(TAG)

  companion object {
    val TAG = CompleteStatementFragment::class.java.simpleName
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.pelravex_complete_statement_fragment, container, false)
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    logger.info("Complete Statement Screen Created")
    lifecycleScope.launch {
      finishAfterDelay()
    }
  }

  private suspend fun finishAfterDelay() {
    delay(2000)
    // finished holds the Unit returned by activity?.finish(). It is therefore null both when
    // payloadId is null and when no activity is attached.
    val finished = if (navArgs.payloadId != null) {
      // The result is set before finish() so that it is delivered to the calling activity.
      sendSuccessResult()
      activity?.finish()
    } else {
      null
    }
    // Without a payload or a hosting activity, go back instead
    if (finished == null) {
      view?.findNavController()?.navigateUp()
    }
  }

  private suspend fun sendSuccessResult() {
    // requireContext() throws if the fragment is no longer attached.
    val bankDataStore = BankPreferences(requireContext())
    val data = Intent()
    data.putExtra(
      "bundle-extra-success-payload",
      PelravexOnSuccessPayload(navArgs.payloadId, bankDataStore.linkId.first())
    )
    // If no activity is attached, the result is dropped without error.
    activity?.setResult(Activity.RESULT_OK, data)
  }
}
