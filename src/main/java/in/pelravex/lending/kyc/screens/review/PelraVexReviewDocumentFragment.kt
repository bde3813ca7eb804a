/*
 * Shows a captured KYC document image for review and lets the user either accept it or retake it.
 * init logs an analytics event per document type and direction, prepares the output folder and
 * displays the image: a mirrored, circular crop for direction 2, or the raw file through Glide
 * otherwise. Accepting with direction 2 or 3 writes a fresh JPEG into that folder and enqueues a
 * network-bound upload work, then watches its state to update preferences and navigate. Directions
 * 0 and 1 only store the URI in the activity-scoped KycFlowViewModel and return to capture. init
 * must run before a click, since the accept path reads outputDirectory.
 */
package `in`.pelravex.lending.kyc.screens.review

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.getBitmapFromUri
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.rotate
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.kyc.screens.flow.KycFlowViewModel
import `in`.pelravex.lending.kyc.screens.review.viewmodel.ReviewDocumentViewModel
import `in`.pelravex.lending.kyc.work.PelraVexImageUploaderWork
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class PelraVexReviewDocumentFragment :
    PelraVexBaseFragment<ReviewDocumentViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_review_image

    private val navArgs by navArgs<PelraVexReviewDocumentFragmentArgs>()

    /**
     * Rebuilt on every accepted upload click; its id is what the status observer below watches.
     */
    private lateinit var imageWorkRequest: OneTimeWorkRequest
    /**
     * Assigned in init and read only when the accept button builds the upload file path.
     */
    private lateinit var outputDirectory: File

    /**
     * Scoped to the activity rather than this fragment, so address-proof URIs stored here outlive
     * navigation to the next capture screen.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(KycFlowViewModel::class.java)
    }

    override val viewModelClass = ReviewDocumentViewModel::class.java

    /**
     * Formatted with Locale.US and joined with fileExtension to name each upload file by its
     * creation time to the millisecond.
     */
    private val dateFormatPattern = "yyyy-MM-dd-HH-mm-ss-SSS"
    private val fileExtension = ".jpg"

    override fun init() {
        // Only Address_Proof is split further by direction 0 or 1; other types or directions log
        // nothing.
        when (navArgs.type) {
            "Address_Proof" -> {
                when (navArgs.direction) {
                    0 -> "Address proof front camera review".trackEvent(requireContext())
                    1 -> "Address proof back camera review".trackEvent(requireContext())
                }
            }
            "Pan_Card" -> "PAN camera review".trackEvent(requireContext())
            "Business_Registration_Proof" -> "Business proof camera review".trackEvent(requireContext())
            "Photo" -> "Selfie camera review".trackEvent(requireContext())
        }


        val appContext = requireContext().applicationContext
        // The app's internal files get an app-named subfolder, out of other apps' reach. filesDir
        // itself is used when the folder could not be created.
        val mediaDir = requireContext().filesDir?.let {
            File(it, appContext.resources.getString(R.string.pelravex_file_app_name)).apply { mkdirs() }
        }
        // Falls back to the bare filesDir if the subfolder is missing, for example when mkdirs
        // failed.
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir

        // Direction 2 goes through loadBitmap so the preview is mirrored before it is cropped to a
        // circle.
        if (navArgs.direction == 2) {
            val circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(resources, loadBitmap(navArgs.uriString))
            circularBitmapDrawable.isCircular = true
            circularBitmapDrawable.setAntiAlias(true)
            view!!.findViewById<ImageView>(R.id.ivReview)
                .setImageDrawable(circularBitmapDrawable)
        } else {
            // Glide reads the file as stored, without the mirroring or rotation that loadBitmap
            // applies.
            Glide.with(requireContext())
                .asDrawable()
                .load(File(navArgs.uriString))
                .into(view!!.findViewById<ImageView>(R.id.ivReview))
        }


    }

    /**
     * Decodes the file, then mirrors it for direction 2 or passes it through rotate(-90f) for
     * directions 0 and 1; other directions keep the decoded pixels. A failed decode yields null,
     * which the callers must handle.
     */
    fun loadBitmap(uriString: String): Bitmap? {
        val selectedImage = Uri.fromFile(File(uriString))
        var newBitmap: Bitmap? = null
        newBitmap = getBitmapFromUri(requireContext(), selectedImage)
        val matrix = Matrix()
        if (navArgs.direction == 2) {
            // preScale(-1, 1) flips horizontally; createBitmap maps the flipped bounds back to the
            // origin, so the output keeps the source size.
            matrix.preScale(-1f, 1f)
        } else if (navArgs.direction == 0 || navArgs.direction == 1) {
            // Width and height below are read from the rotated bitmap, so a 4000x3000 decode
            // becomes 3000x4000 here and createBitmap uses those values.
            newBitmap = newBitmap?.rotate(-90f)
        }

        return newBitmap?.let {
            Bitmap.createBitmap(
                it, 0, 0, newBitmap.width, newBitmap.height, matrix, true
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both buttons are found through view!!, so this must run only while the fragment has a view.
     */
    override fun setListeners() {
        view!!.findViewById<MaterialButton>(R.id.btnChoose)
            .setOnClickListener {

                // Only directions 2 and 3 upload from this screen; any other direction is handled
                // locally in the else branch.
                if (navArgs.direction == 2 || navArgs.direction == 3) {
                    // Disabled to block a second enqueue while one upload is in flight; every exit
                    // below (write error, success, failure) turns it back on.
                    view!!.findViewById<MaterialButton>(R.id.btnChoose).isEnabled = false
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

                    // The JPEG is written synchronously while the input data is built, so the file
                    // exists before the work is enqueued. If the image cannot be written, nothing
                    // is enqueued and the button is enabled again.
                    imageWorkRequest = OneTimeWorkRequest.Builder(PelraVexImageUploaderWork::class.java)
                        .setInputData(workDataOf("path" to outputDirectory
                            .let { dir -> File(dir, SimpleDateFormat(dateFormatPattern,
                                Locale.US
                            ).format(System.currentTimeMillis()) + fileExtension)}.apply {
                                // A null bitmap or a false result from compress both become an
                                // IOException, so every failed write reaches the same recovery
                                // path.
                                try {
                                    val stream = FileOutputStream(this)
                                    val written = loadBitmap(navArgs.uriString)
                                        ?.compress(Bitmap.CompressFormat.JPEG, 100, stream) ?: false
                                    stream.flush()
                                    stream.close()
                                    if (!written) throw IOException("Image could not be written")
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    view!!.findViewById<MaterialButton>(R.id.btnChoose).isEnabled = true
                                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                    // Returns from the whole click lambda, not just from apply, so
                                    // the request is never built or enqueued.
                                    return@setOnClickListener
                                }
                            }.absolutePath, "documentId" to navArgs.selectedDoc.documentID,"type" to navArgs.type, "direction" to navArgs.direction
                        ))
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .build()

                    // The CONNECTED constraint makes the work wait until a network is available
                    // instead of failing at once.
                    WorkManager.getInstance(requireContext()).beginWith(imageWorkRequest).enqueue()

                    // The observer is tied to viewLifecycleOwner, so the preference updates and
                    // navigation below run only while this view still exists.
                    WorkManager.getInstance(requireContext())
                        .getWorkInfoByIdLiveData(imageWorkRequest.id)
                        .observe(viewLifecycleOwner, Observer { workInfo ->
                            if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
                                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                                when(navArgs.type){
                                    "Pan_Card"-> "PAN camera submit".trackEvent(requireContext())
                                    "Business_Registration_Proof"-> "Business proof camera submit".trackEvent(requireContext())
                                    "Photo"-> "Selfie camera submit".trackEvent(requireContext())
                                }

                                // Only direction 2 records the selfie URI and sets the liveness
                                // and photo flags.
                                var preferences = LendingCorePref(requireContext())
                                if (navArgs.direction == 2) {
                                    preferences.setSelfieUri(navArgs.uriString)
                                    preferences.setLivenessVerified(true)
                                    preferences.setPhotoStatus(true)
                                }

                                var preference = LendingCorePref(requireContext())
                                // The stored status string is parsed as a JSON object and the
                                // entry for this type is set, so {} becomes {"Photo":"UPLOADED"};
                                // a stored value that is not a JSON object makes asJsonObject
                                // throw.
                                var documentStatus = JsonParser().parse(preference.getDynamicDocumentStatus()).asJsonObject
                                documentStatus.addProperty(navArgs.type, "UPLOADED")
                                preference.setDynamicDocumentStatus(Gson().toJson(documentStatus))

                                view!!.findViewById<MaterialButton>(R.id.btnChoose).isEnabled = true
                                view?.let {
                                    // Returns to the dynamic KYC screen, which can read the
                                    // updated status map.
                                    it.navigateTo(PelraVexReviewDocumentFragmentDirections.actionReviewDocumentFragmentToPelraVexDynamicKycFragment())
                                }
                            } else if (workInfo?.state == WorkInfo.State.FAILED) {
                                when(navArgs.type){
                                    "Pan_Card"-> "PAN camera submit failed".trackEvent(requireContext())
                                    "Business_Registration_Proof"-> "Business proof camera failed".trackEvent(requireContext())
                                    "Photo"-> "Selfie camera submit failed".trackEvent(requireContext())
                                }

                                // On failure the screen stays put so the user can press accept
                                // again, which writes and enqueues a new file.
                                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                view!!.findViewById<MaterialButton>(R.id.btnChoose).isEnabled = true
                            }
                        })

                }else {

                    // No upload here: the front or back URI is kept in the shared view model for
                    // later use by the flow.
                    when (navArgs.direction) {
                        0 -> {
                            "Address proof front camera submit".trackEvent(requireContext())
                            activityViewModel.setAddressProofFrontImageUri(
                                navArgs.uriString
                            )
                        }
                        1 -> {
                            "Address proof back camera submit".trackEvent(requireContext())
                            activityViewModel.setAddressProofBackImageUri(
                                navArgs.uriString
                            )
                        }
                    }


                    // Goes back to capture with the same selected document and type, typically so
                    // the other side can be taken.
                    navigateTo(
                        PelraVexReviewDocumentFragmentDirections
                            .actionReviewDocumentFragmentToDocumentCaptureFragment(
                                navArgs.selectedDoc, navArgs.type
                            )
                    )
                }
            }


        view!!.findViewById<MaterialButton>(R.id.btnRetake)
            .setOnClickListener {
                // Event names mirror those in init, including the direction split for
                // Address_Proof.
                when (navArgs.type) {
                    "Pan_Card" -> "PAN camera retake".trackEvent(requireContext())
                    "Business_Registration_Proof" -> "Business proof camera retake".trackEvent(
                        requireContext()
                    )
                    "Photo" -> "Selfie camera retake".trackEvent(requireContext())

                    "Address_Proof" -> {
                        when (navArgs.direction) {
                            0 -> "Address proof front camera retake".trackEvent(requireContext())
                            1 -> "Address proof back camera retake".trackEvent(requireContext())
                        }
                    }
                }

                // Only address-proof sides keep a URI in the shared view model; directions 2 and 3
                // have nothing to clear.
                when (navArgs.direction) {
                    0 -> activityViewModel.setAddressProofFrontImageUri(null)
                    1 -> activityViewModel.setAddressProofBackImageUri(null)
                }

                try {
                    // delete reports a missing file by returning false rather than throwing; the
                    // catch covers exceptions such as SecurityException.
                    File(navArgs.uriString).delete();
                }catch (ex : Exception){
                    ex.printStackTrace()
                }

                // Passes direction, document and type on so the retake screen reopens the same
                // capture.
                navigateTo(
                    PelraVexReviewDocumentFragmentDirections
                        .actionReviewDocumentFragmentToRetakeFragment(
                            navArgs.direction, navArgs.selectedDoc, navArgs.type
                        )
                )
            }
    }
}
