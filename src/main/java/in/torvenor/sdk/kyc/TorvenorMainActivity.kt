/*
 * Runs an identity-verification session in one activity, in one of two modes: a WebView page that
 * drives the steps, or a native offline flow that downloads a zip and uploads it directly. In the
 * page mode, the page calls the methods exposed as androidKycListener to report its state, to
 * start camera, selfie, image or video capture, and to finish. The activity answers by showing
 * fragments in torvenor_fragment_container and by resolving the page's pending file-input callback
 * with the chosen or captured file. Camera, video, preview, external-page and network callbacks
 * come back through the listener interfaces this class implements. Fragment transactions that use
 * commit() are held back between onPause and onPostResume by pending flags, and the session ends
 * through close or closeNative, which set the result and finish.
 */
package `in`.torvenor.sdk.kyc

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.VideoCapture
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.camera.`in`.mycamera.mlkit.video.TorvenorVideoFragment
import com.camera.`in`.mycamera.mlkit.video.TorvenorVideoPreviewFragment
import com.ocd.salesbee.R

import `in`.torvenor.sdk.kyc.APIs.TorvenorNetworkRepository
import `in`.torvenor.sdk.kyc.TorvenorException.TorvenorKYCErrorCode
import `in`.torvenor.sdk.kyc.TorvenorException.TorvenorKYCErrorCode.TORVENOR_PERMISSIONS_REQUIRED
import `in`.torvenor.sdk.kyc.mlkit.TorvenorMLCameraFragment
import `in`.torvenor.sdk.kyc.nativeflow.TorvenorCameraFragment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements six listener interfaces so that each hosted fragment and the network repository can
 * report back to this activity. Several of their callbacks are left empty here.
 */
