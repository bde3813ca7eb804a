package `in`.pelravex.bankconnect.screens.uploadstatment

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar

/** Shows what went wrong with the file or its upload; the submit button comes back for another try. */
internal class ErrorMessageObserver(private val fragment: UploadStatementFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        val view = fragment.view ?: return
        if (value.isNullOrBlank()) return
        Snackbar.make(view, value, Snackbar.LENGTH_LONG).show()
        fragment.setSubmitEnabled(fragment.viewModel.getUploadFileUri() != null)
    }
}
