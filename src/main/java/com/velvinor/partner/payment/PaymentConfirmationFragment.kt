/*
 * Shows the payment success screen, filling its message from the navigation arguments and setting
 * the action bar title and close icon. The back-to-home button and the system back press both end
 * in navigateToHome. That method opens home through the injected PaymentNavigation and then
 * finishes the host activity, so the payment flow is not left on the back stack. The back callback
 * is registered against the view lifecycle, so it is dropped whenever the view is destroyed.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.databinding.FragmentPaymentConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PaymentConfirmationFragment : Hilt_PaymentConfirmationFragment(R.layout.fragment_payment_confirmation) {
    private val viewModel: PaymentViewModel by activityViewModels()
    private val binding: FragmentPaymentConfirmationBinding by viewBinding(FragmentPaymentConfirmationBinding::bind)
    private val args: PaymentConfirmationFragmentArgs by navArgs()

    @Inject
    lateinit var navigation: PaymentNavigation

    /**
     * Enabled from the start, so while it is registered every back press goes home instead of
     * popping the fragment back stack.
     */
    private val onPaymentSuccessBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateToHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.title_payment)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

        // The string's placeholders are filled in order: first the amount as formatted by
        // Currency.formatCurrency, then the payment method text exactly as passed.
        binding.message.text = getString(
            R.string.payment_detail_text,
            Currency.formatCurrency(args.amount, false),
            args.paymentMethod
        )

        binding.backToHomeButton.setOnClickListener {
            navigateToHome()
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate callbacks.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onPaymentSuccessBackPress
        )
    }

    /**
     * Home is started from this activity's context before finish, because requireActivity and
     * requireContext throw once the fragment is detached.
     */
    fun navigateToHome() {
        navigation.navigateToHome(requireContext())
        requireActivity().finish()
    }
}
