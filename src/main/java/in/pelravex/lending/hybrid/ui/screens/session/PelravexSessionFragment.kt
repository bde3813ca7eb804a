/*
 * Runs a loan journey page inside a WebView and connects it to device features. On start it asks
 * the view model for a session URL, builds profile and FAQ links from it, and loads the page with
 * a script bridge through which the page calls back into the SessionWebInterface methods below.
 * Location goes through a chain of checks: permission, then GPS on, then a single fix pushed into
 * the page. Downloads are either decoded in place to a CSV in Downloads or handed to
 * DownloadManager. Every way out, whether back press, dialog cancel, page exit or transaction
 * outcome, ends in sendExitCallback, which sets result 100 and finishes the host activity.
 */
package `in`.pelravex.lending.hybrid.ui.screens.session

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.models.DeviceMatchFeature
import `in`.pelravex.lending.hybrid.models.PelraVexJourneyResult
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.ui.screens.common.viewmodels.RiskViewModel
import `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels.PelraVexStatus
import `in`.pelravex.lending.hybrid.ui.screens.session.viewmodels.PelraVexSessionViewModel
import `in`.pelravex.lending.hybrid.ui.screens.session.webhelper.SessionWebCallback
import `in`.pelravex.lending.hybrid.ui.screens.session.webhelper.SessionWebInterface
import `in`.pelravex.lending.hybrid.utils.CommonProgress
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.hybrid.webhelper.MainWebChromeClient
import `in`.pelravex.lending.hybrid.webhelper.MainWebViewClient
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * Implements SessionWebInterface so that the SessionWebCallback registered in loadURL can forward
 * page events (exit, location, transaction results, device data, profile icon) to the overrides in
 * this class.
 */
class PelravexSessionFragment : PelraVexBaseFragment<PelraVexSessionViewModel>(),
    SessionWebInterface {

    override fun getLayoutId(): Int = R.layout.pelravex_session_fragment
    override fun getViewModelClass(): Class<PelraVexSessionViewModel> = PelraVexSessionViewModel::class.java
    /**
     * Separate from the main view model: its statusLiveData drives statusChanged, and onResult
     * sends device data through it.
     */
    private val riskViewModel by viewModels<RiskViewModel>()
    /**
     * Assigned in init. getLocation, the location callback and onDestroy all use it, so any of
     * them running before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Set only by onTransactionResult with a non-empty ID. Together with the two flags below it
     * picks the exit code: success gives CL200 with this ID, failure gives CL500, and neither
     * gives the MW500 default.
     */
    private var mTransactionId: String? = null
    private var isTransactionSuccess: Boolean = false
    private var isTransactionFailed: Boolean = false
    /**
     * Holds the page's pending file chooser callback until onActivityResult answers it and clears
     * it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Index 0 is the profile URL and index 1 is the FAQ URL, both filled by requestSessionUrl. A
     * later success only appends, so those two indexes keep the first session's links.
     */
    internal val externalUrls = mutableListOf<String>()
    private var menuProfile: MenuItem? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Once any fix has arrived, getLocation stops registering for updates.
     */
    private var currentLocation: Location? = null
    private var menuFaq: MenuItem? = null
    /**
     * Assigned in onPermissionRequest before a camera permission prompt, then read in
     * onRequestPermissionsResult to grant or deny the page's request.
     */
    private lateinit var mRequest: PermissionRequest
    /**
     * Content URI of the last saved CSV. createNotification opens it.
     */
    var uri: Uri? = null
    /**
     * Set together with urlMimeType by the download listener, so a download blocked on storage
     * permission can be replayed once permission is granted.
     */
    private lateinit var fileUrl: String
    private lateinit var urlMimeType: String
    /**
     * The page shown before navigating to profile or FAQ. navigateToBack reloads it and then
     * clears it.
     */
    private var currentInternalUrl: String? = null
    /**
     * Stored by loadURL. isSessionOrigin compares the origin of page permission requests against
     * it.
     */
    private var sessionUrl: String? = null

    /**
     * Lazy, so requireContext is only called on first use, once the fragment is attached.
     */
    private val pref by lazy { LendingCorePref(requireContext()) }

    /**
     * Granted and GPS on leads to getLocation. Granted and GPS off leads to the settings dialog.
     * Not granted leads to a permission request that continues in onRequestPermissionsResult. Both
     * rationale branches request permission; only the message style differs.
     */
    private fun checkLocationPermissions() {
        if (REQUIRED_LOCATION_PERMISSIONS.allPermissionGranted(requireContext())) {
            if (isLocationOn()) {
                getLocation()
            } else {
                showDialogToAccessLocation()
            }
        } else {
            if (shouldShowRequestPermissionRationale(REQUIRED_LOCATION_PERMISSIONS.first())) {
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(requireView(), "Please provide Location permission to proceed", 0).show()
                requestPermissions(
                    REQUIRED_LOCATION_PERMISSIONS,
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            } else {
                showToast("Please provide Location permission to proceed")
                requestPermissions(
                    REQUIRED_LOCATION_PERMISSIONS,
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Posts a notification that opens the saved CSV at uri. The read-grant flag lets the viewer
     * app read the FileProvider content URI.
     */
    private fun createNotification() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "text/csv")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        // Android 12 and later require a mutability flag on every PendingIntent, hence
        // FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            requireContext(), 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Built on the "default" channel ID. On Android 8 and later, setChannelId below replaces
        // it with NOTIFICATION_CHANNEL_ID.
        val builder =
            NotificationCompat.Builder(requireContext(), default_notification_channel_id)
        builder
            .setSmallIcon(R.drawable.ic_pelravex_logo_svg)
            .setContentTitle("Transactions")
            .setContentText("Transactions downloaded.")
            .setContentIntent(pendingIntent)
        val notificationManager: NotificationManager? =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        //If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_HIGH
            )
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
            // Creating a channel whose ID already exists does not add a second channel, so calling
            // this on every download is harmless.
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        // The notification ID is the current time truncated to Int, so each download gets its own
        // notification instead of replacing the previous one.
        notificationManager?.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    /**
     * Opens this app's system details page, where the user can grant permissions by hand. It is
     * used for the page's camera request and after storage permission is denied.
     */
    private fun openSettingsScreen() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        requireContext().startActivity(intent, null)
    }

    /**
     * The dialog is not cancelable, so the user must choose. Allow opens location settings, and
     * the return lands in onActivityResult with PELRAVEX_REQUEST_GPS_CODE, which runs the whole
     * check again. Cancel steps back in web history, or exits with the "User exit"/MW500 defaults
     * when there is no history.
     */
    private fun showDialogToAccessLocation() {
        val builder = MaterialAlertDialogBuilder(
            requireContext()
        )
        builder.setTitle("Allow Access to location")
            .setMessage("Please enable GPS and provide us access to location permission for verification purposes")
            .setIcon(R.drawable.ic_pelravex_logo_svg)
            .setCancelable(false)
            .setPositiveButton("Allow") { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, PELRAVEX_REQUEST_GPS_CODE)
            }.setNegativeButton("Cancel") { dialogInterface, _ ->
                requireActivity().runOnUiThread {
                    dialogInterface.cancel()
                    if (this.canGoBack()) {
                        this.goBack()
                    } else {
                        sendExitCallback("")
                    }
                }
            }
        builder.show()
    }

    /**
     * The location client is created before the session request, so that page calls asking for
     * location find it ready.
     */
    override fun init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        requestSessionUrl()
    }

    /**
     * Both items start hidden and appear only when the page calls onShowProfileIcon. A stored icon
     * that is null or 0 leaves the menu's own icon in place.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.session_menu, menu)
        menuProfile = menu.findItem(R.id.menuProfile)
        menuProfile?.isVisible = false
        menuFaq = menu.findItem(R.id.menuFaq)
        menuFaq?.isVisible = false
        if (pref.getToolbarProfileIcon() != null && pref.getToolbarProfileIcon() != 0) {
            menuProfile?.icon = resources.getDrawable(pref.getToolbarProfileIcon()!!, null)
        }
        if (pref.getToolbarFaqIcon() != null && pref.getToolbarFaqIcon() != 0) {
            menuFaq?.icon = resources.getDrawable(pref.getToolbarFaqIcon()!!, null)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Wires the risk status observer, back-press handling and the WebView download listener. These
     * need the view, so they run after it exists.
     */
    override fun setListeners() {
        riskViewModel.statusLiveData.observe(viewLifecycleOwner) {
            statusChanged(it)
        }
        // Registered with no lifecycle owner, so the callback stays on the activity's dispatcher
        // rather than following the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(null, true) {
            if (DBG) {
                println("Back Button Clicked: ${requireView().findViewById<WebView>(R.id.sessionWebView)?.canGoBack()}")
            }
            // Web history is used first. Only when it is empty does back press leave the journey,
            // with a code chosen by the transaction flags.
            if (canGoBack()) {
                goBack()
            } else {
                if (isTransactionSuccess) {
                    mTransactionId?.let { sendExitCallback("", it, "CL200") }
                } else {
                    if (isTransactionFailed) {
                        sendExitCallback("", "", "CL500")
                    } else {
                        sendExitCallback("")
                    }
                }
            }
        }
        // Empty URLs are ignored. Without storage permission, the URL and MIME type are stored and
        // the download resumes from onRequestPermissionsResult.
        requireView().findViewById<WebView>(R.id.sessionWebView)!!
            .setDownloadListener { url, _, _, mimetype, _ ->
                if (url.isNotEmpty()) {
                    fileUrl = url
                    urlMimeType = mimetype
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            REQUIRED_STORAGE_PERMISSIONS,
                            WRITE_STORAGE_REQUEST_CODE
                        )
                    } else {
                        // text/plain is treated as inline data and decoded by writeFile. Any other
                        // type goes to DownloadManager.
                        when {
                            mimetype == MIME_TYPE_TEXT -> {
                                writeFile(url)
                            }
                            else -> {
                                downloadFormUsingManager(url)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Shows the progress bar, which is hidden again only when the first fix is pushed to the page.
     * The callback keeps every location in currentLocation, but calls setLocation only while
     * viewModel.location is still null. For example, latitude 12.9, longitude 77.6, altitude 0.0
     * and accuracy 15.0 become setLocation('12.9','77.6','0.0','15.0').
     */
    private fun buildLocationCallback() {
        requireActivity().runOnUiThread {
            requireView().findViewById<CommonProgress>(R.id.sessionProgressBar)?.visibility =
                View.VISIBLE
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    currentLocation = location
                    // Only the first fix is sent to the page; updates are removed after it.
                    if (viewModel.location == null) {
                        viewModel.location = location
                        viewModel.location?.let {
                            activity?.runOnUiThread {
                                // The callback can arrive after the fragment is detached, when
                                // requireView would throw.
                                if (!isAdded) return@runOnUiThread
                                requireView().findViewById<CommonProgress>(R.id.sessionProgressBar)?.visibility =
                                    View.GONE
                                requireView().findViewById<WebView>(R.id.sessionWebView)!!
                                    .evaluateJavascript(
                                        "setLocation('${it.latitude}','${it.longitude}','${it.altitude}','${it.accuracy}')",
                                        null
                                    )
                            }
                        }
                    }
                }
                // Updates are removed after the first batch, so the request acts as a single fix
                // and the intervals in locationRequest hardly come into play.
                mFusedLocationClient.removeLocationUpdates(this)
            }
        }
    }

    /**
     * Returns false when the layout has no WebView.
     */
    internal fun canGoBack(): Boolean {
        val webView = requireView().findViewById<WebView>(R.id.sessionWebView)
        return webView?.canGoBack() ?: false
    }

    /**
     * Builds a path such as Downloads/Transactions_1700000000000.csv, creating the Downloads
     * directory first if it is missing. It does not create the file itself.
     */
    private fun createImageFile(): File {
        val downloadDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ""
        )
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        return File(downloadDir.toString() + File.separator + "Transactions_" + System.currentTimeMillis() + ".csv")
    }

    /**
     * Every download on this path is saved under the same subpath with a PDF MIME type, whatever
     * the URL serves. DownloadManager posts its own notification when the download completes.
     */
    private fun downloadFormUsingManager(
        url: String
    ) {
        // This local uri shadows the property of the same name; the property is not changed here.
        var uri = Uri.parse(url)
        val downloadManager: DownloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle(ENACH_FORM_DOWNLOAD_TITLE)
            setDescription(ENACH_FORM_DOWNLOAD_DESCRIPTION)
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                ENACH_FORM_DOWNLOAD_SUBPATH
            )
            setMimeType(ENACH_FORM_DOWNLOAD_TYPE)
        }
        downloadManager.enqueue(request)
    }

    /**
     * Callers reach this only after a granted location permission, which is why the lint check is
     * suppressed. The callback is built once, and updates are requested only while no fix is held.
     * They are delivered on the main looper.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        if (locationCallback == null) buildLocationCallback()
        if (currentLocation == null) {
            mFusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    internal fun goBack() {
        val webView = requireView().findViewById<WebView>(R.id.sessionWebView)
        webView?.goBack()
    }

    /**
     * Only the GPS provider counts, so network-only location reads as off and leads to the
     * settings dialog.
     */
    private fun isLocationOn(): Boolean {
        return (requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    private fun isSessionOrigin(origin: Uri?): Boolean {
        val session = sessionUrl?.let { Uri.parse(it) } ?: return false
        return origin != null &&
            origin.scheme.equals(session.scheme, ignoreCase = true) &&
            origin.host.equals(session.host, ignoreCase = true) &&
            origin.port == session.port
    }

    /**
     * sessionUrl is set first so that origin checks made during the load compare against this URL.
     * Clients, the bridge and settings are all installed before loadUrl, so the first page already
     * sees them.
     */
    internal fun loadURL(url: String) {
        sessionUrl = url
        requireView().findViewById<WebView>(R.id.sessionWebView)!!
            .setWebChromeClient(MainWebChromeClient(requireView().findViewById(R.id.sessionProgressBar)!!))

        requireView().findViewById<WebView>(R.id.sessionWebView)!!
            .setWebViewClient(
                MainWebViewClient(
                    requireView().findViewById(R.id.sessionProgressBar)!!
                ) {
                    if (isAdded) {
                        requireView().findViewById<WebView>(R.id.sessionWebView)!!
                            .evaluateJavascript(
                                "setSDKType('HYBRID')",
                                null
                            )
                    }
                }
            )

        // The page reaches SessionWebCallback under the name "PelravexWebViewInterface". The name
        // must match what its script calls.
        requireView().findViewById<WebView>(R.id.sessionWebView)!!
            .addJavascriptInterface(
                SessionWebCallback(
                    this
                ), "PelravexWebViewInterface"
            )

        requireView().findViewById<WebView>(R.id.sessionWebView)!!.setWebChromeClient(
            object : WebChromeClient() {

                // Requests from other origins are denied at once. If the app lacks camera
                // permission, the decision waits for onRequestPermissionsResult; otherwise every
                // resource the page asked for is granted.
                override fun onPermissionRequest(request: PermissionRequest) {
                    if (!isSessionOrigin(request.origin)) {
                        request.deny()
                        return
                    }
                    mRequest = request
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            CAMERA_PERMISSION_REQUEST_CODE
                        )
                    } else {
                        mRequest.grant(mRequest.resources)
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // Double check that we don't have any existing callbacks
                    mFilePathCallback?.onReceiveValue(null)
                    // Answered and cleared in onActivityResult. Returning true tells the WebView
                    // that this fragment will call the callback.
                    mFilePathCallback = filePathCallback
                    startActivityForResult(
                        viewModel.fileChooserIntent(getString(R.string.image_chooser)),
                        FILECHOOSER_RESULTCODE
                    )
                    return true
                }
            }
        )
        requireView().findViewById<WebView>(R.id.sessionWebView)!!.settings.apply {
            // The web settings themselves are chosen by the view model.
            viewModel.webSettings(this)
        }
        requireView().findViewById<WebView>(R.id.sessionWebView)!!.loadUrl(url)
    }

    /**
     * When profile or FAQ is open, reloads the saved page and clears it. Otherwise it behaves like
     * the back-press handler.
     */
    private fun navigateToBack() {
        if (currentInternalUrl != null) {
            val mWebView = requireView().findViewById<WebView>(R.id.sessionWebView)
            mWebView?.loadUrl(currentInternalUrl!!)
            currentInternalUrl = null
        } else {
            if (canGoBack()) {
                goBack()
            } else {
                if (isTransactionSuccess) {
                    mTransactionId?.let { sendExitCallback("", it, "CL200") }
                } else {
                    if (isTransactionFailed) {
                        sendExitCallback("", "", "CL500")
                    } else {
                        sendExitCallback("")
                    }
                }
            }
        }
    }

    /**
     * Saves the current page so the toolbar back button can return to it, then opens the FAQ link
     * at index 1.
     */
    private fun navigateToFaq() {
        val mWebView = requireView().findViewById<WebView>(R.id.sessionWebView)!!
        currentInternalUrl = mWebView.url
        mWebView.loadUrl(externalUrls[1])
    }

    /**
     * Same as navigateToFaq, but opens the profile link at index 0.
     */
    private fun navigateToProfile() {
        val mWebView = requireView().findViewById<WebView>(R.id.sessionWebView)!!
        currentInternalUrl = mWebView.url
        mWebView.loadUrl(externalUrls[0])
    }

    /**
     * A null stream is ignored.
     */
    private fun parseLedger(inputStream: InputStream?) {
        inputStream?.let { streamData ->
            saveFile(streamData)
        }
    }

    private fun requestSessionUrl() {
        requireView().findViewById<CommonProgress>(R.id.sessionProgressBar)!!.visibility = View.VISIBLE
        viewModel.sendServerRequest().observe(viewLifecycleOwner) {
            when (it) {
                is DataResult.Success -> {
                    val result = it.data
                    requireView().findViewById<CommonProgress>(R.id.sessionProgressBar)!!.visibility =
                        View.GONE
                    val urls = result.url.split("/session")
                    externalUrls.add(urls[0] + "/profile")
                    externalUrls.add(urls[0] + "/faq")
                    loadURL(result.url)
                }
                is DataResult.Failure -> {
                    val cause = it.error
                    cause.message?.let { message ->
                        if (message.isNotEmpty()) {
                            showToast(message)
                        }
                    }
                    if (DBG) {
                        println("Session error: ${cause.message}")
                    }
                    requireView().findViewById<CommonProgress>(R.id.sessionProgressBar)!!.visibility =
                        View.GONE
                    val resultMessage = cause.message.toString()
                    sendExitCallback("", resultMessage)
                }
                is DataResult.Progress -> Unit
            }
        }
    }

    /**
     * Runs in lifecycleScope. After a successful save, the file is exposed through the
     * "<package>.provider" authority, which has to match the FileProvider declared for the app,
     * and then the notification and toast follow.
     */
    private fun saveFile(inputStream: InputStream) {
        lifecycleScope.launch {
            val isSaved = viewModel.saveFile(viewModel.filePath, inputStream)
            if (DBG) {
                println("Input stream saved: $isSaved")
            }
            if (isSaved) {
                uri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().applicationContext.packageName}.provider",
                    viewModel.filePath!!
                )
                createNotification()
                showToast("Transaction Report downloaded")
            }
        }
    }

    /**
     * The result code is always 100, and the PelraVexJourneyResult travels under "pelravex_result".
     * The activity finishes even when no result could be set.
     */
    private fun sendExitCallback(
        result: String,
        message: String = "User exit",
        code: String = "MW500"
    ) {
        // With no activity, no result is set and the finish call below does nothing.
        activity?.let {
            val resultIntent = Intent()
            // The arguments go in the order (code, result, message). For example, onExit("X")
            // produces code "X", result "" and message "Exit".
            val extra =
                PelraVexJourneyResult(code, result, message)
            resultIntent.putExtra(
                "pelravex_result",
                extra
            )
            it.setResult(
                100,
                resultIntent
            )
        }
        activity?.finish()
    }

    /**
     * Does nothing when the view is already gone.
     */
    private fun showError(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * Always hides the progress bar. On failure only error 7671 shows a message; other codes are
     * ignored. The error text must parse as an Int.
     */
    private fun statusChanged(status: PelraVexStatus) {
        requireView().findViewById<CommonProgress>(R.id.sessionProgressBar)?.visibility = View.GONE
        if (!status.success) {
            status.error?.let {
                // 7671: no network connection
                when (it.toInt()) {
                    7671 -> {
                        showError("Please check your internet connection.")
                    }
                }
            }
        }
    }

    private fun writeFile(data: String) {
        // Keeps the text after the first comma. With no comma, indexOf returns -1, so substring(0)
        // keeps the whole string.
        val base64EncodedStream = data.substring(data.indexOf(',') + 1)
        val decodedBytes = URLUtil.decode(
            base64EncodedStream.toByteArray(Charsets.UTF_8)
        )
        val inputStream: InputStream = ByteArrayInputStream(decodedBytes)
        // The target file must be set on the view model before parseLedger, because saveFile reads
        // viewModel.filePath.
        viewModel.filePath = createImageFile()
        parseLedger(inputStream)
    }
    /**
     * Sends the user to the app settings page rather than showing a runtime permission dialog.
     */
    override fun askCameraPermission() {
        openSettingsScreen()
    }

    /**
     * File chooser results go to the page as a single URI, or null when cancelled or empty, and
     * the callback is cleared so the next chooser starts fresh. Such results return early without
     * reaching super. The GPS settings return ignores resultCode and simply runs the location
     * checks again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILECHOOSER_RESULTCODE && mFilePathCallback != null) {
            val result = if (data == null || resultCode != Activity.RESULT_OK) {
                null
            } else {
                data.dataString?.let { Uri.parse(it) }?.let { arrayOf(it) }
            }
            mFilePathCallback?.onReceiveValue(result)
            mFilePathCallback = null
            return
        }
        if (requestCode == PELRAVEX_REQUEST_GPS_CODE) {
            checkLocationPermissions()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes updates that are still registered if no fix arrived before the fragment was
        // destroyed.
        locationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
    }

    /**
     * The code sent by the page is passed through as the result code, with the message "Exit".
     */
    override fun onExit(exitCallBack: String) {
        sendExitCallback("", "Exit", exitCallBack)
    }

    override fun onLocationPermission() {
        checkLocationPermissions()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Profile and FAQ save the current page first. Home returns to it, or walks back through
        // web history and then exits.
        when (item.itemId) {
            R.id.menuProfile -> {
                navigateToProfile()
            }
            R.id.menuFaq -> {
                navigateToFaq()
            }
            android.R.id.home -> {
                navigateToBack()
            }
        }
        // The items above are handled here: the activity must not navigate up as well, which would
        // restart the journey.
        return true
    }

    /**
     * Camera settles the pending page request. Storage replays the stored download or sends the
     * user to settings. Location continues the check chain, or on denial steps back or exits.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mRequest.grant(mRequest.resources)
                } else {
                    mRequest.deny()
                    val PERMISSION_DENIED =
                        "Camera permission is required to complete KYC."
                    showToast(PERMISSION_DENIED)
                }
            }
            WRITE_STORAGE_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    when {
                        urlMimeType == MIME_TYPE_TEXT -> {
                            writeFile(fileUrl)
                        }
                        else -> {
                            downloadFormUsingManager(fileUrl)
                        }
                    }
                } else {
                    showToast("Storage permission is required to download files.")
                    openSettingsScreen()
                }
            }
            LOCATION_PERMISSION_REQUEST_CODE -> {
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    if (isLocationOn()) {
                        getLocation()
                    } else {
                        showDialogToAccessLocation()
                    }
                } else {
                    showToast("Location is required.")
                    if (this.canGoBack()) {
                        this.goBack()
                    } else {
                        sendExitCallback("")
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless device connect is enabled in preferences. The payload must be
     * DeviceMatchFeature JSON, and Gson throws on malformed input. Email, name and phone are then
     * sent to createUser inside a coroutine.
     */
    override fun onResult(payload: String) {
        if (!pref.isDeviceConnectEnabled()) return

        val deviceMatchFeature = Gson().fromJson(payload, DeviceMatchFeature::class.java)

        if (DBG) deviceMatchFeature.getEmail()

        if (DBG) deviceMatchFeature.getName()

        if (DBG) deviceMatchFeature.getPhone()

        lifecycleScope.launch {
            riskViewModel.createUser(
                deviceMatchFeature.getEmail(),
                deviceMatchFeature.getName(),
                deviceMatchFeature.getPhone()
            )
        }
    }

    override fun onShowProfileIcon() {
        // Menu changes are posted to the UI thread and skipped once the fragment is detached.
        requireActivity().runOnUiThread {
            if (!isAdded) return@runOnUiThread
            menuProfile?.isVisible = true
            menuFaq?.isVisible = true
        }
    }

    override fun onTransactionFailed(failedCallBack: String) {
        // The flag is set before the timer, so a back press during the 1700 ms delay also exits
        // with CL500.
        isTransactionFailed = true
        // Timer runs its task on its own background thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                sendExitCallback("", "", "CL500")
            }
        }, 1700)
    }

    override fun onTransactionResult(transactionId: String) {
        // An empty ID leaves the state unchanged. The timer then exits only if an earlier call
        // stored an ID; for example, onTransactionResult("") with no prior ID does nothing after
        // 1700 ms.
        if (transactionId.isNotEmpty()) {
            isTransactionSuccess = true
            mTransactionId = transactionId
        }
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (mTransactionId != null) {
                    sendExitCallback("", mTransactionId!!, "CL200")
                }
            }
        }, 1700)
    }

    /**
     * The request codes are distinct so that onActivityResult and onRequestPermissionsResult can
     * route by them. With DBG false, every println branch stays off.
     */
    companion object {
        private val TAG = PelravexSessionFragment::class.java.simpleName
        private const val PELRAVEX_REQUEST_GPS_CODE = 2002
        private const val FILECHOOSER_RESULTCODE = 1
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1001
        private const val WRITE_STORAGE_REQUEST_CODE = 1002
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1003
        private const val ENACH_FORM_DOWNLOAD_TITLE = "Auto Repayment Form"
        private const val ENACH_FORM_DOWNLOAD_SUBPATH = "AutoRepaymentForm"
        private const val ENACH_FORM_DOWNLOAD_DESCRIPTION = "Auto Repayment Form is downloading"
        private const val ENACH_FORM_DOWNLOAD_TYPE = "application/pdf"
        private const val MIME_TYPE_TEXT = "text/plain"
        internal const val DBG = false
    }

    private val REQUIRED_STORAGE_PERMISSIONS =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * The channel that notifications use on Android 8 and later.
     */
    val NOTIFICATION_CHANNEL_ID = "10001"
    private val default_notification_channel_id = "default"
    /**
     * Asks for high-accuracy fixes every 10 s, or at most every 5 s. The callback removes updates
     * after its first batch.
     */
    private val locationRequest = LocationRequest().apply {
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    /**
     * The first entry, fine location, is the one checked for a permission rationale.
     */
    private val REQUIRED_LOCATION_PERMISSIONS =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
