/*
 * Shows the physical-mandate steps as a list and acts on the type string that each tapped item
 * reports. "email" opens a confirmation bottom sheet, "uploadSignedForm" opens the camera screen,
 * and "download" fetches the mandate form. A download first checks both storage permissions. If
 * either is missing, it requests them and resumes from onRequestPermissionsResult, so both routes
 * end in observeForm. observeForm asks the view model for the mandate document and hands its
 * source URL to the system DownloadManager.
 */
package `in`.pelravex.lending.enach.screens.physical

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.showDialogError
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.enach.models.MandateDocument
import `in`.pelravex.lending.enach.screens.physical.adapter.ManualStepperAdapter
import `in`.pelravex.lending.enach.screens.physical.viewmodel.PhysicalViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_physical_enach.*

class PelraVexPhysicalVerificationFragment :
    PelraVexBaseFragment<PhysicalViewModel>() {

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_physical_enach
    override val viewModelClass: Class<PhysicalViewModel>
        get() = PhysicalViewModel::class.java

    // Supplies thankYouTile, which init passes to the stepper adapter.
    private val navArgs: PelraVexPhysicalVerificationFragmentArgs by navArgs()

    // The download branch checks every entry here, and the rationale check uses only the first
    // entry.
    private val permissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    // onRequestPermissionsResult acts only on results that carry this code.
    private val permissionRequestCode = 111

    // Left empty because all interaction goes through the adapter's click callback set in init.
    override fun setListeners() {

    }

    override fun init() {
        "Physical mandate start".trackEvent(requireContext())
        val adapter = ManualStepperAdapter(navArgs.thankYouTile)
        // The callback receives the clicked view and a type string; a type matching none of the
        // three branches does nothing.
        adapter.onItemClickListener = { view, type ->
            when (type) {
                "email" -> {
                    "Physical mandate email".trackEvent(requireContext())
                    view.navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexPhysicalVerificationFragment_to_pelraVexEmailConfirmBottomSheet))
                }
                "download" -> {
                    "Physical mandate download".trackEvent(requireContext())
                    // The form is only downloaded once every storage permission is granted
                    val hasWriteExternalStoragePermission =
                        permissions.all {
                            ContextCompat.checkSelfPermission(
                                this.requireContext(),
                                it
                            ) == PackageManager.PERMISSION_GRANTED
                        }

                    if (hasWriteExternalStoragePermission) {
                        observeForm()
                    } else {
                        // Asks for the same two permissions in the same order, so grantResults[0]
                        // in the callback refers to WRITE_EXTERNAL_STORAGE.
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), permissionRequestCode
                        )
                    }
                }
                "uploadSignedForm" -> {
                    "Physical mandate upload signed form".trackEvent(requireContext())
                    this.navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexPhysicalVerificationFragment_to_pelraVexCameraFragment))
                }
            }
        }
        // The list is assigned after the adapter is attached, so notifyDataSetChanged is what
        // makes the list draw the steps.
        manualStepper.adapter = adapter
        adapter.feedList = viewModel.getManualSteppers()
        adapter.notifyDataSetChanged()

    }

    private fun observeForm() {
        // Only Success and Failure hide the bar again; any other DataResult leaves it showing.
        progressBar.visibility = VISIBLE
        // Each call registers another observer on the LiveData returned by getManualMandate, bound
        // to the view lifecycle.
        viewModel.getManualMandate().observe(viewLifecycleOwner, { response: DataResult<MandateDocument> ->
            when (response) {
                is DataResult.Success -> {
                    // Takes the first component of MandateDocument as the download URL.
                    val (source) = response.data
                    progressBar.visibility = GONE
                    val uri =
                        Uri.parse(source)

                    val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // Allows Wi-Fi or mobile data, keeps the notification after completion, and
                    // saves a PDF named AutoRepaymentForm in the public Downloads directory.
                    val files = DownloadManager.Request(uri).apply {
                        setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                        )
                        setTitle("Auto Repayment Form")
                        setDescription("Auto Repayment Form is downloading")
                        allowScanningByMediaScanner()
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            "AutoRepaymentForm"
                        )
                        setMimeType("application/pdf")
                    }
                    // Hands the request to the system service; the returned download id is not
                    // kept.
                    downloadManager.enqueue(files)
                }

                is DataResult.Failure -> {
                    // A dialog appears only for a non-empty message, while the toast below is
                    // shown either way, and a null message is shown as the text "null".
                    if (response.error.message?.isNotEmpty() == true)
                        response.showDialogError(this@PelraVexPhysicalVerificationFragment)
                    val error = response.error

                    progressBar.visibility = GONE
                    showToast(error.message.toString())
                }
                else -> Unit
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Only the first grant result decides whether the download starts, so a granted write
            // with a denied read still proceeds.
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                observeForm()
            } else {
                // The Snackbar appears when the system says a rationale should be shown; otherwise
                // the same message is shown as a toast.
                if (shouldShowRequestPermissionRationale(this.permissions.first())) {
                    val message = "Please provide storage permission to proceed"
                    Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
                } else {
                    val message = "Please provide storage permission to proceed"
                    showToast(message)
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
