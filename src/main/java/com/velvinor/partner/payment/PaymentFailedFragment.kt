/*
 * Shows the payment failure screen with the same action bar title and close icon as the success
 * screen. A helper listener handles pay-later clicks, and the contact number is observed from the
 * activity-scoped view model through a helper observer. Both helpers receive this fragment. A
 * system back press calls navigateToHome, which opens home and then finishes the activity.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.databinding.FragmentPaymentFailedBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PaymentFailedFragment : Hilt_PaymentFailedFragment(R.layout.fragment_payment_failed) {
    /**
     * activityViewModels returns the activity's instance, so this fragment reads the same
     * contactNumber state as other fragments in that activity.
     */
    private val viewModel: PaymentViewModel by activityViewModels()
    val binding: FragmentPaymentFailedBinding by viewBinding(FragmentPaymentFailedBinding::bind)

    @Inject
    lateinit var navigation: PaymentNavigation

    private val onPaymentFailedBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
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
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.title_payment)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

        // The listener object receives this fragment rather than a lambda, so its handling lives
        // outside this class.
        binding.payLaterButton.setOnClickListener(PaymentFailedHomeClickListener(this))
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, which keeps
        // the observer from touching a binding that is gone.
        viewModel.contactNumber.observe(viewLifecycleOwner, PaymentFailedContactObserver(this))

        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onPaymentFailedBackPress
        )
    }

    /**
     * Calls happen in this order because requireContext and requireActivity throw once the
     * fragment is detached.
     */
    fun navigateToHome() {
        navigation.navigateToHome(requireContext())
        requireActivity().finish()
    }
}
