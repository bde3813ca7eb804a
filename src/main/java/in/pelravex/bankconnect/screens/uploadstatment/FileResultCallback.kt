package `in`.pelravex.bankconnect.screens.uploadstatment

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** The chosen statement: its name is looked up, then whether it needs a password. No file chosen changes nothing. */
internal class FileResultCallback(private val fragment: UploadStatementFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        fragment.viewModel.queryFile(fragment.requireContext().contentResolver, result)
        fragment.viewModel.isFileProtected(fragment.context)
    }
}
