/*
 * Drives the agreement-signing screen: once the activity exists, it loads the agreement through
 * the fragment's view model and shows it either in a WebView or in the PDF viewer. The agree
 * button moves on to phone OTP only while the terms checkbox is ticked, and ticking the box also
 * toggles whether the button is enabled. Location handling is a separate chain. A settings check
 * either starts LocationService with the shared locationRequest or opens the system resolution
 * dialog. That dialog's result, and any permission result, come back through the two result
 * callbacks, which retry or navigate up. The PDF renderer is closed when the view is torn down.
 */
package `in`.pelravex.lending.esign.screens.sign

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.elmemex.elmemex_pdfviewer.ElmemexPDFViewer
import com.elmemex.elmemex_pdfviewer.PdfDownloader
import com.elmemex.elmemex_pdfviewer.PdfScope
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.showDialogError
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.esign.SignMainViewModel
import `in`.pelravex.lending.esign.service.LocationService
import `in`.pelravex.lending.esign.ui.viewmodel.SignAgreementState
import `in`.pelravex.lending.esign.screens.sign.viewmodel.SignAgreementViewModel
import java.io.File

/**
 * Shows the loan agreement (as HTML or PDF) and lets the user accept it.
 */
class PelraVexSignAgreementFragment : Fragment() {

