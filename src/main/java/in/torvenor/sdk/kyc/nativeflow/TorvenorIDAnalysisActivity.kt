/*
 * Runs a native capture flow for an ID card's front and optional back, an optional selfie, or an
 * offline KYC zip taken from an embedded web view, and posts the Base64 images as JSON to a KYC
 * operation endpoint. Capture fragments are swapped into torvenor_cam_container and report back
 * through the listener methods, which store the encoded images in this activity's fields.
 * uploadData, uploadKYCToServer or doFaceMatch then build a request body from those fields, and
 * postOperation sends it with OkHttp. responseCallback routes each reply by request type to the
 * success, face-match or failure handler. Those handlers either show an error with a Retake button
 * or call close, which reports to the stateless session listener and finishes the activity.
 */
package `in`.torvenor.sdk.kyc.nativeflow

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.ocd.salesbee.R

import `in`.torvenor.sdk.kyc.APIs.TorvenorBaseService
import `in`.torvenor.sdk.kyc.APIs.TorvenorNetworkRepository
import `in`.torvenor.sdk.kyc.TorvenorCustomizeColor
import `in`.torvenor.sdk.kyc.TorvenorException
import `in`.torvenor.sdk.kyc.TorvenorExternalWebViewFragment
import `in`.torvenor.sdk.kyc.TorvenorStateLessSession
import `in`.torvenor.sdk.kyc.TorvenorUtil
import `in`.torvenor.sdk.kyc.callback.TorvenorCallbacks
import `in`.torvenor.sdk.kyc.mlkit.TorvenorMLCameraFragment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as listener for the plain camera, the ML camera, the external web view and the network
 * repository, so every capture result and server reply comes back into this one activity.
 */
