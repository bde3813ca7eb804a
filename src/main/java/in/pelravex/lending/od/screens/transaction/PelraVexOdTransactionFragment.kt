/*
 * Lists overdraft ledger entries passed in through navigation arguments and exports transactions
 * to a CSV file, announced by a notification. The download link first checks both storage
 * permissions: if they are granted it runs downloadTransactions directly; otherwise it requests
 * them, and onRequestPermissionsResult resumes the download once they are granted.
 * downloadTransactions points the view model at Transactions.csv in the public Downloads directory
 * and then observes the view model's transaction stream. Each non-null emission is written through
 * saveTransactions in a coroutine tied to the view lifecycle. After a successful write the file is
 * exposed through a FileProvider URI, and a notification opens it as text/csv.
 */
package `in`.pelravex.lending.od.screens.transaction

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.od.screens.transaction.adapter.LedgerAdapter
import `in`.pelravex.lending.od.screens.transaction.viewmodel.TransactionViewModel
import java.io.File
import kotlinx.android.synthetic.main.pelravex_fragment_od_transaction.*
import kotlinx.coroutines.launch

internal class PelraVexOdTransactionFragment : PelraVexBaseFragment<TransactionViewModel>() {

    override val layoutId: Int get() = R.layout.pelravex_fragment_od_transaction

    override val viewModelClass: Class<TransactionViewModel> = TransactionViewModel::class.java

    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * This request code lets onRequestPermissionsResult recognise the storage request made by this
     * screen.
     */
    private val permissionRequestCode = 111

    /**
     * Holds the content URI of the last CSV that was written; it is set only after
     * saveTransactions reports success.
     */
    private var downloadedUri: Uri? = null

    private val navArgs: TransactionFragmentArgs by navArgs()

    /**
     * On API 26 and above the notification channel is created with this id and the builder is
     * switched to it; below that the builder keeps defaultChannelId.
     */
    private val channelId = "10001"
    private val defaultChannelId = "default"

    override fun init() {
        trackEvent("Overdraft view all transaction", requireContext())
        val ledgerAdapter = LedgerAdapter()
        // The rows come from the navigation argument's response, so this screen makes no fetch of
        // its own to fill the ledger.
        ledgerAdapter.ledgerItems = navArgs.response.ledger_entries
        ledgerAdapter.notifyDataSetChanged()
        rvLedger.adapter = ledgerAdapter
    }

    override fun setListeners() {
        txtDownloadReceipt.setOnClickListener {

            // all is true only when every listed permission is granted, so a single missing one
            // triggers a request for both.
            val hasAllPermissions = permissions.all {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

            if (hasAllPermissions) {
                downloadTransactions()
            } else {
                requestPermissions(
                    permissions,
                    permissionRequestCode
                )
            }
        }
    }

    private fun downloadTransactions() {
        trackEvent("Overdraft download transactions", requireContext())
        progressBar.visibility = View.VISIBLE
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val downloadsDir = File(
            Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS),
            ""
        )
        // mkdirs also creates any missing parents; its result is not checked, so a failure only
        // shows up when the file is saved.
        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs()
        }
        // The path is stored before observing because both saveTransactions and the FileProvider
        // call read it back through outputFile().
        viewModel.setOutputFile(
            File(
                "$downloadsDir${File.separator}Transactions.csv"
            )
        )

        // Null emissions are ignored, and each non-null value starts a save in the view's
        // lifecycleScope, which is cancelled if the view is destroyed.
        viewModel.transactionStream().observe(viewLifecycleOwner) {
            it?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    // When this is false, only the progress bar is hidden: no toast and no
                    // notification follow.
                    val isSuccess = viewModel.saveTransactions(viewModel.outputFile(), it)
                    progressBar.visibility = View.GONE
                    if (isSuccess) {

                        // The authority is the application package name plus ".odprovider" and
                        // must match a FileProvider declared for the app; the !! relies on
                        // setOutputFile having run earlier in this method.
                        downloadedUri = FileProvider.getUriForFile(
                            requireContext(),
                            "${requireContext().applicationContext.packageName}.odprovider",
                            viewModel.outputFile()!!
                        )

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(downloadedUri, "text/csv")
                            // The read grant lets the viewing app open the content URI, and
                            // NEW_TASK is needed because the activity is started from outside any
                            // task.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                        }

                        // Request code 0 with FLAG_UPDATE_CURRENT means every download reuses one
                        // PendingIntent and replaces its intent data with the latest file.
                        val pendingIntent = PendingIntent.getActivity(requireContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        val builder = NotificationCompat.Builder(requireContext(), defaultChannelId).apply {
                            setSmallIcon(R.drawable.ic_pelravex_logo_svg)
                            setContentTitle("Transactions")
                            setContentText("Transactions downloaded.")
                            setContentIntent(pendingIntent)
                        }

                        val mNotificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //Creating Channel
                            val importance = NotificationManager.IMPORTANCE_HIGH
                            val notificationChannel =
                                NotificationChannel(channelId, "NOTIFICATION_CHANNEL_NAME", importance)
                            builder.setChannelId(channelId)
                            mNotificationManager?.createNotificationChannel(notificationChannel)
                        }
                        // Truncating the millisecond clock to Int yields a different id on each
                        // download, so each one posts its own notification instead of replacing
                        // the previous one.
                        mNotificationManager?.notify(System.currentTimeMillis().toInt(), builder.build())

                        showToast("Transaction Report downloaded")
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // Only the first grant result is consulted, which belongs to
                // WRITE_EXTERNAL_STORAGE, the first entry in permissions.
                val isPermissionGranted =
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (isPermissionGranted)
                    downloadTransactions()
                else{
                    // The rationale check is true when the user has declined before but can still
                    // be asked; that case gets a Snackbar, and every other case gets a toast.
                    if (shouldShowRequestPermissionRationale(this.permissions.first()))
                        Snackbar.make(requireView(), "Please provide storage permission to proceed", Snackbar.LENGTH_LONG).show()
                    else
                        showToast("Please provide storage permission to proceed")
                }
            }
        }
    }

    companion object {
        private val TAG = PelraVexOdTransactionFragment::class.java.simpleName
    }
}
