/*
 * Routes a tap on the add-payment screen to the next step for the payment method chosen in the
 * fragment's view model, and passes ADD_PAYMENT as the origin screen to the navigation call.
 */
package com.velvinor.partner.payment

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.navigation.PaymentNavigation

class AddPaymentClickListener(
    private val fragment: AddPaymentFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentScreen = PaymentNavigation.CurrentScreen.ADD_PAYMENT
        // Methods other than ONLINE and BANK_DEPOSIT fall into the empty else branch, so the tap
        // has no effect for them.
        when (fragment.viewModel.selectedMethod) {
            PaymentMethod.ONLINE -> {
                fragment.navigation.navigateToAmountFragment(NavHostFragment.findNavController(fragment), currentScreen)
            }
            PaymentMethod.BANK_DEPOSIT -> {
                fragment.navigation.navigateToBankDeposit(NavHostFragment.findNavController(fragment), currentScreen)
            }
            else -> {
                // Nothing to do here.
            }
        }
    }
}
