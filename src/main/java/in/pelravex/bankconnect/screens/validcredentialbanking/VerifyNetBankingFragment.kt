/*
 * Runs a net-banking verification flow and builds its view model from navigation arguments and
 * bank preferences. Whenever the view model emits a verification event, it navigates to that
 * verification step, passing along the data the event requests. Results from other fragments
 * return through two keys: an account number, and the text entered for an OTP, captcha or security
 * step. Each result is forwarded to the matching view-model call.
 */
package `in`.pelravex.bankconnect.screens.validcredentialbanking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R

import `in`.pelravex.bankconnect.adapter.NetBankingFlowAdapter
import `in`.pelravex.bankconnect.common.viewmodel.factory.ViewModelFactory
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.response.DescriptionItem
import `in`.pelravex.bankconnect.screens.securityverify.viewmodel.VerifyNetBankingData
import `in`.pelravex.bankconnect.screens.validcredentialbanking.repository.NetBankingRepository
import `in`.pelravex.bankconnect.screens.validcredentialbanking.viewmodel.VerifyNetBankingViewModel
import `in`.pelravex.bankconnect.utils.VerificationStep
import `in`.pelravex.bankconnect.utils.safeNavigate
import `in`.pelravex.logger.Logger

internal class VerifyNetBankingFragment : Fragment() {

    companion object {
        private val TAG = VerifyNetBankingFragment::class.java.simpleName
    }

    private val logger: Logger = Logger.getLogger(TAG)
    /**
     * Created once per fragment instance and attached to the RecyclerView again each time the view
     * is created.
     */
    private val adapter = NetBankingFlowAdapter()
    private val flowItems = ArrayList<DescriptionItem>()

    /**
     * The factory runs only when the view model is first created and reads args and
     * requireContext, so the fragment must be attached by then. After a configuration change the
     * kept view model and its repository are reused.
     */
    private val viewModel by viewModels<VerifyNetBankingViewModel> {
        val bankPreferences = BankPreferences(requireContext())
        val netBankingRepository = NetBankingRepository(
            bankPreferences,
            args.bankType,
            args.title,
            args.bankInfo
        )
        ViewModelFactory(netBankingRepository)
    }

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args by navArgs<VerifyNetBankingFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pelravex_fragment_verify_net_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.info("Verify NetBanking Screen Created")

        // Tied to the view lifecycle, so the observer is removed with the view and added again
        // when the view is recreated.
        viewModel.verificationEventLiveData.observe(viewLifecycleOwner) {
            navigateToVerification(it.verificationStep, it.neededDataFrom)
        }

        // The listener is registered again on each view creation and replaces any earlier listener
        // for this key. A missing or blank account number shows a snackbar and never reaches the
        // view model.
        setFragmentResultListener("request-key-account-number-selected") { _, bundle ->
            val accountNo = bundle.getString("bundle-key-account-number")
            if (accountNo.isNullOrBlank()) {
                this.logger.error("No Account is Selected")
                // The snackbar is shown only when the fragment currently has a view.
                this.view?.let {
                    Snackbar.make(
                        it,
                        it.resources.getText(R.string.empty_account_number),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else {
                viewModel.sendAccountNumberEvent(accountNo)
            }
        }

        setFragmentResultListener("request-key-verification-enter-data") { _, bundle ->
            val verifyNetBankingData =
                bundle.getParcelable<VerifyNetBankingData>("request-data-verification-enter-data")
            if (verifyNetBankingData != null) {
                // Only OTP, CAPTCHA and SECURITY are forwarded, each passing the entered text to
                // its own view-model call; any other step throws a RuntimeException.
                when (verifyNetBankingData.verificationStep) {
                    VerificationStep.OTP -> {
                        val enteredText = verifyNetBankingData.enteredText
                        viewModel.sendOtpEvent(enteredText)
                    }
                    VerificationStep.CAPTCHA -> {
                        val enteredText = verifyNetBankingData.enteredText
                        viewModel.sendCaptchaEvent(enteredText)
                    }
                    VerificationStep.SECURITY -> {
                        val enteredText = verifyNetBankingData.enteredText
                        viewModel.sendSecurityQuestionEvent(enteredText)
                    }
                    else -> {
                        throw RuntimeException("Wrong verification step passed to verificationEvents")
                    }
                }
            } else {
                // A missing parcelable is only logged, and the view model receives nothing.
                logger.error("Received Entered Data as Null")
            }
        }

        view.findViewById<RecyclerView>(R.id.netBankingFlowRecyclerView).adapter = adapter
    }

    fun navigateToVerification(step: VerificationStep, requestEvent: String) {
        // Does nothing when there is no view, since the NavController is looked up from the view.
        view?.let {
            val navController = it.findNavController()
            // The step and the data it requests become the arguments of the VerificationStepEvent
            // action.
            val request = VerifyNetBankingFragmentDirections.VerificationStepEvent(step, requestEvent)
            navController.safeNavigate(request)
        }
    }

    /**
     * Runs in onDestroy rather than onDestroyView, so the socket stays open while the view is
     * recreated and closes only when the fragment goes for good, not when a configuration change
     * recreates it over the kept view model.
     */
    override fun onDestroy() {
        // Because of the != true check, a null activity counts as not changing configuration, so
        // the socket is also disconnected when the fragment has no activity.
        if (activity?.isChangingConfigurations != true) {
            this.viewModel.disconnectSocket()
        }
        super.onDestroy()
    }
}