class TorvenorIDAnalysisActivity : AppCompatActivity(), TorvenorCameraFragment.TorvenorCameraListener,
    TorvenorExternalWebViewFragment.TorvenorExternalWebViewListener, TorvenorMLCameraFragment.TorvenorMLCameraListener,
    TorvenorNetworkRepository.OnAPIResponseListener {

    /**
     * Holds this activity itself. It is set early in onCreate so that later colour, dialog and
     * broadcast calls have a context.
     */
    private lateinit var mActivity: Activity

    // initialize the required UI object here
    private lateinit var torvenor_txt_back: TextView
    private lateinit var torvenor_txt_front: TextView
    private lateinit var img_back: ImageView
    private lateinit var img_front: ImageView
    private lateinit var btn_upload: Button
    private lateinit var torvenor_txt_doc_type: TextView
    private lateinit var lnr_layout_back: LinearLayout
    private lateinit var lnr_layout_front: LinearLayout
    private lateinit var torvenor_retake_back: TextView
    private lateinit var torvenor_retake_front: TextView
    private lateinit var torvenor_layout_loader: RelativeLayout
    private lateinit var loader_layout: RelativeLayout
    private lateinit var progress_loader: ProgressBar
    private lateinit var txt_loading: TextView
    private lateinit var torvenor_txt_error: TextView
    private lateinit var torvenor_cam_container: FrameLayout

    //TorvenorCameraView
    private var torvenorCameraFragment: TorvenorCameraFragment? = null
    private var torvenorExternalWebViewFragment: TorvenorExternalWebViewFragment? = null

    // To identify if user has come to custom camera view
    private var isSelfie       = false
    /**
     * Read from the both_side extra. It makes ID analysis ask for the back side as well, and it
     * forces the camera permission check.
     */
    private var isBothSide     = false
    /**
     * Passed to the camera fragments as isbackRequired. validateCameraSide sets it from isBothSide
     * for ID analysis, and onImageTaken clears it.
     */
    private var isBackRequired = false
    /**
     * Set by enableRetakeButton so that the next upload-button click restarts capture instead of
     * uploading.
     */
    private var isRetake       = false
    private var isFaceDetection = false
    /**
     * Tells the camera which side is being retaken: the back link sets it true and the front link
     * sets it false. The fragments receive it as isRetake.
     */
    private var isBackRetake = false
    private var isLivenessOn = false
    /**
     * Set once the offline KYC zip arrives. From then on, every upload-button click opens the
     * selfie camera first.
     */
    private var isXMLDownload = false
    private var isFacematch           = false
    /**
     * Forwarded to the ML camera as detectionNumber. It defaults to 0 when the extra is absent.
     */
    private var numberOfDetection = 0

    /**
     * Image URIs kept as text. The 1006 branch of close adds them to its result.
     */
    private var front_uri: String? = null
    private var back_uri: String? = null
    private var selife_uri: String? = null
    /**
     * The encoded images start as empty strings, so a part that is never captured, such as the
     * back of a one-sided card, is sent as an empty value.
     */
    private var base64FrontImage = ""
    private var base64backImage = ""
    private var base64SelfieImage = ""
    private var base64FaceImage = ""
    private var baseUrl: String? = null
    private var clientId: String? = null
    private var clientSecret: String? = null
    /**
     * Kept as text because it is sent as minimum_match. An absent extra gives the string 0.
     */
    private var faceMatchPercentage: String? = null
    private lateinit var task_type: String
    /**
     * Accepted ID types from the intent. Only the first entry's name becomes idType, which
     * analysisResponseID compares with the returned id_type.
     */
    private var cardTypeList = listOf<TorvenorIDCardType>()
    private var idType: String? = null
    /**
     * Sent as should_verify in every request body this activity builds.
     */
    var verify = false
    private var referenceId: String? = null
    private var idTypeValidation = false
    private var uniqueRequestId: String? = null
    /**
     * The offline KYC zip data, its share code and its file, all filled by
     * onPhysicalKycDownloadSuccess. The file is deleted after a passing OFFLINE_KYC reply.
     */
    private var zipBase64: String? = ""
    private var kycShareCode: String? = ""
    private var zipKycFile: File? = null
    private var mlCameraFragment: TorvenorMLCameraFragment? = null

    /**
     * Only the camera permission is checked, and only when permissionCheckAndExecuteTask finds a
     * face-match, selfie or two-sided task.
     */
    private var checkForRequiredPermission = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Reads the task settings and binds and hides the result views. It then wires the upload and
     * retake handlers and starts the first capture step through permissionCheckAndExecuteTask.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_torvenor_id_analysis2)
        // Locks the screen to its current orientation so it does not rotate mid-capture. A
        // rotation would recreate the activity and drop the images held in its fields.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        mActivity = this
        intent.getStringExtra("environment")
        // task_type is required, so a missing extra throws here. intent.extras must also be
        // non-null for the boolean reads below.
        task_type = intent.getStringExtra("task_type")!!
        baseUrl = intent.getStringExtra("base_url")
        clientId = intent.getStringExtra("client_id")
        clientSecret = intent.getStringExtra("client_secret")
        isFacematch = intent.extras!!.getBoolean("face_match")
        isFaceDetection = intent.extras!!.getBoolean("enableFaceDetection")
        isBothSide         = intent.extras!!.getBoolean("both_side")
        verify = intent.extras!!.getBoolean("verify")
        idTypeValidation = intent.extras!!.getBoolean("ID_TYPE_VALIDATE")
        isLivenessOn = intent.extras!!.getBoolean("liveness_on")
        numberOfDetection = intent.getIntExtra("number_detection", 0)
        faceMatchPercentage = intent.getIntExtra("face_match_percent", 0).toString()
        // When the list extra is absent, cardTypeList stays empty and idType stays null.
        val tempCardTypeList = intent.getParcelableArrayListExtra<TorvenorIDCardType>("ID_TYPE_LIST")
        if (tempCardTypeList != null) {
            cardTypeList = tempCardTypeList
            idType = if (cardTypeList.size > 0) cardTypeList[0].name else null
        }
        if (intent.hasExtra("logo")) {
            intent.getStringExtra("logo")
        }
        if (intent.hasExtra("reference_id")) {
            referenceId = intent.getStringExtra("reference_id")
        }
        if (intent.hasExtra("unique_request_id")) {
            uniqueRequestId = intent.getStringExtra("unique_request_id")
        }

        // resolve mapping R.id.(ID)
        torvenor_txt_doc_type = findViewById<View>(R.id.torvenor_txt_doc_type) as TextView
        img_front = findViewById<View>(R.id.img_front) as ImageView
        img_back = findViewById<View>(R.id.img_back) as ImageView
        torvenor_retake_back = findViewById<View>(R.id.torvenor_retake_back) as TextView
        torvenor_retake_front = findViewById<View>(R.id.torvenor_retake_front) as TextView
        torvenor_cam_container = findViewById<View>(R.id.torvenor_cam_container) as FrameLayout
        btn_upload = findViewById<View>(R.id.torvenor_btn_upload) as Button
        torvenor_txt_back = findViewById<View>(R.id.torvenor_txt_back) as TextView
        torvenor_txt_front = findViewById<View>(R.id.torvenor_txt_front) as TextView
        lnr_layout_back = findViewById<View>(R.id.lnr_layout_back) as LinearLayout
        lnr_layout_front = findViewById<View>(R.id.lnr_layout_front) as LinearLayout
        torvenor_layout_loader = findViewById<View>(R.id.torvenor_layout_loader) as RelativeLayout
        loader_layout = findViewById<View>(R.id.loader_layout) as RelativeLayout
        progress_loader = findViewById<View>(R.id.progress_loader) as ProgressBar
        txt_loading = findViewById<View>(R.id.txt_loading) as TextView
        torvenor_txt_error = findViewById<View>(R.id.torvenor_txt_error) as TextView
        torvenor_txt_back.visibility = View.GONE
        torvenor_txt_front.visibility = View.GONE
        lnr_layout_back.visibility = View.GONE
        lnr_layout_front.visibility = View.GONE
        btn_upload.visibility = View.GONE
        torvenor_layout_loader.visibility = View.GONE
        torvenor_txt_error.visibility = View.GONE
        // Announces the session start before any capture runs.
        TorvenorUtil.sendBroadcastMessage(this, "SESSION_START")
        // The single button acts by state, checked in this order: after an offline KYC download it
        // opens the selfie camera, after an error it restarts capture, when a selfie step is set
        // or none is needed it uploads, and otherwise it opens the selfie camera. For example,
        // with face match on and the front just taken, isSelfie is false, so the click falls to
        // the last branch and sets isSelfie true.
        btn_upload.setOnClickListener {
            if (isXMLDownload) {
                isRetake = false
                // isFacematch decides whether the next capture is a selfie.
                isSelfie = if (isFacematch) true else false
                torvenor_cam_container.visibility = View.VISIBLE
                btn_upload.visibility = View.GONE
                chooseCameraType()
            } else if (isRetake) {
                isRetake = false
                // Re-runs the permission check and start step, so a retake follows the same route
                // as the first capture.
                permissionCheckAndExecuteTask()
                torvenor_cam_container.visibility = View.VISIBLE
                btn_upload.visibility = View.GONE
                hideLoader()

            } else if (isSelfie || !isFacematch) {
                // Reached when no selfie is needed or isSelfie is already set.
                uploadData()
            } else {
                isSelfie = if (isFacematch) true else false
                torvenor_cam_container.visibility = View.VISIBLE
                btn_upload.visibility = View.GONE
                chooseCameraType()
            }
        }
        // Both retake links reopen the plain camera, and isBackRetake tells the new fragment which
        // side is being retaken. onImageTaken dropped the previous fragment, so startCameraScreen
        // builds a new one with these flags.
        torvenor_retake_front.setOnClickListener { v: View ->
            isBackRetake = false
            torvenor_cam_container.visibility = View.VISIBLE
            btn_upload.visibility = View.GONE
            startCameraScreen()
        }
        torvenor_retake_back.setOnClickListener {
            isBackRetake = true
            torvenor_cam_container.visibility = View.VISIBLE
            btn_upload.visibility = View.GONE
            startCameraScreen()
        }
        // Starts the first capture step. It may instead close the activity if the camera
        // permission is missing.
        permissionCheckAndExecuteTask()
        torvenor_txt_doc_type.visibility = if (cardTypeList.size > 0) View.VISIBLE else View.GONE
        // With validation on, only the first accepted type is named. Otherwise the whole list is
        // shown in its bracketed Arrays.toString form.
        val itemString = if (idTypeValidation && cardTypeList.size > 0) idType else Arrays.toString(cardTypeList.toTypedArray())
        torvenor_txt_doc_type.text = "You can upload\n $itemString"
        // The button, both retake links and the spinner all take the primary colour from
        // TorvenorCustomizeColor.
        btn_upload.setBackgroundColor(ContextCompat.getColor(mActivity, TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)))
        torvenor_retake_back.setTextColor(ContextCompat.getColor(mActivity, TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)))
        torvenor_retake_front.setTextColor(ContextCompat.getColor(mActivity, TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)))
        progress_loader.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)))
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Receives whichever images the plain camera captured. Any of the three URIs may be null, and
     * only the non-null ones are shown and encoded.
     */
    override fun onImageTaken(front: Uri?, back: Uri?, selfie: Uri?) {
        // Removes the camera, so the next startCameraScreen builds a fresh fragment that reads the
        // current flags.
        removeFragment()
        isBackRetake = false
        isBackRequired = false
        // The label tells the user whether the next click takes a selfie or uploads.
        if (isFacematch) {
            btn_upload.text = "Take selfie"
        } else {
            btn_upload.text = "Upload"
        }
        if (front != null) {
            torvenor_layout_loader.visibility = View.GONE
            lnr_layout_front.visibility = View.VISIBLE
            torvenor_txt_front.visibility = View.VISIBLE
            img_front.setImageURI(front)
            base64FrontImage = uriToBase64(front)
            front_uri = front.toString()
        }
        if (back != null) {
            torvenor_txt_back.visibility = View.VISIBLE
            lnr_layout_back.visibility = View.VISIBLE
            img_back.setImageURI(back)
            base64backImage = uriToBase64(back)
            back_uri = back.toString()
        }
        // A selfie-only task ends here with code 10011 and the selfie URI as text. A null selfie
        // becomes the string null.
        if (task_type == TorvenorTaskType.SELFIE.name) {
            close(10011, "" + selfie)
            return
        }
        // A selfie from the plain camera triggers the upload at once, because the front and back
        // were stored on earlier calls.
        if (selfie != null) {
            base64SelfieImage = uriToBase64(selfie)
            selife_uri = selfie.toString()
            uploadData()
        }
        // The button is shown again after every non-selfie-task result. This includes results
        // after an upload has started, where uploadData has already made it unclickable.
        btn_upload.visibility = View.VISIBLE
        btn_upload.isAllCaps = true
    }

    /**
     * Encodes the selfie and the face image and posts a FACE_MATCH request. The reply is handled
     * by onFaceMatchResult.
     */
    override fun doFaceMatch(faceUri: Uri?, selfieUri: Uri?) {
        removeMLFragment()
        showLoader()
        // The selfie URI must be non-null, since a null one throws here before anything is posted.
        base64SelfieImage = uriToBase64(selfieUri!!)
        selife_uri = selfieUri.toString()
        // Both runnables use the same 100 ms delay on the main looper and run in posting order.
        // face_image is therefore encoded before the request body below reads base64FaceImage.
        Handler(Looper.getMainLooper()).postDelayed({
            base64FaceImage = uriToBase64(faceUri!!)
        }, 100)
        // Set before the second runnable runs, so this body always carries other.minimum_match and
        // should_face_match true.
        isFacematch = true
        Handler(Looper.getMainLooper()).postDelayed({
            val token = TorvenorUtil.generateBearerToken(clientId, clientSecret)
            val jsonMainObject = JSONObject()
            val images = JSONObject()
            // The selfie goes in front_part and the face image goes in face_image.
            images.put("front_part", base64SelfieImage)
            images.put("face_image", base64FaceImage)
            if (isFacematch) {
                val other = JSONObject()
                other.put("minimum_match", faceMatchPercentage)
                jsonMainObject.put("other", other)
            }
            if (referenceId != null && "" != referenceId) {
                jsonMainObject.put("reference_id", referenceId)
            }
            if (uniqueRequestId != null && "" != uniqueRequestId) {
                jsonMainObject.put("unique_request_id", uniqueRequestId)
            }
            jsonMainObject.put("should_face_match", isFacematch)
            jsonMainObject.put("should_verify", verify)
            jsonMainObject.put("id_content_type", "JPEG")
            jsonMainObject.put("images", images)
            postOperation("FACE_MATCH", token, jsonMainObject)
        }, 100)
    }

    /**
     * Disables the button, then posts either an ID_CARD_ANALYSIS request for ID analysis or, for
     * any other task type, the offline KYC request. It sends whatever images are in the fields at
     * the moment it is called.
     */
    fun uploadData() {
        btn_upload.text = "Processing..."
        // The button stays unclickable until enableRetakeButton restores it or close finishes the
        // activity.
        btn_upload.isClickable = false
        btn_upload.alpha = 0.5f
        btn_upload.isAllCaps = false
        if (task_type == TorvenorTaskType.ID_ANALYSIS.name) {
            TorvenorUtil.sendBroadcastMessage(mActivity, "ANALYSIS_STARTED")
            showLoader()
            val token = TorvenorUtil.generateBearerToken(clientId, clientSecret)
            val jsonMainObject = JSONObject()
            val images = JSONObject()
            images.put("front_part", base64FrontImage)
            images.put("back_part", base64backImage)
            // The selfie, empty if none was taken, is sent as face_image for the server-side face
            // match.
            images.put("face_image", base64SelfieImage)
            // Steps through the face image in 1000-character chunks; the chunks are not kept
            val faceImage = images.getString("face_image")
            for (i in 0..faceImage.length / 1000) {
                val end = minOf((i + 1) * 1000, faceImage.length)
                faceImage.substring(i * 1000, end)
            }
            // minimum_match is added only when face match is on, and should_face_match carries the
            // same flag.
            if (isFacematch) {
                val other = JSONObject()
                other.put("minimum_match", faceMatchPercentage)
                jsonMainObject.put("other", other)
            }
            if (referenceId != null && "" != referenceId) {
                jsonMainObject.put("reference_id", referenceId)
            }
            if (uniqueRequestId != null && "" != uniqueRequestId) {
                jsonMainObject.put("unique_request_id", uniqueRequestId)
            }
            jsonMainObject.put("should_face_match", isFacematch)
            jsonMainObject.put("should_verify", verify)
            jsonMainObject.put("id_content_type", "JPEG")
            jsonMainObject.put("images", images)
            postOperation("ID_CARD_ANALYSIS", token, jsonMainObject)
        } else {
            uploadKYCToServer()

        }
    }

    /**
     * Uploads using the ML-camera selfie unless the task is selfie-only or no URI came back. In
     * those cases it closes with 10011 and the URI as text, which is null for a missing URI.
     */
    override fun onMLImageCaptured(selfieUri: Uri?) {
        removeMLFragment()
        if (selfieUri != null && task_type != TorvenorTaskType.SELFIE.name) {
            base64SelfieImage = uriToBase64(selfieUri)
            selife_uri = selfieUri.toString()
            uploadData()
        } else {
            close(10011, "" + selfieUri)
        }
    }

    /**
     * Shows the camera screen set up for selfie, back side and back retake
     */
    private fun startCameraScreen() {
        // The fragment is reused while it exists, so its arguments keep the flag values from when
        // it was built. removeFragment clears it, and the next call then reads fresh flags.
        if (torvenorCameraFragment == null) {
            val fragment = TorvenorCameraFragment()
            val bundle = Bundle()
            bundle.putBoolean("isSelfie", isSelfie)
            bundle.putBoolean("isbackRequired", isBackRequired)
            bundle.putBoolean("isRetake", isBackRetake)
            fragment.arguments = bundle
            torvenorCameraFragment = fragment
            torvenorCameraFragment!!.listener = this
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.torvenor_cam_container, torvenorCameraFragment!!, "")
        fragmentTransaction.commit()
    }

    /**
     * Ends the flow with the error code that the fragment reported.
     */
    override fun onError(torvenorErrorCode: Int, errorMessage: String) {
        this@TorvenorIDAnalysisActivity.runOnUiThread { // Things you need to do on the UI thread.
               close(torvenorErrorCode, errorMessage) }
    }

    /**
     * Removes every capture fragment, reports to the stateless session listener by code and then
     * finishes the activity, even when no listener is registered. Codes 1006, 1001 and 10011 build
     * a result and, through their catch blocks, advance the session with executeTask(++taskIndex).
     * Any other code only logs. For example, a network failure arrives as code 0 and takes the
     * else branch, so the task index is not advanced here.
     */
    private fun close(torvenorErrorCode: Int, errorMessage: String?) {
        // Runs on the UI thread because network callbacks reach close from OkHttp's background
        // thread.
        runOnUiThread {
            removeFragment()
            removeKYCFragment()
            removeMLFragment()
            val torvenorResultListener = TorvenorCallbacks.getInstance().torvenorResultListener
            if (torvenorResultListener != null) {
                val listener = torvenorResultListener as TorvenorStateLessSession
                listener.mActivity = listener.getActivity() as AppCompatActivity
                when (torvenorErrorCode) {
                    1006 -> {
                        try {
                            val oldFormat = if (errorMessage == null || errorMessage == "") "ID card analysis failure" else errorMessage
                            val result = JSONObject(oldFormat)
                            result.put("selfie_uri", selife_uri)
                            result.put("id_front_uri", front_uri)
                            result.put("id_back_uri", back_uri)
                            throw NullPointerException()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            listener.executeTask(++listener.taskIndex)
                        }
                    }
                    1001 -> try {
                        val oldFormat = if (errorMessage == null || errorMessage == "") "KYC failure" else errorMessage
                        JSONObject(oldFormat).put("selfie_uri", selife_uri)
                        throw NullPointerException()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.executeTask(++listener.taskIndex)
                    }
                    10011 -> {
                        try {
                            val result = JSONObject()
                            result.put("selfie_uri", errorMessage)
                            result.put("responseCode", torvenorErrorCode)
                            throw NullPointerException()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            listener.executeTask(++listener.taskIndex)
                        }
                    }
                    else -> {
                        val oldFormat = if (errorMessage == null || errorMessage == "") "KYC Failure" else errorMessage
                        try {
                            val result = JSONObject()
                            result.put("responseCode", torvenorErrorCode)
                            result.put("message", oldFormat)
                            throw NullPointerException()
                        } catch (e: Exception) {
                            Log.e("Torvenor", "stateless" + e.message)
                        }
                    }
                }
            }
            mActivity.finish()
        }
    }

    override fun onIDCardAnalysisSuccess(result: String?, torvenorErrorCode: Int, request: String?) {
        hideLoader()
        if (request != null && "" != request) {
            if (request == "ID_CARD_ANALYSIS") {
                try {
                    // A body without analysis_response throws JSONException, which is logged and
                    // then offers a retake.
                    if (analysisResponseID(result!!)) {
                        TorvenorUtil.sendBroadcastMessage(mActivity, "ANALYSIS_SUCCESS")
                        // A passing analysis ends the flow with code 1006 and the raw reply as the
                        // message.
                        close(1006, result)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    enableRetakeButton()
                }
            } else if (request == "OFFLINE_KYC") {
                try {
                    if (kycAnalysisResponse(result!!)) {
                        // The downloaded zip is deleted only after a passing OFFLINE_KYC reply.
                        TorvenorUtil.deleteFile(this, zipKycFile)
                        TorvenorUtil.sendBroadcastMessage(mActivity, "OFFLINE_KYC_SUCCESS")
                        close(1001, result)
                    }
                } catch (e: JSONException) {
                    // A parse error on an offline KYC reply is only logged, and no retake is
                    // offered.
                    e.printStackTrace()
                }
            }
        } else {
            // A reply with no request type ends the flow with code 1009.
            close(1009, "Something went wrong.")
        }
    }

    /**
     * A reply without result_meta, or one that fails to parse, hides the loader and offers a
     * retake.
     */
    override fun onFaceMatchResult(result: String?, torvenorErrorCode: Int, request: String?) {
        hideLoader()
        try {
            val jsonObject = JSONObject(result)
            if (jsonObject.has("result_meta")) {
                val meta = jsonObject.getJSONObject("result_meta")
                val matchResult = meta.getString("match_result")
                val confidence = meta.getString("confidence")
                // The comparison ignores case, so Matched also passes. Any other result shows the
                // confidence; for example, 42 gives the text "Matched percentage is 42%".
                if (!matchResult.equals("MATCHED", ignoreCase = true)) {
                    showErrorMessage("Face not matched. Matched percentage is $confidence%")
                    enableRetakeButton()
                    TorvenorUtil.sendBroadcastMessage(mActivity, "FACE_NOT_MATCHED")
                } else {
                    // A match ends the flow with code 10011 and the stored selfie URI.
                    close(10011, selife_uri)
                }
            } else {
                enableRetakeButton()
            }
        } catch (ignored: Exception) {
            enableRetakeButton()
        }
    }

    /**
     * Handles non-2xx replies and transport failures. HTTP 400 is treated as retryable: the
     * server's message, if there is one, is shown and the Retake button is offered. Any other
     * code, including 0 from responseCallback's onFailure, sends a failure broadcast by request
     * type and closes with that code and body.
     */
    override fun onIDCardsAnalysisFailure(
        errorCode: Int,
        errorResponse: String,
        request: String
    ) {
        if (errorCode == 400) {
            try {
                val jsonObject = JSONObject(errorResponse)
                if (jsonObject.has("message")) {
                    val message = jsonObject.getString("message")
                    showErrorMessage(message)
                }
                enableRetakeButton()
                TorvenorUtil.sendBroadcastMessage(mActivity, "ANALYSIS_FAILURE_RE_TAKE")
            } catch (e: JSONException) {
                e.printStackTrace()
                hideLoader()
                enableRetakeButton()
            }
        } else {
            // Any request other than ID_CARD_ANALYSIS, including FACE_MATCH, gets the offline KYC
            // failure broadcast.
            if (request == "ID_CARD_ANALYSIS") TorvenorUtil.sendBroadcastMessage(mActivity, "ANALYSIS_FAILURE") else TorvenorUtil.sendBroadcastMessage(mActivity, "OFFLINE_KYC_FAIL")
            hideLoader()
            close(errorCode, errorResponse)
        }
    }

    /*return false means  not success*/
    @Throws(JSONException::class)
    private fun analysisResponseID(result: String): Boolean {
        // Starts false, so a reply with neither id_type nor result_meta counts as not passing.
        var isSuccess = false
        val jsonObject = JSONObject(result)
        if (jsonObject.has("error_message")) {
            jsonObject.getString("error_message")
        }
        // analysis_response is required, and its absence throws JSONException to the caller.
        val resObj = jsonObject.getJSONObject("analysis_response")
        if (resObj.has("id_type")) {
            // With validation on, id_type must equal the first accepted type ignoring case; for
            // example, a stored Passport passes for a returned PASSPORT. A mismatch, or no idType
            // at all, shows the error, offers a retake and returns false at once.
            if (idTypeValidation && idType != null && idType.equals(resObj.getString("id_type"), ignoreCase = true)) {
                resObj.getString("id_type")
            } else if (idTypeValidation) {
                enableRetakeButton()
                showErrorMessage("Please upload valid $idType and retry")
                TorvenorUtil.sendBroadcastMessage(mActivity, "ID_CARD_INVALID")
                return false
            }
            // Without validation, any id_type counts as a pass.
            isSuccess = true
        }
        // A face-match result, when present, overrides the id_type outcome: MATCHED in any case
        // passes, and anything else fails with the confidence shown.
        if (jsonObject.has("result_meta")) {
            isSuccess = true
            val meta = jsonObject.getJSONObject("result_meta")
            val matchResult = meta.getString("match_result")
            val confidence = meta.getString("confidence")
            if (!matchResult.equals("MATCHED", ignoreCase = true)) {
                isSuccess = false
                showErrorMessage("Face not matched. Matched percentage is $confidence%")
                enableRetakeButton()
                TorvenorUtil.sendBroadcastMessage(mActivity, "FACE_NOT_MATCHED")
            }
        }
        return isSuccess
    }

    /**
     * Hides the spinner but keeps the loader panel visible, so the error text replaces the spinner
     * inside it. Because it posts to the UI thread, callers on OkHttp's thread can use it.
     */
    private fun showErrorMessage(errorMessage: String) {
        runOnUiThread {
            loader_layout.visibility = View.GONE
            torvenor_layout_loader.visibility = View.VISIBLE
            torvenor_txt_error.visibility = View.VISIBLE
            torvenor_txt_error.text = errorMessage
        }
    }

    /**
     * The spinner views are updated through runOnUiThread, but the preview cards are hidden
     * directly, so callers must be on the main thread.
     */
    private fun showLoader() {
        runOnUiThread {
            torvenor_layout_loader.visibility = View.VISIBLE
            loader_layout.visibility = View.VISIBLE
            torvenor_txt_error.visibility = View.GONE
        }
        torvenor_txt_back.visibility = View.GONE
        torvenor_txt_front.visibility = View.GONE
        lnr_layout_back.visibility = View.GONE
        lnr_layout_front.visibility = View.GONE
    }

    /**
     * Uses the ML camera only for a selfie step with face detection enabled. Every other case,
     * including ID card capture, goes to the plain camera.
     */
    private fun chooseCameraType() {
        when {
            (task_type == TorvenorTaskType.SELFIE.name || isSelfie) && isFaceDetection -> {
                // cameraId is the selfie flag inverted: a selfie gives 1 xor 1 = 0, and a
                // non-selfie gives 1 xor 0 = 1.
                val facing = if (isSelfie) 1 else 0
                val cameraFacing = 1 xor facing
                // As with the plain camera, a cached ML fragment keeps its first arguments until
                // removeMLFragment clears it.
                if (mlCameraFragment == null) {
                    val newmlCameraFragment = TorvenorMLCameraFragment()
                    val bundle = Bundle()
                    bundle.putInt("cameraId", cameraFacing)
                    bundle.putBoolean("liveness", isLivenessOn)
                    bundle.putInt("detectionNumber", numberOfDetection)
                    bundle.putBoolean("isSelfie", isSelfie)
                    bundle.putBoolean("isbackRequired", isBackRequired)
                    bundle.putBoolean("isRetake", isBackRetake)
                    newmlCameraFragment.arguments = bundle
                    mlCameraFragment = newmlCameraFragment
                    newmlCameraFragment.listener = this
                }
                val fm = supportFragmentManager
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.replace(R.id.torvenor_cam_container, mlCameraFragment!!, "")
                fragmentTransaction.commit()
            }
            else -> {
                startCameraScreen()
            }
        }
    }

    /*return false means  not success*/
    @Throws(JSONException::class)
    private fun kycAnalysisResponse(result: String): Boolean {
        // Starts true, so an offline KYC reply passes unless it carries a face-match result that
        // is not MATCHED. Missing match_result or confidence keys throw JSONException.
        var isSuccess = true
        val jsonObject = JSONObject(result)
        if (jsonObject.has("result_meta")) {
            val meta = jsonObject.getJSONObject("result_meta")
            val matchResult = meta.getString("match_result")
            val confidence = meta.getString("confidence")
            if (!matchResult.equals("MATCHED", ignoreCase = true)) {
                isSuccess = false
                showErrorMessage("Face not matched. Matched percentage is $confidence%")
                enableRetakeButton()
                TorvenorUtil.sendBroadcastMessage(mActivity, "FACE_NOT_MATCHED")
            }
        }
        return isSuccess
    }

    /**
     * Turns the upload button back into an active Retake control and sets the flags its click
     * handler reads. isRetake routes the next click to a new capture, and clearing isSelfie makes
     * that capture the ID card again.
     */
    private fun enableRetakeButton() {
        runOnUiThread {
            btn_upload.visibility = View.VISIBLE
            btn_upload.text = "Retake"
            btn_upload.isClickable = true
            btn_upload.alpha = 1f
            btn_upload.isAllCaps = true
            isRetake = true
            isSelfie = false
        }
    }

    /**
     * Failures reported by the network repository end the flow with their own code.
     */
    override fun requestDetailerFailure(errorCode: Int, errorResponse: String) {
        runOnUiThread { close(errorCode, errorResponse) }
    }

    /**
     * Builds the OFFLINE_KYC body from the stored zip data, share code and selfie. Unlike the ID
     * request, it always includes minimum_match, together with offline_source ZIP and the share
     * code as password.
     */
    private fun uploadKYCToServer() {
        showLoader()
        val token = TorvenorUtil.generateBearerToken(clientId, clientSecret)
        val jsonMainObject = JSONObject()
        val images = JSONObject()
        val other = JSONObject()
        images.put("aadhaar_file", zipBase64)
        // Empty when no selfie was taken, as on the path without face match.
        images.put("face_image", base64SelfieImage)
        other.put("minimum_match", faceMatchPercentage)
        other.put("offline_source", "ZIP")
        other.put("password", kycShareCode)
        jsonMainObject.put("other", other)
        if (referenceId != null && "" != referenceId) {
            jsonMainObject.put("reference_id", referenceId)
        }
        if (uniqueRequestId != null && "" != uniqueRequestId) {
            jsonMainObject.put("unique_request_id", uniqueRequestId)
        }
        jsonMainObject.put("should_face_match", isFacematch)
        jsonMainObject.put("should_verify", verify)
        jsonMainObject.put("id_content_type", "JPEG")
        jsonMainObject.put("images", images)
        postOperation("OFFLINE_KYC", token, jsonMainObject)
    }

    // Posts the request to the generic KYC operation endpoint; the reply arrives through the listener methods
    private fun postOperation(requestType: String, token: String, jsonMainObject: JSONObject) {
        val client = TorvenorBaseService().buildOkHttpClient()
        val body = jsonMainObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        // The three request types share this endpoint and differ only in the last path segment.
        val request = Request.Builder()
            .url(baseUrl + "/v3/client/public/kyc/generic/operations/" + requestType)
            .header("Connection", "keep-alive")
            .header("Content-Type", "application/json")
            .header("Authorization", token)
            .post(body)
            .build()
        try {
            // enqueue returns at once, and the reply arrives later on OkHttp's thread through
            // responseCallback.
            client.newCall(request).enqueue(responseCallback(requestType))
        } catch (ignored: Exception) {
        }
    }

    // Hands the server reply to the listener method that matches the request type
    private fun responseCallback(requestType: String): Callback = object : Callback {
        // A transport error has no HTTP code, so it is reported as code 0 and then closes the flow
        // through the non-400 branch.
        override fun onFailure(call: Call, e: IOException) {
            onIDCardsAnalysisFailure(0, e.message ?: "", requestType)
        }

        override fun onResponse(call: Call, response: Response) {
            // The body can be read only once, so it is read here and passed on as text. It may be
            // null.
            val result = response.body?.string()
            // Any non-2xx status goes to the failure handler first, so the success handlers only
            // ever see 2xx replies.
            if (!response.isSuccessful) {
                onIDCardsAnalysisFailure(response.code, result ?: "", requestType)
            } else if (requestType == "FACE_MATCH") {
                onFaceMatchResult(result, response.code, requestType)
            } else {
                onIDCardAnalysisSuccess(result, response.code, requestType)
            }
        }
    }

    /**
     * Decodes the image, re-encodes it as JPEG at quality 100 and returns Base64.DEFAULT text,
     * which includes line breaks. It is synchronized on the activity, so concurrent calls run one
     * at a time. A URI that cannot be opened or decoded leaves bitmap null, and the !! then
     * throws.
     */
    @Synchronized
    fun uriToBase64(uri: Uri): String {
        var bitmap: Bitmap? = null
        try {
            bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val stream = ByteArrayOutputStream()
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    override fun onZipFileDownloadSuccess(xmlStream: InputStream?) {
    }

    override fun onOfflineKYCSuccess(response: String) {
    }

    override fun onCaptchaLoad(ans: Bitmap?) {
    }

    override fun onOTPVerify(result: String?, errorCode: Int, requestType: String?) {

    }

    override fun onCaptchaLoadFailure() {
    }

    /**
     * Stores the downloaded zip, its share code and the encoded zip. It then either opens the
     * selfie camera for an offline KYC face match or uploads at once.
     */
    override fun onPhysicalKycDownloadSuccess(
        xmlFile: File?,
        shareCode: String?,
        zipBase64: String?
    ) {
        removeKYCFragment()
        // Makes later upload-button clicks open the selfie camera.
        isXMLDownload = true
        zipKycFile = xmlFile
        kycShareCode = shareCode
        this.zipBase64 = zipBase64
        if (task_type == TorvenorTaskType.OFFLINE_KYC.name && isFacematch) {
            showLoader()
            // After 100 ms the loader hides, and validateCameraSide takes its last branch, sets
            // isSelfie from isFacematch (true here) and opens the camera.
            Handler(Looper.getMainLooper()).postDelayed({
                hideLoader()
                validateCameraSide() }, 100)

        } else {
            // Without face match, the upload goes out with whatever selfie is stored, which is
            // empty by default.
            uploadKYCToServer()
        }
    }

    override fun requestDetailerResponse(response: String) {
    }

    /**
     * Checks the camera permission only for face-match, selfie or two-sided tasks, and closes with
     * TORVENOR_PERMISSIONS_REQUIRED when it is missing. A one-sided ID task without face match
     * skips the check. ID analysis and selfie tasks then pick the camera side, and every other
     * task type opens the external web view for the offline KYC download.
     */
    private fun permissionCheckAndExecuteTask() {
        if (isFacematch || task_type == TorvenorTaskType.SELFIE.name || isBothSide) {
            if (!TorvenorUtil.permissionsGranted(mActivity, checkForRequiredPermission)) {
                val errorEnum = TorvenorException.TorvenorKYCErrorCode.TORVENOR_PERMISSIONS_REQUIRED
                close(errorEnum.errorCode, errorEnum.message)
                return
            }
        }
        when {
            task_type == TorvenorTaskType.ID_ANALYSIS.name ||
                    task_type == TorvenorTaskType.SELFIE.name -> validateCameraSide()
            else -> { // Offline kyc with Face match
                // The web view fragment is built once and reused until removeKYCFragment clears
                // it.
                if (torvenorExternalWebViewFragment == null) {
                    torvenorExternalWebViewFragment = TorvenorExternalWebViewFragment.newInstance(
                        "https://resident.uidai.gov.in/offline-kyc",
                        clientId,
                        clientSecret,
                        "native_session",
                        baseUrl
                    )
                    torvenorExternalWebViewFragment!!.setListener(this)
                }
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    R.id.torvenor_cam_container,
                    torvenorExternalWebViewFragment!!,
                    ""
                )
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Sets isSelfie and isBackRequired from the task type before choosing a camera. For example, a
     * two-sided ID analysis gets isBackRequired true and isSelfie false, and a selfie task gets
     * isSelfie true while keeping isBackRequired. Any other task, such as offline KYC, takes a
     * selfie only when face match is on.
     */
    private fun validateCameraSide() {
        when {
            (task_type == TorvenorTaskType.ID_ANALYSIS.name && isBothSide) -> {
                isBackRequired = isBothSide
                isSelfie = false
            }
            (task_type == TorvenorTaskType.ID_ANALYSIS.name) -> {
                isBackRequired = false
                isSelfie = false
            }
            (task_type == TorvenorTaskType.SELFIE.name) -> {
                isSelfie = true
            }
            else -> {
                isSelfie = isFacematch
            }
        }
        chooseCameraType()
    }

    /**
     * Removes the plain camera and then the ML camera. commitAllowingStateLoss lets this run from
     * close even after the activity state has been saved, where commit would throw.
     */
    private fun removeFragment() {
        if (torvenorCameraFragment != null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(torvenorCameraFragment!!)
            fragmentTransaction.commitAllowingStateLoss()
            // Clearing the field makes the next startCameraScreen build a new fragment that reads
            // the current flags.
            torvenorCameraFragment = null
        }
        removeMLFragment()
    }

    private fun removeKYCFragment() {
        if (torvenorExternalWebViewFragment != null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(torvenorExternalWebViewFragment!!)
            fragmentTransaction.commitAllowingStateLoss()
            torvenorExternalWebViewFragment = null
        }
    }

    private fun removeMLFragment() {
        if (mlCameraFragment != null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(mlCameraFragment!!)
            fragmentTransaction.commitAllowingStateLoss()
            mlCameraFragment = null
        }
    }

    override fun onExternalWebViewError(torvenorErrorCode: Int, errorMessage: String) {

        runOnUiThread { close(torvenorErrorCode, errorMessage) }
    }

    /**
     * Back never leaves the screen directly; it asks for confirmation first. Only the Cancel
     * button broadcasts the cancel and closes with the back-press error code, while Do not Cancel
     * just dismisses the dialog.
     */
    override fun onBackPressed() {
        val listener: DialogInterface.OnClickListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                TorvenorUtil.sendBroadcastMessage(mActivity, "CANCELLED_BY_USER")
                close(TorvenorException.TorvenorKYCErrorCode.TORVENOR_BACKPRESS_ERROR.errorCode, "User cancelled before completion.")
            }
        }
        val builder = AlertDialog.Builder(mActivity, R.style.TorvenorAlertDialogTheme)
        builder.setMessage("You have not completed all the required steps. Cancel anyway?")
        builder.setPositiveButton("Do not Cancel", null)
        builder.setNegativeButton("Cancel", listener)
        builder.show()
    }

    /**
     * Works from any thread, because both steps go through a main-looper Handler. The immediate
     * post sets "Connecting...", and 120 ms later the spinner hides and the text becomes "Please
     * wait...", which is the text the next showLoader displays.
     */
    fun hideLoader() {
        Handler(Looper.getMainLooper()).postDelayed({ loader_layout.visibility = View.GONE
            txt_loading.text = "Please wait..."}, 120)

        Handler(Looper.getMainLooper()).post { txt_loading!!.text = "Connecting..." }

    }
}
