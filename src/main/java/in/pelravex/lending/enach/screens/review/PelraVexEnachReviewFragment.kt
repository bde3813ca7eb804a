/*
 * Previews the captured image at navArgs.path and, on submit, uploads it in two stages. A
 * WorkManager job runs PelraVexImageUploaderWork with the path and type "enach" once a network is
 * connected. UploadWorkObserver waits for that job to finish and, on success, passes the returned
 * mediaId and the active loan id to the view model's uploadMedia. MediaUploadObserver then moves
 * to the analysing screen on success or to an error screen on failure. Retake returns to the
 * camera screen.
 */
package `in`.pelravex.lending.enach.screens.review

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.showDialogError
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.enach.models.MediaUploadRequest
import `in`.pelravex.lending.enach.screens.review.viewmodel.ReviewViewModel
import `in`.pelravex.lending.enach.work.PelraVexImageUploaderWork
import kotlinx.android.synthetic.main.pelravex_fragment_enach_review_preview.*
import org.json.JSONObject
import java.io.File

class PelraVexEnachReviewFragment : PelraVexBaseFragment<ReviewViewModel>() {

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_enach_review_preview
    override val viewModelClass: Class<ReviewViewModel>
        get() = ReviewViewModel::class.java

    private val navArgs: PelraVexEnachReviewFragmentArgs by navArgs()
    /**
     * Reassigned on every accepted tap of btnChoose, so each one enqueues another upload and adds
     * another observer.
     */
    private lateinit var imageWorkRequest: OneTimeWorkRequest

    override fun setListeners() {

        requireView().findViewById<MaterialButton>(R.id.btnChoose).setOnClickListener {
            "Physical mandate submit".trackEvent(requireContext())
            // Submit stays disabled from here on; a failed worker is the only case in this file
            // that enables it again.
            it.isEnabled = false
            progressBar.visibility = VISIBLE
            // The worker receives the image path and the fixed type "enach" as input data, and the
            // CONNECTED constraint holds it back until a network is available.
            imageWorkRequest = OneTimeWorkRequest.Builder(PelraVexImageUploaderWork::class.java)
                .setInputData(
                    Data.Builder()
                        .putString("path", navArgs.path)
                        .putString("type", "enach")
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // Schedules this single request as a one-item chain; its id is then used to watch its
            // progress.
            WorkManager.getInstance(requireContext())
                .beginWith(imageWorkRequest)
                .enqueue()

            // LiveData for this request id emits on every state change. UploadWorkObserver acts
            // only on the final ones.
            WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(imageWorkRequest.id)
                .observe(
                    viewLifecycleOwner,
                    UploadWorkObserver(this)
                )
        }

        requireView().findViewById<MaterialButton>(R.id.btnRetake).setOnClickListener {
            // Goes back to the camera screen so that a new image can replace the current one.
            navigateTo(
                ActionOnlyNavDirections(
                    R.id.action_pelraVexEnachReviewFragment_to_pelraVexCameraFragment
                )
            )
        }
    }

    override fun init() {
        // Glide loads the image file at the navigation path into ivReview for review before
        // submitting.
        Glide.with(requireContext()).asDrawable().load(File(navArgs.path)).into(
            ivReview
        )

    }

    /**
     * Holds the fragment so that this nested class can reach its view model, progress bar and
     * views.
     */
    class UploadWorkObserver(val fragment: PelraVexEnachReviewFragment) :
        Observer<WorkInfo> {
        override fun onChanged(value: WorkInfo?) {
            // States other than SUCCEEDED and FAILED, such as ENQUEUED, RUNNING or CANCELLED,
            // change nothing here.
            if (value != null && value.state == WorkInfo.State.SUCCEEDED) {
                val id = value.outputData.getString("mediaId")
                // The second stage sends the worker's mediaId with the active loan id, and its
                // result is observed on the fragment's view lifecycle.
                fragment.viewModel.uploadMedia(
                    MediaUploadRequest(
                        id.toString(),
                        fragment.viewModel.getUserProfile().getActiveLoanId().toString()
                    )
                ).observe(fragment.viewLifecycleOwner, MediaUploadObserver(fragment, this))
            } else if (value != null && value.state == WorkInfo.State.FAILED) {
                // A failed worker hides the progress bar and re-enables submit, with no message or
                // navigation.
                fragment.progressBar.visibility = GONE
                fragment.view?.findViewById<MaterialButton>(R.id.btnChoose)?.isEnabled = true
            }
        }
    }

    /**
     * The fragment given here and parent.fragment are the same instance, because
     * UploadWorkObserver passes its own fragment in.
     */
    class MediaUploadObserver(
        private val fragment: Fragment,
        private val parent: UploadWorkObserver
    ) :
        Observer<DataResult<Message>> {
        override fun onChanged(value: DataResult<Message>?) {
            when (value) {
                is DataResult.Success -> {
                    "Physical mandate success".trackEvent(parent.fragment.requireContext())
                    parent.fragment.progressBar.visibility = GONE
                    parent.fragment.navigateTo(
                        ActionOnlyNavDirections(
                            R.id.action_pelraVexEnachReviewFragment_to_pelraVexAnalysingFragment
                        )
                    )
                }
                is DataResult.Failure -> {

                    // On failure, the dialog shows only for a non-empty message, but the failure
                    // event, the hidden progress bar and the error navigation happen every time.
                    if (value.error.message?.isNotEmpty() == true)
                        value.showDialogError(fragment)

                    val error = value.error
                    "Physical mandate fail".trackEvent(
                        parent.fragment.requireContext(),
                        JSONObject().put("reason", error.message)
                    )
                    parent.fragment.progressBar.visibility = GONE
                    // The error screen receives the message text, and a null message reaches it as
                    // "null".
                    parent.fragment.navigateTo(
                        PelraVexEnachReviewFragmentDirections.ErrorNavDirections(
                            error.message.toString()
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
