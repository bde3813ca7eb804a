package `in`.pelravex.bankconnect.screens.uploadstatment

import android.view.View
import androidx.navigation.findNavController
import `in`.pelravex.bankconnect.utils.safeNavigate

/** Opens the file picker for a PDF once the consent is given; before that, the consent sheet. */
internal class UploadDocClickListener(private val fragment: UploadStatementFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.viewModel.isConsentAccepted) {
            fragment.fileLauncher.launch(PDF_MIME_TYPE)
        } else {
            v.findNavController().safeNavigate(
                UploadStatementFragmentDirections.actionUploadStatementFragmentToConsentUploadBottomSheet()
            )
        }
    }

    companion object {
        const val PDF_MIME_TYPE = "application/pdf"
    }
}
