/*
 * Shows a captured PAN card image, taken from a file path in the navigation arguments, and lets
 * the user either upload it or go back to retake it. Uploading re-encodes the image as a
 * full-quality JPEG in a timestamped file and passes that file's path to a background upload
 * worker that needs a network connection. The fragment then watches the worker's state. When the
 * upload succeeds, the returned media id goes to the view model's PAN lookup, and a successful
 * lookup opens the update-info screen. Separately, the activity-scoped consent status moves to the
 * personal info screen once it becomes true. init must run before the upload click, because it
 * sets outputDirectory.
 */
package `in`.pelravex.lending.onboarding.screens.review

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.getBitmapFromUri
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.onboarding.network.PanResponse
import `in`.pelravex.lending.onboarding.screens.review.viewmodel.ReviewPanViewModel
import `in`.pelravex.lending.onboarding.shared.consent.viewmodel.ConsentViewModel
import `in`.pelravex.lending.onboarding.work.PelraVexPanImageUploaderWork
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class PelraVexReviewPanFragment : PelraVexBaseFragment<ReviewPanViewModel>() {

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_pan_review_image

    override val viewModelClass: Class<ReviewPanViewModel>
        get() = ReviewPanViewModel::class.java

    /**
     * Scoped to the activity, so this instance is shared with other fragments in the same
     * activity. The lazy delegate delays requireActivity until first use, in setListeners.
     */
    private val consentViewModel: ConsentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConsentViewModel::class.java)
    }

    /**
     * fileUrl is a local file path. It is wrapped in File for the preview, for the re-encode and
     * for deletion on retake.
     */
    val args: PelraVexReviewPanFragmentArgs by navArgs()

    /**
     * Reassigned on every upload click. Its id selects which work's state the observer below
     * follows.
     */
    lateinit var imageWorkRequest: OneTimeWorkRequest
    lateinit var outputDirectory: File
    /**
     * Millisecond precision gives clicks in different milliseconds different file names. Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    val datePattern: String = "yyyy-MM-dd-HH-mm-ss-SSS"
    val fileSuffix: String = ".jpg"

    override fun init() {
        val context = requireContext()
        val appContext = context.applicationContext
        // Prefer an app folder in internal files storage, fall back to the files directory itself
        val mediaDir = context.filesDir?.let {
            File(it, appContext.resources.getString(R.string.pelravex_file_app_name)).apply { mkdirs() }
        }
        // mkdirs can fail, so the folder's
        // existence is checked before it is used. Otherwise the app's internal files directory is
        // used.
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        Glide.with(requireContext())
            .load(File(args.fileUrl))
            .into(requireView().findViewById<ImageView>(R.id.ivReview))
    }


    /**
     * The upload flow has four exits: a failed write, a failed worker, a failed lookup and a
     * successful lookup. The first three re-enable the button and hide the spinner. The last one
     * re-enables the button, hides the spinner and then navigates.
     */
    override fun setListeners() {
        consentViewModel.status().observe(viewLifecycleOwner, Observer {
            if (it) {
                navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexReviewPanFragment_to_pelraVexPersonalInfoFragment2))
            }

        })

        requireView().findViewById<MaterialButton>(R.id.btnChoose).setOnClickListener {
            (it as Button).isEnabled = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            // The builder is created first, but input data and constraints are added only after
            // the JPEG has been written.
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<PelraVexPanImageUploaderWork>()
            val photoFile = File(
                outputDirectory,
                SimpleDateFormat(
                    datePattern,
                    Locale.US
                ).format(System.currentTimeMillis()) + fileSuffix
            )

            // Declared outside the try so that finally can still close the stream when the write
            // throws partway through.
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(photoFile)
                val compressedImageUri = Uri.fromFile(File(args.fileUrl))
                val bitmapFromUri = requireContext().getBitmapFromUri(compressedImageUri)
                val matrix = Matrix()
                // The matrix is the identity, so this gives a copy of the same size. A source that
                // cannot be decoded fails like an I/O error, so no empty file is uploaded.
                val bitmap = bitmapFromUri?.let { source ->
                    Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                } ?: throw IOException("Could not read the image")
                // Quality 100 is the highest JPEG setting, so the size of the upload depends only
                // on the decoded image.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // The partial file is removed and the handler returns, so no work is enqueued for
                // a broken file.
                photoFile.delete()
                if (!e.message.isNullOrEmpty()) {
                    onFailureSnackBar(e.message!!)
                }
                it.isEnabled = true
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                return@setOnClickListener
            } finally {
                try {
                    // On the normal path the stream was already closed above. This close matters
                    // when an exception left it open, and any error from it is only logged.
                    out?.close()
                } catch (closeError: IOException) {
                    closeError.printStackTrace()
                }
            }

            // The worker receives the written file's absolute path and the type "pan" as its input
            // data.
            val data = Data.Builder()
                .putString("type", "pan")
                .putString("path", photoFile.absolutePath).build()
            oneTimeWorkRequest.setInputData(data)
            // The work runs only while a network connection exists. Offline, it waits, and the
            // spinner stays visible.
            oneTimeWorkRequest.setConstraints(
                Constraints.Builder().setRequiredNetworkType(
                    NetworkType.CONNECTED
                ).build()
            )
            imageWorkRequest = oneTimeWorkRequest.build()
            WorkManager.getInstance(requireContext()).beginWith(imageWorkRequest).enqueue()

            // onChanged runs on every state update of this work id. Only SUCCEEDED and FAILED act,
            // and other states, such as enqueued or running, leave the spinner showing.
            WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(imageWorkRequest.id)
                .observe(viewLifecycleOwner, object : Observer<WorkInfo> {
                    override fun onChanged(t: WorkInfo?) {
                        if (t != null && t.state == WorkInfo.State.SUCCEEDED) {
                            // Only the re-encoded copy is deleted here. The original file at
                            // args.fileUrl is kept.
                            photoFile.delete()
                            // The media id comes from the worker's output data. The !! throws if
                            // the worker succeeded without setting it.
                            val mediaId = t.outputData.getString("mediaId")!!
                            viewModel.fetchPanDetails(mediaId)
                                .observe(viewLifecycleOwner, object : Observer<Any> {
                                    override fun onChanged(t: Any) {
                                        // Success and Failure are handled. Any other result state
                                        // is ignored, which leaves the spinner visible and the
                                        // button disabled.
                                        val result = t as DataResult<*>
                                        when (result) {
                                            is DataResult.Success -> {
                                                (t as DataResult.Success<PanResponse>)
                                                // Here, it is still the clicked button from the
                                                // outer click listener, not the observer's argument.
                                                it.isEnabled = true
                                                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                                    View.GONE
                                                // The media id and the PAN number read from the
                                                // lookup are passed as arguments to the update-info
                                                // screen.
                                                navigateTo(
                                                    PelraVexReviewPanFragmentDirections.actionPelraVexReviewPanFragmentToPelraVexPanUpdateInfoFragment2(
                                                        mediaId,
                                                        t.data.panNumber()
                                                    )
                                                )
                                            }
                                            is DataResult.Failure -> {
                                                // A snackbar is shown only for a non-empty message.
                                                // The spinner is hidden and the upload button is
                                                // enabled again either way.
                                                if (!result.error.message.isNullOrEmpty()) {
                                                    onFailureSnackBar(result.error.message!!)
                                                }
                                                it.isEnabled = true
                                                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                                    View.GONE
                                            }
                                            else -> Unit
                                        }
                                    }
                                })
                        } else if (t != null && t.state == WorkInfo.State.FAILED) {
                            // Failed work also deletes the re-encoded copy, so a retry writes a
                            // new timestamped file.
                            photoFile.delete()
                            // The worker's error message, if any, is shown as for a failed lookup.
                            val message = t.outputData.getString("error_message")
                            if (!message.isNullOrEmpty()) {
                                onFailureSnackBar(message)
                            }
                            it.isEnabled = true
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                View.GONE
                        }
                    }
                })

        }

        requireView().findViewById<MaterialButton>(R.id.btnRetake).setOnClickListener {
            try {
                // The captured image is removed before going back to the camera. A deletion error
                // is only logged, and navigation still happens.
                File(args.fileUrl).delete()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexReviewPanFragment_to_pelraVexPanUploadCameraFragment))
        }

    }

    /**
     * Only calls the base implementation and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