    /**
     * Activity-scoped view model assigned in onActivityCreated; it is lateinit, so reading it
     * before that call throws.
     */
    lateinit var pelraVexSignMainViewModel: SignMainViewModel
    /**
     * Fragment-scoped, unlike the activity-scoped agreementViewModel below, and created on first
     * use in onActivityCreated.
     */
    private val signViewModel: SignAgreementViewModel by lazy {
        ViewModelProvider(this).get(SignAgreementViewModel::class.java)
    }
    /**
     * Shared across fragments of the same activity; its status decides whether the already-signed
     * check runs.
     */
    private val agreementViewModel: SignAgreementState by activityViewModels()
    /**
     * One request object serves both the settings check and the service extra; it asks for
     * high-accuracy updates every 10000 ms (10 s) and accepts them as often as every 5000 ms (5
     * s).
     */
    private val locationRequest: LocationRequest = LocationRequest().apply {
        interval = 10000L
        fastestInterval = 5000L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    /**
     * Built once from locationRequest; startLocationService checks the device settings against it.
     */
    private val locationSettingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(false)
        .build()
    /**
     * The same object is given to the PDF viewer and to PdfDownloader as their status callback.
     */
    private val statusListener: ElmemexPDFViewer.ElmemexViewerStatusListener =
        object : ElmemexPDFViewer.ElmemexViewerStatusListener {
            override fun onPdfPasswordError() {
            }

            override fun onGetException(exception: Exception) {
            }
        }

    /**
     * All screen wiring happens here because it needs the inflated view through requireView() and
     * the activity's view models.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pelraVexSignMainViewModel = ViewModelProvider(requireActivity()).get(SignMainViewModel::class.java)
        // The fragment's signed flag is consulted only when the shared status is null or empty; a
        // signed agreement navigates to the approved screen, yet the setup below still runs.
        if (agreementViewModel.status().isNullOrEmpty()) {
            if (signViewModel.isSigned()) {
                view?.navigateTo(ActionOnlyNavDirections(R.id.action_signAgreementFragment_to_loanApprovedFragment))
            }
        }
        "Sign agreement start".trackEvent(requireContext())
        // The spinner stays visible until the observer receives a Success or a Failure; any other
        // result kind leaves it showing.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // requireView() calls inside have a view.
        signViewModel.agreement().observe(viewLifecycleOwner, Observer { result ->
            if (result is DataResult.Success) {
                val data = result.data
                val view = requireView()
                view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // Only the exact string html selects the WebView; any other type value falls
                // through to the PDF branch.
                if (data.type() == "html") {
                    view.findViewById<ElmemexPDFViewer>(R.id.pdfViewer).visibility = View.GONE
                    view.findViewById<WebView>(R.id.agreementWebView).visibility = View.VISIBLE
                    val url = data.url()
                    view.findViewById<WebView>(R.id.agreementWebView).settings.displayZoomControls =
                        false
                    view.findViewById<WebView>(R.id.agreementWebView).settings.builtInZoomControls =
                        true
                    view.findViewById<WebView>(R.id.agreementWebView).settings.javaScriptEnabled =
                        true
                    view.findViewById<WebView>(R.id.agreementWebView).settings.allowFileAccess =
                        true
                    // The checkbox-and-button group is made visible only in onPageFinished, which
                    // may run more than once per load; setting VISIBLE again has no further
                    // effect. The PDF branch never changes this group's visibility.
                    view.findViewById<WebView>(R.id.agreementWebView).webViewClient =
                        object : WebViewClient() {
                            override fun onPageFinished(view1: WebView?, url: String?) {
                                // The callback's own WebView parameter is named view1, so the
                                // fragment's view is reached through the qualified this.
                                this@PelraVexSignAgreementFragment.view?.findViewById<Group>(R.id.groupChkButton)?.visibility =
                                    View.VISIBLE
                            }
                        }
                    view.findViewById<WebView>(R.id.agreementWebView).loadUrl(url)
                } else {
                    val url = data.url()
                    view.findViewById<ElmemexPDFViewer>(R.id.pdfViewer).visibility = View.VISIBLE
                    view.findViewById<WebView>(R.id.agreementWebView).visibility = View.GONE
                    val pdfViewer = view.findViewById<ElmemexPDFViewer>(R.id.pdfViewer)
                    pdfViewer.statusListener = statusListener
                    // The PDF is downloaded into the viewer's cache directory
                    val file = File(pdfViewer.context.cacheDir, "elmemexPDF.pdf")
                    // The file name is fixed, so each load writes to the same cache file.
                    PdfDownloader(file, url, statusListener)
                    // A new PdfScope observer is added on every Success emission and is tied to
                    // the fragment lifecycle, not the view lifecycle.
                    lifecycle.addObserver(PdfScope())
                }
            } else if (result is DataResult.Failure) {
                // The error dialog appears only when the message is non-empty; either way the
                // spinner is hidden afterwards.
                val errorMsg = result.error.message
                if (!errorMsg.isNullOrEmpty()) {
                    result.showDialogError(this@PelraVexSignAgreementFragment)
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })
        // The submit event is tracked on every tap, even when the box is unchecked.
        requireView().findViewById<MaterialButton>(R.id.btnAgree).setOnClickListener {
            "Sign agreement submit".trackEvent(requireContext())
            // The click handler checks cbTerms3 itself rather than relying on the enabled state
            // the listener below sets.
            if (requireView().findViewById<MaterialCheckBox>(R.id.cbTerms3)!!.isChecked) {
                view?.navigateTo(ActionOnlyNavDirections(R.id.action_signAgreementFragment_to_phoneOtpFragment))
            } else {
                view?.let {
                    Snackbar.make(
                        it,
                        it.resources.getText(R.string.not_valid_check),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Keeps btnAgree enabled exactly while the box is ticked; before the first change, the
        // button keeps whatever state the layout gives it.
        requireView().findViewById<MaterialCheckBox>(R.id.cbTerms3)
            .setOnCheckedChangeListener { _, b ->
                requireView().findViewById<MaterialButton>(R.id.btnAgree).isEnabled = b
            }
        // Runs after every listener above is attached.
        pelraVexSignMainViewModel.refresh()
    }

    /**
     * On success, starts LocationService; on a ResolvableApiException, opens the system dialog,
     * whose answer arrives in onActivityResult under code 3911. Other exceptions trigger nothing
     * here.
     */
    fun startLocationService(context: Context) {
        LocationServices.getSettingsClient(
            context
        ).checkLocationSettings(this.locationSettingsRequest)?.addOnSuccessListener { locationSettingsResponse: LocationSettingsResponse? ->
            this.requestLocationUpdates(context)
        }?.addOnFailureListener { exception: Exception ->
            if (exception is ResolvableApiException) {
                try {
                    // The fragment's own startIntentSenderForResult is used so the result is
                    // routed to this fragment's onActivityResult.
                    this.startIntentSenderForResult(
                        exception.resolution.intentSender, REQUEST_CHECK_LOCATION_SETTINGS_NEEDS_RESOLUTION, null, 0, 0, 0, null
                    )
                } catch (err: IntentSender.SendIntentException) {
                    // If the resolution intent cannot be sent, its message is shown only while the
                    // view exists.
                    view?.let {
                        Snackbar.make(
                            it, err.message.toString(), Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Sends the shared locationRequest under the key bundle-extra-location-request;
     * onActivityResult builds the same intent inline, so the key must match in both places.
     */
    private fun requestLocationUpdates(context: Context) {
        context.startService(
            Intent(
                context,
                LocationService::class.java
            ).putExtra("bundle-extra-location-request", this.locationRequest)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings-resolution code is handled; RESULT_OK starts the service directly,
        // without a second settings check.
        if (requestCode == REQUEST_CHECK_LOCATION_SETTINGS_NEEDS_RESOLUTION) {
            if (resultCode == Activity.RESULT_OK) {
                context?.let {
                    it.startService(
                        Intent(
                            it, LocationService::class.java
                        ).putExtra(
                            "bundle-extra-location-request", locationRequest
                        )
                    )
                }
            } else {
                // Any other result shows a non-cancelable dialog: OK reruns the whole settings
                // check, and Cancel leaves the screen through navigateUp.
                context?.let { context ->
                    MaterialAlertDialogBuilder(requireContext()).apply {
                        setTitle(R.string.location_provider_rationale_title)
                        setMessage(R.string.location_provider_rationale_message)
                        setCancelable(false)
                        setPositiveButton(
                            android.R.string.ok
                        ) { dialog, which ->
                            startLocationService(context)
                        }
                        setNegativeButton(android.R.string.cancel) { dialog: DialogInterface?, which: Int ->
                            PelraVexSignAgreementFragment.Companion.navigateUp(this@PelraVexSignAgreementFragment)
                        }
                        show()
                    }
                }
            }
        }
    }

    /**
     * The two request codes keep the callbacks apart: 38110 for permission requests and 3911 for
     * settings resolution.
     */
    companion object {
        private val TAG = PelraVexSignAgreementFragment::class.java.simpleName
        private const val REQUEST_PERMISSION_LOCATION_ENABLED = 38110
        private const val REQUEST_CHECK_LOCATION_SETTINGS_NEEDS_RESOLUTION = 3911

        /**
         * Does nothing when the fragment has no view, because the nav controller is looked up from
         * the view.
         */
        private fun navigateUp(fragment: PelraVexSignAgreementFragment) {
            fragment.view?.let { view: View ->
                Navigation.findNavController(view).navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        // The view still exists before super.onDestroyView(), so requireView() succeeds; when only
        // HTML was shown, pdfRendererCore may be null and the let is skipped.
        val pdfView = requireView().findViewById<ElmemexPDFViewer>(R.id.pdfViewer)
        pdfView!!.pdfRendererCore?.let {
            try {
                it.pdfRenderer?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates here; every listener and observer is wired in onActivityCreated.
        val view = inflater.inflate(R.layout.pelravex_fragment_sign_agreement, container, false)
        return view
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_LOCATION_ENABLED) {
            // getOrNull(0) treats an empty results array as not granted, and only the first entry
            // is checked.
            if (grantResults.getOrNull(0) != PackageManager.PERMISSION_GRANTED) {
                context?.let { context ->
                    MaterialAlertDialogBuilder(requireContext()).apply {
                        setTitle(R.string.location_permission_rationale_title)
                        setMessage(R.string.location_permission_rationale_message)
                        setCancelable(false)
                        // OK rechecks both the fine and coarse permissions (0 equals
                        // PERMISSION_GRANTED). If both are held, it goes straight to the settings
                        // check; otherwise it requests them again with the same code, and a
                        // further denial returns to this dialog.
                        setPositiveButton(
                            android.R.string.ok
                        ) { dialog, which ->
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) == 0 && ContextCompat.checkSelfPermission(
                                    context,
                                    "android.permission.ACCESS_COARSE_LOCATION"
                                ) == 0
                            ) {
                                startLocationService(context)
                            } else {
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.ACCESS_COARSE_LOCATION"
                                    ), REQUEST_PERMISSION_LOCATION_ENABLED
                                )
                            }
                        }
                        setNegativeButton(android.R.string.cancel) { dialog: DialogInterface?, which: Int ->
                            Companion.navigateUp(this@PelraVexSignAgreementFragment)
                        }
                        show()
                    }
                }
            } else {
                // A granted first result is enough to start the settings check.
                context?.let { context ->
                    this.startLocationService(context)
                }
            }
        }
    }


}
