package `in`.pelravex.bankconnect.screens.uploadstatment

import android.os.Bundle

/** The consent sheet's agree button: the consent is kept and the file picker opens. */
internal class AgreeResultListener(private val fragment: UploadStatementFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.isConsentAccepted = true
        fragment.fileLauncher.launch(UploadDocClickListener.PDF_MIME_TYPE)
    }
}
