/*
 * Runs a third-party native eKYC session for address proof, then stores and uploads the document
 * it returns. The companion loads the native library once, when the class is first initialised,
 * and records whether that worked. onCreate calls init, which builds a TorvenorNativeSession from
 * natively held credentials and starts it. The outcome arrives through the public callbacks
 * onTorvenorNativeKycSuccess and onTorvenorNativeKycFailure. On success, the zip is decoded into
 * app-private storage and uploaded through AddressProofViewModel. When the upload succeeds, the
 * saved document status is updated and control returns to PelraVexKycMainActivity on its
 * confirm_address screen.
 */
package `in`.pelravex.lending.kyc.screens

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ocd.salesbee.R
import `in`.torvenor.sdk.kyc.TorvenorCustomizeColor
import `in`.torvenor.sdk.kyc.TorvenorEnvironment
import `in`.torvenor.sdk.kyc.TorvenorException
import `in`.torvenor.sdk.kyc.TorvenorNativeSession
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.kyc.PelraVexKycMainActivity
import `in`.pelravex.lending.kyc.screens.addressproof.viewmodel.AddressProofViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * JNI binds the external functions by class and method name, so shrinking must not rename or
 * remove this class.
 */
@Keep
class PelraVexEKycActivity : AppCompatActivity() {

    /**
     * Implemented in the native library loaded by the companion, so init only calls these after
     * checking sInitializeSuccessful.
     */
    private external fun getTorvenorClientId(): String
    private external fun getTorvenorClientSecret(): String