class TorvenorMainActivity : AppCompatActivity(), TorvenorExternalWebViewFragment.TorvenorExternalWebViewListener,
        TorvenorNetworkRepository.OnAPIResponseListener, TorvenorMLCameraFragment.TorvenorMLCameraListener,
        TorvenorVideoFragment.TorvenorVideoListener, TorvenorVideoPreviewFragment.TorvenorPreviewListener,
        TorvenorCameraFragment.TorvenorCameraListener {

    /**
     * True from onCreate until onDestroy; setCurrentState checks it before showing the location
     * dialog.
     */
    private var isActivityRunning = false

    private var webView: WebView? = null
    private var documentId: String? = null
    private var customerIdentifier: String? = null
    private var baseUrl: String? = null
    private var tokenId: String? = null
    /**
     * Raw state JSON last sent by the page; close returns it unchanged as the last_state extra.
     */
    private var currentState: String? = null

    private var torvenorExternalWebViewFragment: TorvenorExternalWebViewFragment? = null

    /**
     * The workflow branch of onCreate creates this empty, and each setCurrentState call replaces
     * it; its screen value chooses branches in onPause, openFileChooser and onSuccess.
     */
    private var currentStateObject: TorvenorStateObject? = null

    /**
     * Set by onPhysicalKycDownloadSuccess before the page's offline input is clicked, because
     * openFileChooser's offline branch builds a content URI from it; onSuccess deletes it.
     */
    private var zipFile: File? = null

    /**
     * "native_session" selects the native offline flow; any other value loads the web page, and
     * onResume re-creates the page only for "workflow_session".
     */
    private var sessionType: String? = null

    private var clientId: String? = null
    /**
     * Used only by the native flow: they are passed to the external page fragment and encoded into
     * the upload's Authorization header.
     */
    private var clientSecret: String? = null

    //Offline KYC related
    private var referenceId: String? = null
    private var uniqueRequestId: String? = null
    /**
     * In the page flow its entries become query parameters of the start URL; in the native flow
     * they are sent as the "other" object of the upload body.
     */
    private var additionalData: HashMap<String, String>? = null


    /**
     * While true, dismissing the upload-source dialog resolves the page's callback with an empty
     * array; the dialog's buttons set it false first, so the result from onActivityResult resolves
     * the callback instead.
     */
    private var refreshListenerOnDismiss: Boolean = true
    /**
     * Set just before the camera intent starts and cleared in onResume; onPause reads it to decide
     * whether to pause and reload the page.
     */
    private var openingCamera: Boolean = false
    /**
     * True while the system file picker is open or the zip is being handed over; onPause reads it
     * the same way as openingCamera.
     */
    private var openingFileChooser: Boolean = false
    /**
     * Set once initWebView has loaded the start URL; onResume then only resumes the existing page
     * instead of building it again.
     */
    private var webViewInitialized: Boolean = false
    /**
     * Marks the external page fragment as shown, so the next setCurrentState removes it before it
     * handles the new state.
     */
    private var isExternalWebViewOpen: Boolean = false


    private var logo: String? = ""

    /**
     * Defaults passed to closeNative when building the offline upload request throws;
     * requestDetailerFailure overwrites them with the repository's code and message.
     */
    private var failureCode = 1002
    private var failureMessage = "Failure occurred"

    /**
     * Pending callback from the page's file input. WebView expects it to be invoked once per
     * chooser request, so every path that answers it sets it back to null.
     */
    private var fileSelectionCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds a "file:" URI string for the last temp file that createImageFile made; the camera
     * branch of onActivityResult parses it, and the cancel branch strips the prefix to delete the
     * file.
     */
    private var currentPhotoPath: String? = null

    /**
     * Set when openExternalLink runs while fragment commits are not allowed; onPostResume then
     * opens the offline link page again and clears it through openExternalLink.
     */
    private var isTransactionPending: Boolean = false
    /**
     * Same deferral for startVideoRecorder, replayed by onPostResume.
     */
    private var isTransactionVideoPending: Boolean = false
    /**
     * True between onPostResume and onPause, the window in which a commit() fragment transaction
     * does not fail on saved state.
     */
    private var isTransactionSafe: Boolean = false
    private var isTransactionVideoSafe: Boolean = false
    /**
     * Set when the page reports the video_kyc screen; from then on onPause may pause and reload
     * the page.
     */
    private var isVideoKycEnabled: Boolean = false


    // ML Camera related
    private var mlCameraFragment: TorvenorMLCameraFragment? = null
    private var cameraStateObject: TorvenorCameraStateObject? = null
    /**
     * Last camera state of type video, selfie or image; startVideoRecorder takes its OTP from
     * here, so a video state must arrive before any call to startVideoRecorder.
     */
    private var videoStateObject: TorvenorCameraStateObject? = null
    private var description: String? = null
    private var cameraTitle: String? = null
    private var preFaceDetectMessageOne: String? = null
    private var preFaceDetectMessageTwo: String? = null
    /**
     * Every captured front, back and selfie file from onImageTaken is collected here so that close
     * can delete them.
     */
    private var captureImageList = ArrayList<File>()
    /**
     * A captured selfie waiting to be handed to the page; openFileChooser delivers it without
     * showing the dialog and then clears it.
     */
    private var selfieUri: Uri? = null
    private var backSideImage: Uri? = null
    /**
     * Set after a back image arrives, so a later front path in onImageTaken is not delivered a
     * second time; cleared by the single-image, selfie and back-only paths.
     */
    private var isBackSideUpload = false
    private var isSingleImage = false
    /**
     * Set for FRONT_BACK image capture; after the front file is picked, onActivityResult uses it
     * to click the back input and then switches to isTakeOnlyBackSide.
     */
    private var isBackSideFileUpload = false
    private var imageCaptureMode: String? = null
    /**
     * When true, the next back image from onImageTaken goes straight to the pending callback
     * instead of clicking the back input.
     */
    private var isTakeOnlyBackSide = false
    private var isBackSideRequired = false

    // Video related
    var videoLength = 0
    private var otpMethod: String? = null
    private var subActionDescription: String? = null
    private var subActionInstructionType: String? = null
    private var otpTextMessage: String? = null
    private var otpAudioMessage: String? = null

    private var subActionDescriptionList: ArrayList<String>? = null

    /**
     * Checked before location is read in setCurrentState and before video recording starts; any
     * missing permission closes the session with TORVENOR_PERMISSIONS_REQUIRED.
     */
    private val requiredVideoKycPermissions =   arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )


    private val requiredSelfieORImagePermission =   arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Checked at the start of startNativeCamera for every capture type; any missing permission
     * closes the session.
     */
    private val requiredPermissionForStorage =   arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Created when first needed and reused until the matching remove method sets it to null, so
     * its arguments come from the state at creation.
     */
    private var torvenorVideoFragment: TorvenorVideoFragment? = null
    private var videoPreviewFragment: TorvenorVideoPreviewFragment? = null
    private var torvenorCameraFragment: TorvenorCameraFragment? = null
    /**
     * Saved URI of the last recorded video; retakeVideo and close delete the file it points to.
     */
    var videoPathUri: Uri? = null

    /**
     * Sets up the session from intent extras and chooses the mode. Without a network connection it
     * closes at once with code 1004 and the network error text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_torvenor_main)

        // Locks the requested orientation to the one the activity started in.
        requestedOrientation = resources.configuration.orientation
        isActivityRunning = true

        if(!TorvenorUtil.isNetworkAvailable(this)){
            close(1004, getString(R.string.network_error))
        } else {

            sessionType = intent.getStringExtra("session_type")

            // Native flow: it opens the offline link page without loading the workflow page. Here
            // openExternalLink runs before onPostResume, so isTransactionSafe is still false; the
            // link is marked pending and opened from onPostResume.
            if(sessionType == "native_session"){
                // Native SDK flow

                TorvenorUtil.sendBroadcastMessage(this, "SESSION_START")

                baseUrl = intent.getStringExtra("base_url")

                if(intent.hasExtra("logo"))
                    logo = intent.getStringExtra("logo")

                clientId = intent.getStringExtra("client_id")
                clientSecret = intent.getStringExtra("client_secret")
                if(intent.hasExtra("reference_id"))
                    referenceId = intent.getStringExtra("reference_id")

                if(intent.hasExtra("unique_request_id"))
                    uniqueRequestId = intent.getStringExtra("unique_request_id")

                if(intent.hasExtra("additional_data")){
                    additionalData = intent.getSerializableExtra("additional_data") as HashMap<String, String>?
                }

                if(TorvenorUtil.isNetworkAvailable(this)){
                    openExternalLink("https://resident.uidai.gov.in/offline-kyc")
                } else {
                    close(1004, getString(R.string.network_error))
                }
            } else {
                // Workflow session flow

                documentId = intent.getStringExtra("document_id")
                customerIdentifier = intent.getStringExtra("customer_identifier")

                baseUrl = intent.getStringExtra("base_url")

                if(intent.hasExtra("logo")){
                    logo = intent.getStringExtra("logo")
                }

                if(intent.hasExtra("token_id"))
                    tokenId = intent.getStringExtra("token_id")

                if(intent.hasExtra("additional_data")){
                    additionalData = intent.getSerializableExtra("additional_data") as HashMap<String, String>?
                }

                currentStateObject = TorvenorStateObject()

                initWebView()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * A page that was already loaded gets its timers and rendering resumed, and openingCamera is
     * cleared because the capture activity has returned.
     */
    override fun onResume() {
        super.onResume()

        if(webViewInitialized){
            webView?.resumeTimers()
            webView?.onResume()

            openingCamera = false
        } else {
            if (sessionType == "workflow_session") {
                initWebView()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        isActivityRunning = false
        super.onDestroy()
    }

    /**
     * Pauses, stops timers and reloads the page when it has reached video KYC and is not handing
     * off to the camera or file picker; because && binds before ||, the video_kyc screen check
     * alone also triggers it. Both safe flags go false here, so later fragment requests are
     * deferred.
     */
    override fun onPause() {
        if(webView != null && isVideoKycEnabled && (!openingCamera && !openingFileChooser || currentStateObject!!.screen.equals("video_kyc"))){
            webView?.onPause()
            webView?.pauseTimers()
            webView?.reload()
        }

        isTransactionSafe = false
        isTransactionVideoSafe = false

        super.onPause()
    }

    /**
     * Commits become allowed again here, so requests deferred since onPause are replayed: the
     * offline link page first, then the video recorder.
     */
    override fun onPostResume() {
        super.onPostResume()

        isTransactionSafe = true
        isTransactionVideoSafe = true

        if(isTransactionPending){
            openExternalLink("https://resident.uidai.gov.in/offline-kyc")
        }

        if(isTransactionVideoPending){
            startVideoRecorder()
        }
    }

    /**
     * Back press never finishes directly; only the "Cancel" button closes with
     * TORVENOR_BACKPRESS_ERROR and the canceled-by-user text.
     */
    override fun onBackPressed() {
        val alertDialog = AlertDialog.Builder(this, R.style.TorvenorAlertDialogTheme)
        alertDialog.setMessage("You have not completed all the required KYC steps. Cancel anyway?")
                .setPositiveButton("Do not Cancel"
                ) { _, _ -> }
                .setNegativeButton("Cancel"
                ) { _, _ -> close(TorvenorKYCErrorCode.TORVENOR_BACKPRESS_ERROR.errorCode, getString(R.string.canceled_by_user)) }

        alertDialog.show()
    }

    /**
     * Loads the workflow page into the layout's WebView with JavaScript on and this activity
     * exposed to it as androidKycListener. The URL is baseUrl + "/#/gateway/login/" + documentId +
     * "/" + a random number + "/" + customerIdentifier, followed by query parameters.
     */
    private fun initWebView() {
        webView = findViewById(R.id.torvenor_web_view)

        webView?.clearFormData()
        webView?.clearHistory()
        webView?.clearCache(true)

        webView?.webChromeClient = WebChromeClient()

        webView?.webViewClient = WebViewClient()

        webView?.addJavascriptInterface(this, "androidKycListener")

        WebView.setWebContentsDebuggingEnabled(false)
        webView?.settings?.let {
            it.javaScriptEnabled = true
            it.javaScriptCanOpenWindowsAutomatically = true
            it.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Replaces the plain WebChromeClient set above: page requests for camera or microphone are
        // granted only when the requesting origin matches baseUrl, and every file-input request
        // goes to openFileChooser.
        webView?.webChromeClient = object: WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isBaseUrlOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                } else {
                    super.onPermissionRequest(request)
                }
            }

            override fun onShowFileChooser(
                    mWebView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
            ): Boolean {
                openFileChooser(filePathCallback)
                // Returning true means this code owns filePathCallback and must answer it later.
                return true
            }
        }

        // A fresh random number on each load changes the URL path.
        val nocache = Math.random().toString()

        val sb = StringBuilder(baseUrl)
        sb.append("/#/gateway/login/")
                .append(documentId)
                .append("/")
                .append(nocache)
                .append("/")
                .append(customerIdentifier)

        var count = 0
        val parameterMap: HashMap<String, String?> = HashMap()

        if(logo != null && "" != logo){
            parameterMap["logo"] = logo
        }

        if(tokenId != null && "" != tokenId){
            parameterMap["token_id"] = tokenId
        }

        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The app's versionName is always sent as android_sdk_version.
        parameterMap["android_sdk_version"] = packageInfo!!.versionName

        // Additional data is added after logo, token_id and the version, so a key of the same name
        // replaces them. A "dg_" prefix is removed: "dg_theme" is sent as "theme".
        additionalData?.let {
            if (it.isNotEmpty()) {
                for (entry in additionalData!!) {
                    if (!entry.key.startsWith("dg_")) {
                        parameterMap[entry.key] = entry.value
                    } else parameterMap[entry.key.substring(3)] = entry.value
                }
            }
        }

        // The first parameter gets "?" and the rest "&", in HashMap iteration order, which is not
        // fixed; values are appended as they are.
        for ((key, value) in parameterMap) {
            sb.append(if(count != 0) "&" else "?").append(key).append("=").append(value)
            count++
        }

        val url = sb.toString()
        webView?.loadUrl(url)
        webViewInitialized = true
    }

    /**
     * Compares scheme, host and port with baseUrl, ignoring case. A missing port counts as 443 for
     * https and 80 for http, so an https origin with no port matches a base URL that gives :443. A
     * null or unparsable base, or a null origin, gives false.
     */
    private fun isBaseUrlOrigin(origin: Uri?): Boolean {
        val base = baseUrl?.let { Uri.parse(it) } ?: return false
        if (origin == null) return false
        fun effectivePort(uri: Uri): Int = when {
            uri.port != -1 -> uri.port
            "https".equals(uri.scheme, ignoreCase = true) -> 443
            "http".equals(uri.scheme, ignoreCase = true) -> 80
            else -> -1
        }
        return origin.scheme.equals(base.scheme, ignoreCase = true) &&
                origin.host.equals(base.host, ignoreCase = true) &&
                effectivePort(origin) == effectivePort(base)
    }

    /**
     * Answers a page file-input request in one of three ways: the offline zip on the offline_kyc
     * screen, a waiting selfie, or a dialog to choose storage or the camera.
     */
    private fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        fileSelectionCallback = filePathCallback
        if (currentStateObject!!.screen.equals("offline_kyc")) {
            // The downloaded offline KYC zip is handed straight to the page's file input
            openingFileChooser = true
            refreshListenerOnDismiss = false
            val zipUri = FileProvider.getUriForFile(this, "$packageName.digiokyc.fileprovider", zipFile!!)
            fileSelectionCallback?.onReceiveValue(arrayOf(zipUri))
            // The flags stay set for 500 ms after the hand-off; an onPause in that window skips
            // the reload unless the screen is video_kyc, and the dialog dismiss logic stays
            // inactive.
            webView?.postDelayed({
                fileSelectionCallback = null
                openingFileChooser = false
                refreshListenerOnDismiss = true
            }, 500)
        } else if (selfieUri != null) {
            // A selfie captured on the camera screen is handed straight to the page's file input
            fileSelectionCallback?.onReceiveValue(arrayOf(selfieUri!!))
            fileSelectionCallback = null
            selfieUri = null
        } else {
            // Pressing either button dismisses the dialog, and the button sets
            // refreshListenerOnDismiss false first, so the dismiss listener only answers the
            // callback when the dialog is closed without a choice.
            val alertDialog = AlertDialog.Builder(this, R.style.TorvenorAlertDialogTheme)
            alertDialog.setMessage("Would you like to upload file from storage or camera?")
                    .setPositiveButton("File Storage"
                    ) { _, _ ->
                        openingFileChooser = true
                        refreshListenerOnDismiss = false
                        val fileIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "*/*"
                        }
                        // The picked file comes back in onActivityResult under request code 5000.
                        startActivityForResult(fileIntent, 5000)
                    }
                    .setNegativeButton("Camera Capture"
                    ) { _, _ ->
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // If the temp file cannot be created, the intent is not started and the
                        // flags are not set. The dialog's dismiss listener still runs with
                        // refreshListenerOnDismiss true, so the callback receives an empty array.
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }

                        if (photoFile != null) {
                            openingCamera = true
                            refreshListenerOnDismiss = false
                            val photoURI = FileProvider.getUriForFile(this, "$packageName.digiokyc.fileprovider", photoFile)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            // The camera writes to photoURI; onActivityResult reads it back
                            // through currentPhotoPath under request code 4000.
                            startActivityForResult(takePictureIntent, 4000)
                        }
                    }
                    .setOnDismissListener {
                        if (refreshListenerOnDismiss) {
                            fileSelectionCallback?.onReceiveValue(arrayOf())
                            fileSelectionCallback = null
                        }
                    }

            alertDialog.show()
        }
    }

    /**
     * Called by the page with its state JSON. It removes any open external page fragment, replaces
     * currentStateObject, then opens the offline link page, marks video KYC, or checks permissions
     * and location, depending on the screen.
     */
    @JavascriptInterface
    fun setCurrentState(stateJson: String) {
        currentState = stateJson

        if(isExternalWebViewOpen && torvenorExternalWebViewFragment != null){
            supportFragmentManager.beginTransaction().remove(torvenorExternalWebViewFragment!!).commit()
            isExternalWebViewOpen = false
        }

        currentStateObject = TorvenorStateObject(stateJson)

        if(currentStateObject!!.screen.equals("offline_kyc")){
            openExternalLink("https://resident.uidai.gov.in/offline-kyc")
        } else if(currentStateObject!!.screen.equals("video_kyc")){
            isVideoKycEnabled = true
        } else if ((currentStateObject!!.screen.equals("kyc_instructions") && currentStateObject!!.optionalOrMandatory.equals("mandatory"))
           || currentStateObject!!.optionalOrMandatory.equals("optional")) {

            if(TorvenorUtil.permissionsGranted(this, requiredVideoKycPermissions)){
                val locationManager : LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // Location is read only when both the GPS and network providers are on; otherwise
                // the user is sent to location settings, and onActivityResult reads location again
                // for request code 109.
                if(gps_enabled && network_enabled)
                    readLocation(false)
                else {
                    if(isActivityRunning){
                        val alertDialog = AlertDialog.Builder(this, R.style.TorvenorAlertDialogTheme)
                        alertDialog.setMessage("Enable location access and reload to proceed with video KYC").setPositiveButton("Enable"
                        ) { _, _ ->
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 109);
                        }
                        alertDialog.show()
                    }
                }
            } else {
                Toast.makeText(this, "Please allow camera, microphone and location permission", Toast.LENGTH_SHORT).show()
                // Missing video or location permission ends the session instead of asking for it.
                close(TorvenorKYCErrorCode.TORVENOR_PERMISSIONS_REQUIRED.errorCode, TorvenorKYCErrorCode.TORVENOR_PERMISSIONS_REQUIRED.message)
            }
        }
    }

    /**
     * Called by the page to start a capture described by stateJson. Its type chooses video
     * recording, an OTP update to a running recorder, the selfie camera, or a file-input click for
     * ID images.
     */
    @JavascriptInterface
    fun startNativeCamera(stateJson: String){
        cameraStateObject = TorvenorCameraStateObject(stateJson)
        if (!TorvenorUtil.permissionsGranted(this, requiredPermissionForStorage)) {
            Toast.makeText(this, "Please allow camera and storage permission", Toast.LENGTH_SHORT).show()
            close(TORVENOR_PERMISSIONS_REQUIRED.errorCode, TORVENOR_PERMISSIONS_REQUIRED.message)
        } else {
            when (cameraStateObject!!.type) {
                "video" -> {
                    videoStateObject = cameraStateObject
                    description = videoStateObject!!.description
                    videoLength = videoStateObject!!.video_length

                    otpMethod = videoStateObject!!.method
                    subActionDescription = videoStateObject!!.type_instruction_description
                    subActionInstructionType = videoStateObject!!.type_instruction
                    subActionDescriptionList = videoStateObject!!.userInstructionList
                    otpTextMessage = videoStateObject!!.otpTextMessage
                    otpAudioMessage = videoStateObject!!.otpAudioMessage

                    preFaceDetectMessageOne = videoStateObject!!.preFaceDetectMessageOne
                    preFaceDetectMessageTwo = videoStateObject!!.preFaceDetectMessageTwo


                    if (!TorvenorUtil.permissionsGranted(this, requiredVideoKycPermissions)) {
                        Toast.makeText(this, "Please allow camera, microphone and location permission", Toast.LENGTH_SHORT).show()
                        close(TORVENOR_PERMISSIONS_REQUIRED.errorCode, TORVENOR_PERMISSIONS_REQUIRED.message)
                    } else {
                        startVideoRecorder()
                    }
                }
                "otp" -> {
                    // An OTP arriving while no recorder fragment exists is dropped.
                    if (torvenorVideoFragment != null) {
                        // Put a space between the OTP characters
                        val updatedOtp = cameraStateObject?.otp!!.replace(".(?=.)".toRegex(), "$0 ")
                        torvenorVideoFragment!!.updateOTP(updatedOtp)
                    }
                }
                "selfie" -> {
                    videoStateObject = cameraStateObject
                    description = videoStateObject!!.description
                    preFaceDetectMessageOne = videoStateObject!!.preFaceDetectMessageOne
                    preFaceDetectMessageTwo = videoStateObject!!.preFaceDetectMessageTwo
                    startMLCameraScreen()
                }
                "image" -> {
                    videoStateObject = cameraStateObject
                    description = videoStateObject!!.description
                    subActionDescriptionList = videoStateObject!!.userInstructionList
                    cameraTitle = videoStateObject!!.title
                    imageCaptureMode = videoStateObject?.imageUploadMode
                    // Only an imageUploadMode of FRONT_BACK, in any case, asks for a back side; a
                    // null mode means a single image.
                    isBackSideRequired = if (imageCaptureMode != null && imageCaptureMode.equals(
                                    "FRONT_BACK",
                                    ignoreCase = true
                            )
                    ) true else false

                    if (isBackSideRequired) {
                        // loadUrl is posted so it runs on the WebView's thread. The click opens
                        // the page's file input, which comes back through onShowFileChooser into
                        // openFileChooser.
                        webView?.post { webView?.loadUrl("javascript:(function(){document.getElementById('kyc-image-file-input-front').click();})();") }
                        isBackSideFileUpload = true
                    } else {
                        isSingleImage = true
                        webView?.post { webView?.loadUrl("javascript:(function(){document.getElementById('kyc-image-file-input').click();})();") }
                    }
                }
            }
        }
    }

    /**
     * Shows the recording fragment, or defers it until onPostResume if commits are not allowed.
     * The OTP gets a space after every character but the last: "4821" becomes "4 8 2 1".
     */
    private fun startVideoRecorder(){
        val updatedOtp = videoStateObject?.otp!!.replace(".(?=.)".toRegex(), "$0 ")
        if(isTransactionVideoSafe) {
            if (torvenorVideoFragment == null) {
                // Arguments are set only when the fragment is created; removeVideoRecorder clears
                // the reference so that the next start uses the current state.
                torvenorVideoFragment = TorvenorVideoFragment().apply {

                    arguments = Bundle().apply {
                        putInt("cameraId", CameraSelector.LENS_FACING_FRONT)
                        putString("detection_type", "Face_Detection")
                        putString("instruction_message", description)
                        putString("otp", updatedOtp)
                        putInt("video_length", videoLength)
                        putString("type", otpMethod)
                        putString("subInstruction", subActionDescription)
                        putString("subType", subActionInstructionType)

                        putString("otpTextMessage", otpTextMessage)
                        putString("otpAudioMessage", otpAudioMessage)
                        putString("preFaceDetectMessageOne", preFaceDetectMessageOne)
                        putString("preFaceDetectMessageTwo", preFaceDetectMessageTwo)

                        putStringArrayList("user_instruction_list", subActionDescriptionList)
                    }
                }
                torvenorVideoFragment?.setListener(this)
            }

            supportFragmentManager.beginTransaction().replace(R.id.torvenor_fragment_container, torvenorVideoFragment as Fragment, "").commit()
            isTransactionVideoPending = false
        } else isTransactionVideoPending = true
    }

    /**
     * Uses commitAllowingStateLoss, so it also works after state has been saved.
     */
    fun removeVideoRecorder(){
        torvenorVideoFragment?.let {
            supportFragmentManager.beginTransaction().remove(it as Fragment).commitAllowingStateLoss()
            torvenorVideoFragment = null
        }
    }

    /**
     * Shows the front-camera selfie fragment with liveness off and one detection. The fragment and
     * its arguments are built only on the first call, so later calls show it again with the first
     * description and messages.
     */
    private fun startMLCameraScreen(){
        if (mlCameraFragment == null) {
            TorvenorCustomizeColor.getInstance().apply {
                setPrimaryColor(this@TorvenorMainActivity, R.color.torvenor_btn_enabled)
                setSecondaryColor(this@TorvenorMainActivity, R.color.torvenor_btn_disabled)
            }
            mlCameraFragment = TorvenorMLCameraFragment().apply {
                arguments = Bundle().apply {
                    putInt("cameraId", CameraSelector.LENS_FACING_FRONT)
                    putBoolean("liveness", false)
                    putInt("detectionNumber", 1)
                    putString("description", description)
                    putString("preFaceDetectMessageOne", preFaceDetectMessageOne)
                    putString("preFaceDetectMessageTwo", preFaceDetectMessageTwo)
                    putBoolean("isSelfie", true)
                    putBoolean("isbackRequired", false)
                    putBoolean("isRetake", false)
                }
            }

            mlCameraFragment?.listener = this@TorvenorMainActivity
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.torvenor_fragment_container, mlCameraFragment as Fragment, "")
                .commit()
    }

    /**
     * Prefers the network provider to GPS and sends its last known fix to the page. With no usable
     * provider or no cached fix, empty strings are sent.
     */
    fun readLocation(keepLocation: Boolean){
        val locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        var provider = ""

        var location: Location? = null
        when {
            networkEnabled && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> {
                provider = LocationManager.NETWORK_PROVIDER
            }
            gpsEnabled && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> {
                provider = LocationManager.GPS_PROVIDER
            }
        }
        location = if (provider.isNotEmpty()) locationManager.getLastKnownLocation(provider) else null
        if(location != null){
            injectLocation(location.latitude.toString(), location.longitude.toString(), location.accuracy.toString(), keepLocation)
        } else injectLocation("", "", "", keepLocation)
    }

    /**
     * The call to the page's getLocationFromAndroid is posted 500 ms later on the main looper;
     * keepLocation arrives there as the text 'true' or 'false'.
     */
    fun injectLocation(latitude: String, longitude: String, accuracy: String, keepLocation: Boolean): String {
        Handler(this.mainLooper).postDelayed(object: Runnable {
            override fun run() {
                webView?.loadUrl("javascript:getLocationFromAndroid('$latitude','$longitude', '$accuracy' ,'$keepLocation')")
            }
        }, 500)
        return ""
    }

    /**
     * Called by the page when the session is done. On the offline screen it first removes the
     * external fragment and deletes the zip, then closes with 1001 after one second; other screens
     * close at once.
     */
    @JavascriptInterface
    fun onSuccess() {
        if(currentStateObject!!.screen.equals("offline_kyc")){
            supportFragmentManager.beginTransaction().remove(torvenorExternalWebViewFragment!!).commit()
            zipFile?.let { TorvenorUtil.deleteFile(this, it) }

            Handler(this.mainLooper).postDelayed(object: Runnable {
                override fun run() {
                    close(1001, "Success")
                }
            }, 1000 )
        } else {
            close(1001, "Success")
        }
    }

    /**
     * Reads screen, state_code, error_code, message and step from errorMessage as JSON; the
     * errorCode argument is not read. The session stays open only for the image, selfie and video
     * upload errors, so the page can retry. Any other code, no code, or unparsable JSON keeps
     * error_code at "Not available" and closes with 1002.
     */
    @JavascriptInterface
    fun onFailure(errorCode: Int, errorMessage: String){
        var screen = "Not available"
        var state_code = "Not available"
        var error_code = "Not available"
        var message = "Not available"
        var kycStep = "Not available"
        try {
            val json = JSONObject(errorMessage)
            if(json.has("screen")){
                screen = json.getString("screen") as String
            }
            if(json.has("state_code")){
                state_code = json.getString("state_code") as String
            }
            if(json.has("error_code")){
                error_code = json.getString("error_code") as String
            }
            if(json.has("message")){
                message = json.getString("message") as String
            }
            if(json.has("step")){
                kycStep = json.getString("step") as String
            }
            if(json.has("optionalOrMandatory")){
                json.getString("optionalOrMandatory")
            }
        } catch (e: JSONException){}

        if(error_code == null || !error_code.trim().isNotEmpty() || !(error_code.trim().equals("image_upload_error", ignoreCase = true) ||
                        error_code.trim().equals("selfie_upload_error", ignoreCase = true) || error_code.trim().equals("video_upload_error", ignoreCase = true))){
            close(1002, "Failure")
        }
    }

    /**
     * The fragment is created with the first URL and reused, so later URLs do not change it. When
     * commits are not allowed, the call is remembered and onPostResume opens the offline link
     * page.
     */
    @JavascriptInterface
    fun openExternalLink(url: String) {
        if(isTransactionSafe){
            if (torvenorExternalWebViewFragment == null) {
                torvenorExternalWebViewFragment = TorvenorExternalWebViewFragment.newInstance(url, clientId, clientSecret, sessionType, baseUrl)
                torvenorExternalWebViewFragment?.listener = this@TorvenorMainActivity
            }

            supportFragmentManager.beginTransaction().replace(R.id.torvenor_fragment_container, torvenorExternalWebViewFragment as Fragment, "").commit()
            isExternalWebViewOpen = true
            isTransactionPending = false
        } else isTransactionPending = true
    }

    /**
     * Posted to the main looper; broadcasts SESSION_SUCCESS with the KYC response and then returns
     * it as the message with code 1001.
     */
    override fun onOfflineKYCSuccess(kycResponseJson: String){
        Handler(Looper.getMainLooper()).post {
            TorvenorUtil.sendBroadcastMessage(this, "SESSION_SUCCESS", kycResponseJson)
            closeNative(1001, kycResponseJson)
        }
    }

    /**
     * The selfie is kept for openFileChooser, and the single image input is clicked so that the
     * page asks for a file and receives this one.
     */
    override fun onMLImageCaptured(selfieUri: Uri?) {
        this.selfieUri = selfieUri
        webView?.post { webView?.loadUrl("javascript:(function(){document.getElementById('kyc-image-file-input').click();})();") }
    }

    /**
     * Receives the downloaded zip, its share code and its Base64 content. The native flow uploads
     * them itself; the page flow gives the zip to the page's offline input and fills in the share
     * code.
     */
    override fun onPhysicalKycDownloadSuccess(
            zipFile: File,
            shareCode: String,
            zipFileContentBase64: String
    ) {
        this.zipFile = zipFile

        if(sessionType == "native_session"){

            var basicAUth = ""
            try {
                // clientId:clientSecret is Base64-encoded and sent after a "Bearer " prefix; any
                // encoding error leaves the header empty.
                basicAUth = "Bearer ${Base64.encodeToString(
                        "$clientId:$clientSecret".toByteArray(StandardCharsets.UTF_8), 10
                )}"
            } catch (e: Exception) {
            }

            val refId = referenceId
            val uniqueId = uniqueRequestId
            val requestBodyJSON = JSONObject()
            try {
                // The body always has file, source "zip" and password; reference_id and
                // unique_request_id are added only when non-empty, and additional data goes under
                // "other".
                requestBodyJSON.put("file", zipFileContentBase64)
                requestBodyJSON.put("source", "zip")
                requestBodyJSON.put("password", shareCode)

                if (refId != null && "" != refId) {
                    requestBodyJSON.put("reference_id", refId)
                }

                if (uniqueId != null && "" != uniqueId) {
                    requestBodyJSON.put("unique_request_id", uniqueId)
                }

                if(additionalData != null){
                    val otherArgObject = JSONObject()

                    for (entry in additionalData!!) {
                        otherArgObject.put(entry.key, entry.value)
                    }

                    requestBodyJSON.put("other", otherArgObject)
                }

                val body = requestBodyJSON.toString()
                val requestBody = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val request = Request.Builder()
                        .url("$baseUrl/v3/client/public/kyc/aadhaar/raw/offline")
                        .header("Connection", "keep-alive")
                        .header("Content-Type", "application/json")
                        .header("Authorization", basicAUth)
                        .post(requestBody)
                        .build()

                val networkRepository = TorvenorNetworkRepository(this)
                // The result arrives through onOfflineKYCSuccess or requestDetailerFailure, and
                // both end the activity through closeNative.
                networkRepository.torvenorUploadOfflineKYC(request)
            } catch (e: Exception){
                closeNative(failureCode, failureMessage)
            }
        } else {
            // Clicking the input sends the stored zipFile through openFileChooser's offline
            // branch.
            webView?.post { webView?.loadUrl("javascript:(function(){document.getElementById('offline-kyc-file-input').click();})();") }

            webView?.postDelayed(object: Runnable {
                override fun run() {
                    // Runs 500 ms after the click. JSONObject.quote turns the share code into a
                    // quoted, escaped JavaScript string, and the Angular input event makes the
                    // page's model take the new value.
                    webView?.loadUrl("javascript:window.onload = (function(){var inputElement = document.querySelector('input[ng-model=\"offlineKyc.password\"]');if(inputElement){inputElement.value = ${JSONObject.quote(shareCode)};var el2 = angular.element(inputElement); el2.triggerHandler('input'); }}) ();")
                }
            }, 500 )
        }
    }

    override fun onZipFileDownloadSuccess(offlineKycJsonResponse: InputStream?) {

    }

    /**
     * Stores the failure as the default codes and ends the native flow with it.
     */
    override fun requestDetailerFailure(errorCode: Int, errorMessage: String) {
        failureCode = errorCode
        failureMessage = errorMessage
        closeNative(errorCode, errorMessage)
    }

    override fun requestDetailerResponse(responseJson: String) {

    }

    /**
     * Removes the camera fragment, then answers any pending file request with an empty array so
     * that the page's input can open again.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        removeFragment()

        if (fileSelectionCallback != null) {
            fileSelectionCallback?.onReceiveValue(arrayOf())
            fileSelectionCallback = null
            refreshListenerOnDismiss = true
        }

    }

    override fun onCaptchaLoad(captchaBitmap: Bitmap?) {

    }

    override fun onCaptchaLoadFailure() {

    }

    override fun onExternalWebViewError(code: Int, message: String) {
        close(code, message)
    }

    /**
     * Routes captured ID images to the page. A single image, or a front image sent before any back
     * image, goes to the pending callback. A back image is sent directly in back-only mode;
     * otherwise the back input is clicked so the page requests it. A selfie path is only stored.
     * All files are added to captureImageList.
     */
    override fun onImageTaken(path: Uri?, backPath: Uri?, selfiePath: Uri?) {
        removeFragment()

        if (path != null && isSingleImage) {
            isBackSideUpload = false
            // File(path.path) uses only the URI's path part, for the delete in close.
            captureImageList.add(File(path.path))
            if (fileSelectionCallback != null) {
                fileSelectionCallback?.onReceiveValue(arrayOf(path))
                fileSelectionCallback = null
                refreshListenerOnDismiss = true
                isSingleImage = false
            }
        } else if (path != null) {
            if (!isBackSideUpload) {
                captureImageList.add(File(path.path))
                if (fileSelectionCallback != null) {
                    fileSelectionCallback?.onReceiveValue(arrayOf(path))
                    fileSelectionCallback = null
                    refreshListenerOnDismiss = true
                    isBackSideUpload = false
                }
            }
        }
        if (backPath != null) {
            backSideImage = backPath
            isBackSideUpload = true
            captureImageList.add(File(backPath.path))
            if (isTakeOnlyBackSide) {
                if (fileSelectionCallback != null) {
                    fileSelectionCallback?.onReceiveValue(arrayOf(backSideImage!!))
                    fileSelectionCallback = null
                    refreshListenerOnDismiss = true
                    isTakeOnlyBackSide = false
                    isBackSideUpload = false
                }
            } else {
                webView?.post { webView?.loadUrl("javascript:(function(){document.getElementById('kyc-image-file-input-back').click();})();") }
            }
        }
        if (selfiePath != null) {
            this.selfieUri = selfiePath
            isBackSideUpload = false
            captureImageList.add(File(selfiePath.path))
        }
    }

    override fun onIDCardAnalysisSuccess(cardDetailsJson: String?, statusCode: Int, responseBody: String?) {

    }

    override fun onIDCardsAnalysisFailure(errorCode: Int, errorMessage: String, responseBody: String) {

    }

    override fun onFaceMatchResult(similarity: String?, statusCode: Int, responseBody: String?) {

    }

    override fun onOTPVerify(txnId: String?, statusCode: Int, message: String?) {

    }

    /**
     * Removes the recorder, then records again on retry or shows the preview fragment. The
     * preview's arguments come from the first video shown, because they are set only when the
     * fragment is created.
     */
    override fun onVideoComplete(
            results: VideoCapture.OutputFileResults,
            otp: String?,
            otpType: String,
            retrying: Boolean
    ) {
        removeVideoRecorder()
        videoPathUri = results.savedUri
        if (retrying) {
            startVideoRecorder()
        } else {
            val currentFile = videoPathUri!!.path
            if (videoPreviewFragment == null) {
                videoPreviewFragment = TorvenorVideoPreviewFragment().apply {
                    arguments = Bundle().apply {
                        putString("filePath", currentFile)
                        putString("otp", otp)
                        putString("otp_type", otpType)
                    }
                }
                videoPreviewFragment?.setListener(this)
            }
            supportFragmentManager.beginTransaction().replace(R.id.torvenor_fragment_container, videoPreviewFragment as Fragment, "").commit()
        }
    }

    /**
     * Removes the preview fragment and sends the recorded file to the page's pending file input.
     */
    override fun submitVideo(filePath: String) {
        removePreviewFragment()
        // The recorded video goes to the page's open file input, as the captured images do
        fileSelectionCallback?.onReceiveValue(arrayOf(Uri.fromFile(File(filePath))))
        fileSelectionCallback = null
        refreshListenerOnDismiss = true
    }

    /**
     * Deletes the rejected recording and starts a new one through startVideoRecorder, which may
     * defer it.
     */
    override fun retakeVideo() {
        removePreviewFragment()
        videoPathUri?.path?.let { TorvenorUtil.deleteFile(this, File(it)) }
        startVideoRecorder()
    }

    private fun removePreviewFragment(){
        videoPreviewFragment?.let {
            supportFragmentManager.beginTransaction().remove(it as Fragment).commitAllowingStateLoss()
            videoPreviewFragment = null
        }
    }

    /**
     * Only does something when torvenorCameraFragment holds a fragment.
     */
    private fun removeFragment() {
        torvenorCameraFragment?.let {
            supportFragmentManager.beginTransaction().remove(it as Fragment).commitAllowingStateLoss()
            torvenorCameraFragment = null
        }
    }

    override fun doFaceMatch(firstPhotoUri: Uri?, secondPhotoUri: Uri?) {

    }

    /**
     * Ends the page-flow session. It returns documentId, message, last_state, and screen_name and
     * step when known, with errorCode as the activity result code. Before finishing it removes the
     * external fragment without a state check, deletes the recorded video, and deletes captured
     * images. Errors while deleting are ignored, including the case where no video was recorded.
     */
    fun close(errorCode: Int, msg: String) {
        isTransactionPending = false
        isTransactionVideoPending = false

        val output = Intent()

        output.putExtra("document_id", documentId)
        output.putExtra("message", msg)
        output.putExtra("last_state", currentState)
        if(currentStateObject != null){
            output.putExtra("screen_name", currentStateObject!!.screen)
        }

        isExternalWebViewOpen = false

        if(currentStateObject != null && currentStateObject!!.step != null){
            output.putExtra("step", currentStateObject!!.step)
        }
        if (torvenorExternalWebViewFragment != null) {
            supportFragmentManager.beginTransaction().remove(torvenorExternalWebViewFragment!!).commitAllowingStateLoss()
            torvenorExternalWebViewFragment = null
        }
        try {
            TorvenorUtil.deleteFile(this, File(videoPathUri!!.path))
        } catch (e: Exception) { }

        if (captureImageList.size > 0) {
            // Each image is deleted in up to three tries: the file, then its canonical path, then
            // by name in the app's private files directory.
            for (file in captureImageList) {
                try {
                    file.delete()
                    if (file.exists()) {
                        file.getCanonicalFile().delete()
                        if (file.exists()) {
                            applicationContext.deleteFile(file.getName())
                        }
                    }
                } catch (e: Exception) { }
            }
        }

        setResult(errorCode, output)
        finish()
    }

    /**
     * Ends the native flow with the code both as the result code and as the errorCode extra.
     * Unlike close, it deletes no files and removes no fragments.
     */
    private fun closeNative(errorCode: Int, msg: String) {
        val output = Intent()
        output.putExtra("message", msg)
        output.putExtra("errorCode", errorCode)
        isExternalWebViewOpen = false

        setResult(errorCode, output)
        finish()
    }

    /**
     * Handles returns from location settings (109), the file picker (5000) and the camera (4000).
     * Once location has been handled, nothing else runs unless a file request is pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Location is read again 500 ms after settings returns with RESULT_CANCELED, now with
        // keepLocation true.
        if (requestCode == 109 && resultCode == RESULT_CANCELED) {
            Handler(Looper.getMainLooper()).postDelayed({
                readLocation(true)
            }, 500)
        }

        if (fileSelectionCallback == null) return

        var results: Uri? = null
        // A URI is taken only from a successful result; a picker that was cancelled leads to an
        // empty array below.
        if (data != null && resultCode == RESULT_OK) {
            results = data.data
        }

        if (requestCode == 5000) {
            if (results != null) {
                fileSelectionCallback?.onReceiveValue(arrayOf(results))
                fileSelectionCallback = null
                refreshListenerOnDismiss = true
                openingFileChooser = false

                // In FRONT_BACK mode, once the front file is picked, the back input is clicked,
                // and the back-only flag makes onImageTaken deliver the next back image directly.
                if (this.isBackSideFileUpload) {
                    webView?.post { webView?.loadUrl("javascript:(function(){document.getElementById('kyc-image-file-input-back').click();})();") }
                    isBackSideFileUpload = false
                    isTakeOnlyBackSide = true
                    isBackSideRequired = false
                }
            } else {
                fileSelectionCallback?.onReceiveValue(arrayOf())
                fileSelectionCallback = null
                refreshListenerOnDismiss = true
                openingFileChooser = false
            }
        }
        else if (requestCode == 5001) {
            throw NullPointerException()
        }
        else if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                try {
                    // Decodes the photo the camera wrote through currentPhotoPath and asks for
                    // half its size: a 4000×3000 photo is requested at 2000×1500, using the FIT
                    // logic. It is saved as JPEG quality 80 in a new temp file, whose file URI is
                    // sent to the page. Any failure sends an empty array instead.
                    val originalBitmap = contentResolver.openInputStream(Uri.parse(currentPhotoPath))!!.use { BitmapFactory.decodeStream(it) }
                    val decodedBitmap: Bitmap = ScalingUtilities.createScaledBitmap(
                            originalBitmap,
                            originalBitmap.width / 2,
                            originalBitmap.height / 2,
                            ScalingUtilities.ScalingLogic.FIT
                    )
                    val imageFile = createImageFile()
                    val outStream = ByteArrayOutputStream()
                    decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                    val byteArray = outStream.toByteArray()
                    val fos = FileOutputStream(imageFile)
                    fos.write(byteArray)
                    fos.flush()
                    fos.close()
                    results = Uri.fromFile(imageFile)
                    fileSelectionCallback?.onReceiveValue(arrayOf(results))
                    fileSelectionCallback = null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    fileSelectionCallback?.onReceiveValue(arrayOf())
                    fileSelectionCallback = null
                }
            } else {
                // When the camera is cancelled, the unused temp file is deleted, with the "file:"
                // prefix removed from currentPhotoPath.
                val file = File(currentPhotoPath?.removePrefix("file:"))
                if (file.exists()) {
                    file.delete()
                }
                fileSelectionCallback?.onReceiveValue(arrayOf())
                fileSelectionCallback = null
            }
            refreshListenerOnDismiss = true
        }
    }

    /**
     * Creates a unique .jpg in the app's external Pictures directory, named "JPEG_" plus a
     * yyyyMMdd_HHmmss stamp, an underscore and the random suffix that createTempFile adds. As a
     * side effect, currentPhotoPath is set to point at it.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String? = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName: String? = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        )
        currentPhotoPath = "file:${imageFile.absolutePath}"
        return imageFile
    }
}
