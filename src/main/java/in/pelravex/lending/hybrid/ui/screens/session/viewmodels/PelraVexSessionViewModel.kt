/*
 * Hosts a lending web page: it sets up the WebView, builds a chooser for picking images or PDFs,
 * and wraps repository calls in LiveData. sendServerRequest reads the customer, amount,
 * transaction and toolbar values from LendingCorePref to ask for a client session. legalLogs
 * reports the consentText and location that callers store on the fields beforehand. eSignedLoan
 * passes a given location straight to the repository. saveFile copies a picked stream into a file
 * on the IO dispatcher.
 */
package `in`.pelravex.lending.hybrid.ui.screens.session.viewmodels

import android.content.Intent
import android.location.Location
import android.os.Build
import android.webkit.WebSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.datamanager.HybridRepository
import `in`.pelravex.lending.hybrid.di.HybridDiHandler
import `in`.pelravex.lending.hybrid.models.Message
import `in`.pelravex.lending.hybrid.network.ClientSessionRequest
import `in`.pelravex.lending.hybrid.network.ClientSessionResponse
import `in`.pelravex.lending.hybrid.network.LegalLogsRequest
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PelraVexSessionViewModel : ViewModel() {

    init {
        // Fills the @Inject lateinit fields, so repo and pref are set before any method can run;
        // without it their first use throws UninitializedPropertyAccessException.
        HybridDiHandler.hybridComponent.inject(this)
    }

    @Inject
    internal lateinit var repo: HybridRepository

    @Inject
    lateinit var pref: LendingCorePref

    /**
     * Read by legalLogs; when null, each coordinate is sent as the string "null".
     */
    var location: Location? = null

    var consentText: String? = null

    var filePath: File? = null


    fun fileChooserIntent(imageChooser: String): Intent {
        // setType accepts only one type, so it stays broad and EXTRA_MIME_TYPES narrows the picker
        // to images and PDFs.
        val type = "*/*"
        val mimeTypes = arrayOf("image/*", "application/pdf")

        val contentIntent = Intent().apply {
            setType(type)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            action = Intent.ACTION_GET_CONTENT
        }
        // Wraps the GET_CONTENT intent in a system chooser whose title comes from the caller.
        return Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, contentIntent)
            putExtra(Intent.EXTRA_TITLE, imageChooser)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }


    fun webSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = false
        settings.mediaPlaybackRequiresUserGesture = false
        settings.setSupportZoom(false)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setAppCacheEnabled(true)
        settings.allowFileAccess = true
        settings.allowContentAccess = true

        // File access stays on, but pages loaded from file URLs may not read other files or
        // cross-origin content.
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.blockNetworkLoads = false


        // Every load goes to the network, even though the app cache is enabled above.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = false
        }
    }



    /**
     * The block runs once, when the LiveData first gets an active observer, and emits a single
     * result.
     */
    fun eSignedLoan(location: Location): LiveData<DataResult<Message>> = liveData {
        emit(repo.eSignLoan(location))
    }

    fun legalLogs(): LiveData<DataResult<Message>> = liveData {
        // On a null receiver, toString() returns "null", so missing consent text is sent as that
        // literal rather than failing.
        val consentTextStr = consentText.toString()
        val safelatitude = location?.latitude.toString()
        val safelongitude = location?.longitude.toString()
        val safealtitude = location?.altitude.toString()
        val safeaccuracy = location?.accuracy.toString()

        val legalLogsRequest = LegalLogsRequest(
            consentText = consentTextStr,
            lat = safelatitude,
            lon = safelongitude,
            height = safealtitude,
            accuracy = safeaccuracy
        )
        emit(repo.legalLogs(legalLogsRequest))
    }

    /**
     * Running on Dispatchers.IO keeps the preference reads and the network call off the main
     * thread.
     */
    fun sendServerRequest(): LiveData<DataResult<ClientSessionResponse>> = liveData(Dispatchers.IO) {

        // programatically set the params
        val lendingCustomerId: String?
                = pref.getLendingCustomerId()
        val creditLineAmount: Float
                = pref.getCreditLineAmount()
        val creditLineTransactionId: String?
                = pref.getCreditLineTransactionId()
        val getShowToolbar: Boolean = pref.getShowToolbar()

        val clientSessionRequest = ClientSessionRequest(
            customerID = lendingCustomerId,
            withDrawAmount = creditLineAmount,
            transactionID = creditLineTransactionId,
            // with the app's own toolbar shown, the page hides its navigation bar
            hideClose = false,
            hideFaq = false,
            hideBack = false,
            hideNav = getShowToolbar,
            skipConsentPage = true,
            documentRedirect = true,
            locationRedirect = true
        )
        emit(repo.clientSession(clientSessionRequest))
    }


    /**
     * Copies in 4096-byte chunks until read returns -1, and use closes both streams. It returns
     * false only on IOException. A null stream throws NullPointerException, which is not caught
     * here.
     */
    private fun writeToDisk(toFile: File?, fromFile: InputStream?): Boolean {
        try {
            FileOutputStream(toFile).use { fos ->
                fromFile!!.use { input ->
                    val buffer = ByteArray(4096)
                    var read = 0
                    while (input.read(buffer).also { read = it } != -1) {
                        fos.write(buffer, 0, read)
                    }
                    fos.flush()
                }
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    suspend fun saveFile(file: File?, stream: InputStream?): Boolean =
        withContext(Dispatchers.IO) {
            // The && short-circuits, so a null file returns false without opening any stream.
            return@withContext file != null && writeToDisk(file, stream)
        }

}
