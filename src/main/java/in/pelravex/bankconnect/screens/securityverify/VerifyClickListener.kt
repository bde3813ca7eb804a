package `in`.pelravex.bankconnect.screens.securityverify

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.screens.securityverify.viewmodel.VerifyNetBankingData

/**
 * Hands the entered captcha, OTP or answer, with its step, to the net-banking screen and closes the
 * sheet; with nothing entered, the field says what it wants.
 */
internal class VerifyClickListener(private val sheet: VerifyNetBankingBottomSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        val editText = sheet.requireView().findViewById<EditText>(R.id.verificationEditText)
        val enteredText = editText.text.toString()
        if (enteredText.isBlank()) {
            editText.error = editText.hint
            return
        }
        val step = VerifyNetBankingBottomSheetArgs.fromBundle(sheet.requireArguments()).step
        sheet.setFragmentResult(
            "request-key-verification-enter-data",
            bundleOf("request-data-verification-enter-data" to VerifyNetBankingData(step, enteredText))
        )
        sheet.dismiss()
    }
}
