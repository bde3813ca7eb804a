package `in`.pelravex.bankconnect.screens.validcredentialbanking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.utils.VerificationStep

/**
 * The net-banking screen's actions (bank_nav_graph): what the bank asks for opens its sheet, the
 * account choice (its accounts as a JSON array) on the account sheet, the rest on the
 * verification sheet with the step and its prompt.
 */
class VerifyNetBankingFragmentDirections private constructor() {
    data class VerificationStepEvent(
        val step: VerificationStep,
        val requestEvent: String
    ) : NavDirections {
        override fun getActionId(): Int =
            if (step == VerificationStep.BANK_ACCOUNT) R.id.action_verifyNetBankingFragment_to_bankSelectBottomSheetFragment
            else R.id.action_verifyNetBankingFragment_to_verifyNetBankingBottomSheet

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (step == VerificationStep.BANK_ACCOUNT) {
                result.putString("bankListJson", this.requestEvent)
            } else {
                result.putSerializable("step", this.step)
                result.putString("prompt", this.requestEvent)
            }
            return result
        }
    }
}
