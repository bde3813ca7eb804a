package `in`.pelravex.bankconnect.screens.securityverify

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.bankconnect.utils.VerificationStep

/**
 * The verification sheet's arguments (bank_nav_graph): what the bank asks for (captcha, OTP,
 * security question) and its prompt (the captcha image as a data URI, or the text to show).
 */
data class VerifyNetBankingBottomSheetArgs(
    val step: VerificationStep,
    val prompt: String
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): VerifyNetBankingBottomSheetArgs {
            bundle.setClassLoader(VerifyNetBankingBottomSheetArgs::class.java.classLoader)
            val step = bundle.getSerializable("step") as VerificationStep?
                ?: throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            val prompt = bundle.getString("prompt")
                ?: throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            return VerifyNetBankingBottomSheetArgs(step, prompt)
        }
    }
}
