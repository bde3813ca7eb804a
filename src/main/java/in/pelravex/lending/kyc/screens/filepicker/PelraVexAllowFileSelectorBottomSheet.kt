/*
 * Lets the user pick an image or PDF for a KYC document, then routes the picked file by the
 * navigation argument direction. A tap on the file icon goes through FilePickerClickListener,
 * which either opens the system chooser or requests storage permission; the permission callback
 * opens the picker once the permission is granted. For directions 0 and 1, the chosen URI goes
 * into the activity-scoped KycFlowViewModel and the sheet navigates up. For directions 2 and 3, it
 * enqueues a network-constrained PelraVexImageUploaderWork job, and WorkStateObserver finishes the
 * flow when that job ends.
 */
package `in`.pelravex.lending.kyc.screens.filepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.kyc.screens.flow.KycFlowViewModel
import `in`.pelravex.lending.kyc.work.PelraVexImageUploaderWork

class PelraVexAllowFileSelectorBottomSheet: BottomSheetDialogFragment(){

    companion object{
        /**
         * Checked before the picker opens and requested with code 101 when missing;
         * onRequestPermissionsResult checks only the first entry for the rationale.
         */
        val requiredPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Parsed on first access from the fragment's arguments through FragmentArgumentsProvider, so
     * reading it on a fragment without arguments throws.
     */
    val navArgs by NavArgsLazy(PelraVexAllowFileSelectorBottomSheetArgs::class, FragmentArgumentsProvider(this))
    /**
     * Assigned only in the direction 2 and 3 branch; its id is needed to observe that job's state.
     */
    private lateinit var imageWorkRequest: OneTimeWorkRequest
    /**
     * Scoped to the host activity, so the URIs written here outlive this sheet and are shared with
     * other fragments of that activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(KycFlowViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FBLendingBottomSheet)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_allow_file_selector_sheet, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation

        // The header names the document taken from the navigation arguments.
        requireView().findViewById<TextView>(R.id.lblHeader).text = "Upload ${navArgs.docData.documentName}"

        requireView().findViewById<ImageView>(R.id.ivFileSelector).setOnClickListener(FilePickerClickListener(this))
        requireView().findViewById<ImageView>(R.id.ivCameraSelector).setOnClickListener(DocumentUploadClickListener(this))
    }

    fun launchFilePicker() {
        val intent = Intent()
        // The wildcard type together with EXTRA_MIME_TYPES limits the choices to images and PDFs.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES,arrayOf("image/*", "application/pdf"))
        intent.action = Intent.ACTION_GET_CONTENT
        // Code 123 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(Intent.createChooser(intent, "Select a PDF document"), 123)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request falls through, and the sheet stays open.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (navArgs.direction == 2 || navArgs.direction == 3) {
                // WorkManager input takes strings, not Uri objects, so the URI is passed to the
                // worker as text.
                val filepath = data?.data.toString()
                val builder = OneTimeWorkRequestBuilder<PelraVexImageUploaderWork>()
                val inputs: MutableMap<String, Any?> = HashMap()
                inputs["path"] = filepath
                inputs["documentId"] = navArgs.docData.documentID
                inputs["type"] = navArgs.documentType
                inputs["direction"] = navArgs.direction

                val input: Data = Data.Builder().putAll(inputs).build()
                builder.setInputData(input) //setting input parameters

                val constraints = Constraints.Builder().apply {
                    // The job waits in the queue until a network connection is available.
                    setRequiredNetworkType(NetworkType.CONNECTED)
                }.build()

                builder.setConstraints(constraints)
                imageWorkRequest = builder.build()

                WorkManager.getInstance(requireContext()).beginWith(imageWorkRequest).enqueue()
                // The full URI string reaches the observer, which stores it as the
                // selfie URI for direction 2.
                val uriString = data?.data?.toString()

                // Bound to the view lifecycle, so the observer is removed once the view is
                // destroyed and its navigation does not run on a dead view.
                WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(imageWorkRequest.getId())
                    .observe(viewLifecycleOwner, WorkStateObserver(this, uriString))
            } else {
                // Direction 0 stores a front URI and direction 1 a back URI; any other value
                // stores nothing but still navigates up.
                if (navArgs.direction == 0) {
                    viewModel.frontDocumentUri().value = uri?.toString()
                } else if (navArgs.direction == 1) {
                    viewModel.backDocumentUri().value = uri?.toString()
                }
                val navController = NavHostFragment.findNavController(this)
                // Leaves the destination through the nav controller before closing the dialog
                // itself.
                navController.navigateUp()
                dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode) {
            // Matches the code used by FilePickerClickListener; other codes are ignored.
            101 -> {
                // Checks the live grant state instead of reading grantResults.
                if(requiredPermissions.allPermissionGranted(requireContext())) {
                    launchFilePicker()
                } else{
                    // A true rationale means the user denied but may be asked again, so a brief
                    // snackbar is shown; otherwise the toast points to the system settings.
                    if (shouldShowRequestPermissionRationale(requiredPermissions.first())) {
                        val snakbar = Snackbar.make(
                            requireView(),
                            "Read Files & Media permission not granted",
                            Snackbar.LENGTH_LONG
                        )
                        snakbar.show()
                    }else{
                        Toast.makeText(context,"Please provide Files & Media permission from settings to proceed",Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
