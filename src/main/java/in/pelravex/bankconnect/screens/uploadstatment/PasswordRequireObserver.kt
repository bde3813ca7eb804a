package `in`.pelravex.bankconnect.screens.uploadstatment

import androidx.lifecycle.Observer

/** A protected PDF asks for its password before it can be sent; an open one can be sent at once. */
internal class PasswordRequireObserver(private val fragment: UploadStatementFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.isPasswordRequired = value
        if (value) {
            fragment.showPasswordScreen()
            fragment.setSubmitEnabled(false)
        } else {
            fragment.setSubmitEnabled(true)
        }
    }
}
