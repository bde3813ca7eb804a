/*
 * Fetches a video KYC URL from the view model and opens it in an external browser through an
 * ACTION_VIEW intent that carries Custom Tabs extras. A progress bar stays visible until the
 * nested observer gets a result. On success the observer launches the URL, and on failure it shows
 * a toast. The URL and a flag are kept so that, when the user comes back and the fragment resumes,
 * a dialog offers to go to the dashboard or reopen the same URL. Back presses show that dialog
 * too.
 */
package `in`.pelravex.lending.videokyc.screen.videokyc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.videokyc.network.VideoKycUrlResponse
import `in`.pelravex.lending.videokyc.screen.videokyc.viewmodel.VideoKycViewModel

internal class PelraVexVideoKycFragment : PelraVexBaseFragment<VideoKycViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_video_kyc
    override val viewModelClass: Class<VideoKycViewModel> = VideoKycViewModel::class.java

    /**
     * Set only by openCustomTab. The dialog's reopen path checks isInitialized because a back
     * press can come before any URL has arrived.
     */
    private lateinit var videoKycUrl: String
    /**
     * Set when the browser is launched and cleared on the next resume, so the dialog appears once
     * per return rather than on every resume.
     */
    private var shouldOpenUrl: Boolean = false

    override fun init() {
        LendingCorePref(requireContext())
        // Stays visible until the observer receives a Success or Failure result.
        val progressBar: ProgressBar = requireView().findViewById(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because of this callback, back never pops the fragment directly and always asks through
        // the close dialog. It is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showCloseDialog()
        }
    }

    /**
     * On returning from the opened video KYC page, asks whether to leave or reopen it.
     */
    override fun onResume() {
        super.onResume()
        if(shouldOpenUrl){
            shouldOpenUrl = false
            showCloseDialog()
        }
    }

    override fun setListeners() {
        viewModel.getVideoKycUrl().observe(
            viewLifecycleOwner,
            VideoKycResultObserver(
                this,
                this
            )
        )
    }

    // Builds the same intent a Custom Tab with instant apps enabled would use
    private fun openCustomTab(url: String) {
        // Set before launching, so that onResume shows the dialog when the user returns from the
        // browser.
        shouldOpenUrl = true
        videoKycUrl = url
        val launcherIntent = Intent(Intent.ACTION_VIEW)
        // A freshly built intent has no extras, so the null session binder is always added. That
        // extra is what marks the intent as a Custom Tabs request.
        if (!launcherIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            launcherIntent.putExtras(
                Bundle().apply {
                    putBinder("android.support.customtabs.extra.SESSION", null)
                }
            )
        }
        launcherIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        launcherIntent.putExtras(Bundle())
        launcherIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        launcherIntent.data = Uri.parse(url)
        ContextCompat.startActivity(requireContext(), launcherIntent, null)
    }

    private fun showCloseDialog() {
        // Not cancelable, so the user must choose: OK opens the dashboard, and Cancel reopens the
        // last URL if one was stored.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.close_dialog_rationale_title)
            .setMessage(R.string.close_dialog_rationale_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                this.startSafeActivity(
                    Actions.openDashboardIntent(requireContext()),
                    "Dashboard"
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                if (::videoKycUrl.isInitialized) {
                    openCustomTab(videoKycUrl)
                }
            }
            .show()
    }

    /**
     * Although generic, onChanged casts each value to DataResult and a successful payload to
     * VideoKycUrlResponse. In setListeners both constructor arguments are the same fragment
     * instance.
     */
    class VideoKycResultObserver<T>(
        private val fragment: Fragment,
        private val kycFragment: PelraVexVideoKycFragment
    ) : Observer<T> {

        override fun onChanged(result: T) {
            when (val dataResult = (result as DataResult<*>)) {
                is DataResult.Success -> {
                    val response = dataResult.data as VideoKycUrlResponse
                    kycFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    // A blank URL launches nothing, so shouldOpenUrl stays false and no dialog
                    // follows on resume.
                    if (response.videoKycURL.isNotBlank()) {
                        kycFragment.openCustomTab(response.videoKycURL)
                    } else {
                        kycFragment.showToast("Could not start your video KYC session")
                    }
                }
                is DataResult.Failure -> {
                    val errorMessage: String? = dataResult.error.message
                    // A null or empty message shows no toast, but the progress bar is still hidden
                    // below.
                    if (!errorMessage.isNullOrEmpty()) {
                        fragment.showToast(errorMessage)
                    }
                    kycFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
                else -> Unit
            }
        }
    }
}
