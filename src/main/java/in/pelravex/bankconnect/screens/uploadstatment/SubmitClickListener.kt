/*
 * Starts the upload of the chosen statement as unique background work and passes the work's states
 * back to the ViewModel. A click reads the file URI, and reads the password field only when a
 * password is required. It then disables submit and enqueues UploadStatementWorker with the bank
 * name, password and URI. Observing starts on the first click.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment

import android.view.View
import android.widget.EditText
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.worker.UploadStatementWorker

/**
 * Sends the chosen statement (with its password where it needs one) through UploadStatementWorker,
 * and hands the work's states to the ViewModel.
 */
internal class SubmitClickListener(private val fragment: UploadStatementFragment) : View.OnClickListener {

    /**
     * Set by the first click so this listener attaches one observer to the work's LiveData,
     * however often submit is pressed.
     */
    private var observing = false

    override fun onClick(v: View) {
        val uri = fragment.viewModel.getUploadFileUri() ?: return
        val password = if (fragment.isPasswordRequired)
            fragment.requireView().findViewById<EditText>(R.id.passwordEditText).text.toString() else ""
        // When no password is required, an empty one is sent.
        if (fragment.isPasswordRequired && !fragment.viewModel.isPasswordValid(password)) return
        fragment.setSubmitEnabled(false)
        val request = OneTimeWorkRequestBuilder<UploadStatementWorker>()
            .setInputData(
                workDataOf(
                    UploadStatementWorker.KEY_DATA_BANK_NAME to fragment.navArgs.bank.name,
                    UploadStatementWorker.KEY_DATA_PASSWORD to password,
                    UploadStatementWorker.KEY_DATA_CONTENT_URI to uri.toString()
                )
            )
            .build()
        val workManager = WorkManager.getInstance(fragment.requireContext())
        // REPLACE cancels any upload still queued or running under this name and starts this one.
        workManager.enqueueUniqueWork(UPLOAD_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        if (!observing) {
            observing = true
            workManager.getWorkInfosForUniqueWorkLiveData(UPLOAD_WORK_NAME)
                .observe(fragment.viewLifecycleOwner) { workInfos ->
                    fragment.viewModel.parseWorkInfoList(fragment.requireContext(), workInfos)
                }
        }
    }

    companion object {
        private const val UPLOAD_WORK_NAME = "bank-connect-upload-statement"
    }
}
