package `in`.pelravex.bankconnect.screens.uploadstatment

import android.text.Editable
import android.text.TextWatcher

/** While a password is needed, the submit button is enabled only for one the ViewModel accepts. */
internal class PasswordTextWatcher(private val fragment: UploadStatementFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (fragment.isPasswordRequired) {
            fragment.setSubmitEnabled(fragment.viewModel.isPasswordValid(s?.toString() ?: ""))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