    companion object {
        /**
         * Written only by the companion init block and read by init to choose between starting the
         * session and showing a toast.
         */
        private var sInitializeSuccessful = false

        init {
            // Load the native library holding the Torvenor credentials, retrying once on failure
            try {
                System.loadLibrary("kyc-lending-lib")
                sInitializeSuccessful = true
            } catch (arbase: UnsatisfiedLinkError) {
                // The second attempt's outcome is stored directly, so the flag stays false only if
                // both loads throw.
                sInitializeSuccessful = try {
                    System.loadLibrary("kyc-lending-lib")
                    true
                } catch (arend: UnsatisfiedLinkError) {
                    false
                }
            }
        }
    }
    /**
     * Activity-scoped and created lazily, so it is first built when the success callback uploads
     * the document.
     */
    private val commonEkycViewModel by viewModels<AddressProofViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_torvenor_ekyc)
        init()
    }

    private fun init() {
        trackEvent("Address proof ekyc start", this)
        // When the library did not load, the user sees a toast and the activity stays on its
        // layout without a session.
        if (sInitializeSuccessful) {

            // Initialize Torvenor SDK
            val sdkEnvironment = TorvenorEnvironment.PRODUCTION

            val torvenorNativeSession: TorvenorNativeSession = TorvenorNativeSession()

            // Exceptions from fetching credentials, configuring or starting the session are only
            // printed, and the activity is left open.
            try {
                val torvenorClientId = getTorvenorClientId()
                val torvenorClientSecret = getTorvenorClientSecret()
                torvenorNativeSession.activity = null
                torvenorNativeSession.clientId = ""
                torvenorNativeSession.clientSecret = ""
                // sdkEnvironment is fixed to PRODUCTION above, so the production base URL branch
                // is the one taken and the throw is not reached.
                if (sdkEnvironment == TorvenorEnvironment.SANDBOX) {
                    torvenorNativeSession.baseUrl = "https://ext.torvenor.in:444"
                } else {
                    if (sdkEnvironment != TorvenorEnvironment.PRODUCTION) {
                        throw TorvenorException(
                            TorvenorException.TorvenorKYCErrorCode.INVALID_INPUT,
                            "Invalid value for Torvenor Environment"
                        )
                    }
                    torvenorNativeSession.baseUrl = "https://api.torvenor.in"
                }
                // Activity, environment and credentials are all assigned before initiated is set
                // and startNativeSession runs.
                torvenorNativeSession.activity = this
                torvenorNativeSession.environment = sdkEnvironment
                torvenorNativeSession.clientId = torvenorClientId
                torvenorNativeSession.clientSecret = torvenorClientSecret
                torvenorNativeSession.initiated = true

            // Customize colors
            TorvenorCustomizeColor.getInstance().setPrimaryColor(this, 0)

            TorvenorCustomizeColor.getInstance().setSecondaryColor(this, 0)

            // Stores the resource ID of torvenor_red, not a resolved colour, under
            // "negative_color" in a private prefs file of the same name before the session starts.
            val sharedPreferences = getSharedPreferences("negative_color", MODE_PRIVATE)

                sharedPreferences.edit().putInt("negative_color", R.color.torvenor_red).apply()
            torvenorNativeSession.startNativeSession()

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        else {
            showToast(this, "Please try again later")
        }
    }

    /**
     * Handles a finished session by turning the base64 "encoded_zip" field into a file and then
     * uploading it.
     */
    fun onTorvenorNativeKycSuccess(response: JSONObject?) {
        trackEvent("Address proof ekyc success", this)
        val cw = ContextWrapper(this)
        // getDir creates the private directory if needed, and doc.zip inside it is overwritten on
        // every success.
        val directory: File = cw.getDir("ekyc", MODE_PRIVATE)
        val zip = File(directory, "doc.zip")
        val decodedString: ByteArray = Base64.decode(
            response?.getString("encoded_zip"),
            Base64.DEFAULT
        )
        val fos: FileOutputStream? = try {
            FileOutputStream(zip)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
        // The finally block closes the stream however the write ends, which flushes buffered bytes
        // into doc.zip before its path is uploaded.
        val bos = BufferedOutputStream(fos)
        try {
            bos.write(decodedString)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The observer is tied to this activity's lifecycle, and the active loan ID and the
        // response's share_code are passed as strings alongside the zip path.
        commonEkycViewModel.uploadEkycDocument("${commonEkycViewModel.lendingPref.getActiveLoanId()}", "${response?.getString("share_code")}", zip.path).observe(this) {
            when (it) {
                is DataResult.Success -> {
                    // Status is saved before navigating, so the main KYC screen sees Address_Proof
                    // already marked.
                    updateDynamicDocumentState()
                    val intent = Intent(this, PelraVexKycMainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("screen", "confirm_address")
                    // CLEAR_TOP returns to an existing PelraVexKycMainActivity and drops activities
                    // above it; FORWARD_RESULT passes this activity's result target on to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
                is DataResult.Failure -> {
                    // On upload failure, the error message is both logged and shown, and the
                    // activity closes without touching the saved document status.
                    trackEvent("Address proof ekyc failed", this, JSONObject().put("reason", it.error.message))
                    showToast(this, "${it.error.message}")
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sets the eKYC flow flag, then parses the stored status JSON object, sets Address_Proof, and
     * writes it back; for example {"PAN":"UPLOADED"} becomes
     * {"PAN":"UPLOADED","Address_Proof":"UPLOADED"}. A stored string that is not a JSON object
     * makes asJsonObject throw.
     */
    private fun updateDynamicDocumentState() {
        val ctx = this
        val prefs = LendingCorePref(ctx)
        prefs.setEkycFlow(true)
        val array: JsonObject = JsonParser().parse(prefs.getDynamicDocumentStatus()).asJsonObject
        array.addProperty("Address_Proof", "UPLOADED")
        prefs.setDynamicDocumentStatus(Gson().toJson(array))
    }

    /**
     * Dispatches on the response's "code", and only the listed codes log or show a message. If
     * "code" or a needed "message" is missing, the JSONException is caught before finish, so the
     * activity stays open.
     */
    fun onTorvenorNativeKycFailure(response: JSONObject) {
        response.apply {
            try {
                when (getInt("code")) {
                    // This code leaves the screen open
                    1001 -> return@apply
                    -1000 -> {
                        trackEvent("Address proof ekyc exit", this@PelraVexEKycActivity)
                    }
                    1004, 404 -> {
                        trackEvent("Address proof ekyc failed", this@PelraVexEKycActivity, JSONObject().put("reason", "UIDAI webpage is down. Please try again in some time."))
                        showToast(this@PelraVexEKycActivity, "UIDAI webpage is down. Please try again in some time.")
                    }
                    // Inside apply, getString reads the same response object that the shadowing
                    // local below reads again.
                    10012, 1005, 10015, 10016 -> {
                        trackEvent("Address proof ekyc failed", this@PelraVexEKycActivity, JSONObject().put("reason", getString("message")))
                        val response: String = response.getString("message")
                        showToast(this@PelraVexEKycActivity, response)
                    }
                    else -> {
                    }
                }
                // Reached for every code except 1001, including codes with no branch of their own,
                // which close silently.
                finish()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Left empty, so session events are neither tracked nor acted on.
     */
    fun onTorvenorNativeEventTracker(response: JSONObject?) {
    }
}
