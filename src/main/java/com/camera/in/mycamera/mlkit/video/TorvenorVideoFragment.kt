/*
 * Runs a camera screen that shows a preview, waits for a face and then records a short clip at no
 * more than 426x240, which it hands back to the hosting activity. When the camera provider
 * arrives, initVideo builds the camera selector, preview and video use cases, and
 * bindAnalysisUseCase adds face analysis and binds all three, so initVideo must run first. The
 * first detected face reveals the record button. A tap starts recording, and the chronometer stops
 * it after THRESHOLD seconds. onVideoSaved then reports the file along with a retrying flag. The
 * flags isRecording, isFaceDetected, isCameraPause and doubleBackToExitPressedOnce are shared by
 * clicks, timer ticks, lifecycle callbacks and the save callback, and together they decide which
 * branch runs.
 */
package com.camera.`in`.mycamera.mlkit.video

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.face.Face
import com.ocd.salesbee.R

import `in`.torvenor.sdk.kyc.TorvenorException
import `in`.torvenor.sdk.kyc.TorvenorMainActivity
import `in`.torvenor.sdk.kyc.TorvenorUtil
import `in`.torvenor.sdk.kyc.callback.TorvenorCallbacks
import `in`.torvenor.sdk.kyc.mlkit.CameraXViewModel
import `in`.torvenor.sdk.kyc.mlkit.FaceDetectorProcessor
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay
import `in`.torvenor.sdk.kyc.mlkit.PreferenceUtils
import `in`.torvenor.sdk.kyc.mlkit.VisionImageProcessor
import `in`.torvenor.sdk.kyc.video.MainExecutor

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.Executor

/**
 * Fragment that shows the camera, waits for a face, then records a short video. It reports the
 * result through the listener cast to TorvenorMainActivity.
 */
class TorvenorVideoFragment : Fragment(), TorvenorCallbacks.TorvenorFaceListener {

    /**
     * initVideo rebuilds the preview and video use cases, and stopVideoRecording clears both.
     * onPause checks both for null to tell whether a camera is still set up.
     */
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private  lateinit var cameraProvider: ProcessCameraProvider
    private var cameraSelector: CameraSelector? = null
    /**
     * Stopped and replaced every time analysis is rebound, and stopped again when recording stops.
     */
    private var imageProcessor: VisionImageProcessor? = null
    private  lateinit var txt_instruction: TextView
    private  lateinit var txt_powered_torvenor: TextView
    /**
     * Public so OtpUpdateRunnable can write a new code into it.
     */
    lateinit var txt_otp_torvenor: TextView
    private  lateinit var txt_call_otp: TextView
    private  lateinit var txt_button_msg: TextView
    private  lateinit var listener: TorvenorVideoListener
    private  lateinit var previewView: PreviewView
    private  lateinit var outputFile: File
    private  lateinit var instruction_message: String
    /**
     * Set from the arguments and replaced by updateOTP. It is passed back with the finished video.
     */
    lateinit var otp: String
    private  lateinit var type: String
    private  lateinit var subType: String
    private  lateinit var otpTextMessage: String
    private  lateinit var otpAudioMessage: String
    private  lateinit var chronometer: Chronometer
    private  lateinit var txt_chronometer_total: TextView
    /**
     * Readable from outside, but only assigned in onCreateView.
     */
    lateinit var torvenor_instruction_img: ImageView
        private set
    lateinit var torvenor_instruction_img_up: ImageView
        private set
    lateinit var torvenor_txt_user_instruction: TextView
        private set
    private  lateinit var torvenor_txt_user_instruction_more: TextView
    private  lateinit var torvenor_txt_small_instruction: TextView
    private  lateinit var torvenor_txt_toast: TextView
    private  lateinit var preFaceDetectMessageOne: String
    private  lateinit var preFaceDetectMessageTwo: String
    private  lateinit var mActivity: AppCompatActivity
    private  lateinit var userInstructionList: ArrayList<String>

    private  lateinit var fabRecordVideo: ImageView
    private  lateinit var fabstopVideo: ImageView
    private  lateinit var graphicOverlay: GraphicOverlay
    private var videoCapture: VideoCapture? = null
    /**
     * True after a start call of recordVideo and false after a stop call, because recordVideo
     * flips it at the end. It picks the branch of the next call.
     */
    private var isRecording = false
    /**
     * Lets faceDetected change the screen only for the first face after creation or after a pause.
     */
    private var isFaceDetected = false
    /**
     * Set by onPause. onResume reads it to rebuild the camera, and onVideoSaved reads it to report
     * the result as a retry.
     */
    private var isCameraPause = false
    /**
     * Lens-facing value passed to LensFacingCameraFilter. The value 0 also marks frames as
     * mirrored for the overlay.
     */
    private var cameraID = -1
    private  lateinit var detectionType: String
    /**
     * Makes the analyzer copy the frame size and mirroring into the overlay once per bind, on the
     * first frame.
     */
    private var needUpdateGraphicOverlayImageSourceInfo = false

    private  lateinit var torvenor_lnr_otp: LinearLayout
    private  lateinit var torvenor_lnr_error: LinearLayout
    private  lateinit var torvenor_toast_layout: RelativeLayout
    /**
     * Stays true for 3 seconds after a first tap on the stop button. A second tap in that window
     * stops the recording, and the saved result is then reported as a retry.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Recording length in seconds. It is replaced by the video_length argument, where a missing
     * key gives 0, so the first tick already stops.
     */
    private var THRESHOLD = 10
    /**
     * If any of these four is not granted, onCreateView removes the recorder and closes the flow.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val CLASSIFICATION_MODE_NONE = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The host must be a non-null AppCompatActivity; otherwise the cast or the null assertion
        // throws.
        mActivity = (getActivity() as AppCompatActivity?)!!
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.torvenor_video_frag_layout, container, false)

        // Without every listed permission the recorder is removed and the flow closes with
        // TORVENOR_PERMISSIONS_REQUIRED.
        if(!TorvenorUtil.permissionsGranted(mActivity,permissions)){
            (listener as TorvenorMainActivity).removeVideoRecorder()
            val errorModel = TorvenorException.TorvenorKYCErrorCode.TORVENOR_PERMISSIONS_REQUIRED
            (listener as TorvenorMainActivity).close(
                    errorModel.errorCode,
                    errorModel.message.toString()
            )
        }

        // cameraId and video_length are read with getInt, which yields 0 for a missing key. The
        // string keys feed lateinit fields, so a missing key leaves its field unset, and the first
        // read below throws.
        arguments?.let { cameraID = it.getInt("cameraId") }
        arguments?.getString("detection_type")?.let { detectionType = it }
        arguments?.getString("instruction_message")?.let { instruction_message = it }
        arguments?.getString("otp")?.let { otp = it }
        arguments?.getString("type")?.let { type = it }
        arguments?.getString("subInstruction")
        arguments?.getString("subType")?.let { subType = it }
        arguments?.getString("otpTextMessage")?.let { otpTextMessage = it }
        arguments?.getString("otpAudioMessage")?.let { otpAudioMessage = it }
        arguments?.getString("preFaceDetectMessageOne")?.let { preFaceDetectMessageOne = it }
        arguments?.getString("preFaceDetectMessageTwo")?.let { preFaceDetectMessageTwo = it }
        arguments?.let { THRESHOLD = it.getInt("video_length") }
        // Read only when subType is USER_INSTRUCTION, inside faceDetected.
        arguments?.getStringArrayList("user_instruction_list")?.let { userInstructionList = it }

        previewView = view.findViewById(R.id.viewFinder)
        chronometer = view.findViewById(R.id.chronometer)
        txt_chronometer_total = view.findViewById(R.id.txt_chronometer_total)
        fabRecordVideo = view.findViewById(R.id.fabRecordVideo)
        fabstopVideo = view.findViewById(R.id.fabstopVideo)
        txt_powered_torvenor = view.findViewById(R.id.txt_powered_torvenor)
        txt_otp_torvenor = view.findViewById(R.id.txt_otp_torvenor)
        txt_instruction = view.findViewById(R.id.txt_instruction)

        txt_button_msg = view.findViewById(R.id.txt_button_msg)
        txt_call_otp = view.findViewById(R.id.txt_call_otp)

        torvenor_instruction_img = view.findViewById(R.id.torvenor_instruction_img)
        torvenor_instruction_img_up = view.findViewById(R.id.torvenor_instruction_img_up)
        torvenor_txt_user_instruction = view.findViewById(R.id.torvenor_txt_user_instruction)
        torvenor_txt_user_instruction_more = view.findViewById(R.id.torvenor_txt_user_instruction_more)
        torvenor_txt_small_instruction = view.findViewById(R.id.torvenor_txt_small_instruction)
        graphicOverlay = view.findViewById(R.id.graphic_overlay_video)
        torvenor_toast_layout = view.findViewById(R.id.torvenor_toast_layout)
        torvenor_txt_toast = view.findViewById(R.id.torvenor_txt_toast)

        torvenor_lnr_otp = view.findViewById(R.id.torvenor_lnr_otp)
        torvenor_lnr_error = view.findViewById(R.id.torvenor_lnr_error)

        // The screen starts in the waiting-for-face state: only the prompt and the error area are
        // visible.
        txt_otp_torvenor.text = otp
        txt_instruction.text = instruction_message

        txt_instruction.visibility = View.GONE
        txt_button_msg.visibility = View.VISIBLE
        torvenor_lnr_error.visibility = View.VISIBLE

        torvenor_lnr_otp.visibility = View.GONE
        fabRecordVideo.visibility = View.GONE
        fabstopVideo.visibility = View.GONE
        torvenor_toast_layout.visibility = View.GONE

        txt_powered_torvenor.visibility = View.GONE
        torvenor_instruction_img.visibility = View.GONE
        torvenor_instruction_img_up.visibility = View.GONE
        torvenor_txt_user_instruction.visibility = View.GONE
        torvenor_txt_user_instruction_more.visibility = View.GONE

        // Registers this fragment as the face listener held by the callbacks singleton.
        TorvenorCallbacks.getInstance().torvenorFaceListener = this

        // Any other type leaves these views at their layout defaults. The code row stays hidden
        // either way until faceDetected shows it.
        when (type) {
            "otp_text" -> {
                txt_otp_torvenor.visibility = View.VISIBLE
                txt_call_otp.text = otpTextMessage
            }
            "otp_audio" -> {
                txt_otp_torvenor.visibility = View.VISIBLE
                txt_call_otp.text = otpAudioMessage
            }
            "otp_none" -> {
                txt_call_otp.visibility = View.GONE
                torvenor_lnr_otp.visibility = View.GONE
                txt_otp_torvenor.visibility = View.GONE
            }
        }

        // instruction on button click
        torvenor_instruction_img.setOnClickListener {
            // The down arrow expands the text: it shows the full instruction, hides the short copy
            // and swaps in the up arrow.
            torvenor_txt_user_instruction.visibility = View.VISIBLE
            torvenor_txt_user_instruction_more.visibility = View.GONE
            torvenor_instruction_img.visibility = View.GONE
            torvenor_instruction_img_up.visibility = View.VISIBLE
        }

        torvenor_instruction_img_up.setOnClickListener {
            // The up arrow reverses that swap.
            torvenor_txt_user_instruction.visibility = View.GONE
            torvenor_txt_user_instruction_more.visibility = View.VISIBLE
            torvenor_instruction_img.visibility = View.VISIBLE
            torvenor_instruction_img_up.visibility = View.GONE
        }

        // button to start recording
        fabRecordVideo.setOnClickListener {

            // Does nothing while videoCapture is null, which is the case after stopVideoRecording
            // until initVideo runs again.
            videoCapture?.let { capture ->
                recordVideo(capture)
            }
        }

        // button to stop recording
        fabstopVideo.setOnClickListener {
            // A second tap within the 3 s window calls recordVideo. While a recording runs,
            // isRecording is true, so this stops it; onVideoSaved then sees the flag still set and
            // reports retrying.
            if (doubleBackToExitPressedOnce) {

                recordVideo(videoCapture!!)

            } else {
                // The first tap only warns and arms the flag. The delayed runnable disarms it and
                // hides the toast after 3000 ms.
                torvenor_txt_toast.text = "Click again to restart recording"
                torvenor_toast_layout.visibility = View.VISIBLE
                doubleBackToExitPressedOnce = true
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    doubleBackToExitPressedOnce = false
                    torvenor_toast_layout.visibility = View.GONE
                }
                handler.postDelayed(runnable, 3000)
            }
        }

        // Strips parentheses, so "(keep still)" becomes "keep still".
        preFaceDetectMessageTwo = preFaceDetectMessageTwo.replace("(","").replace(")","")
        torvenor_txt_small_instruction.text = preFaceDetectMessageTwo
        txt_button_msg.text = preFaceDetectMessageOne

        // ViewModelProvider returns the same CameraXViewModel for this fragment while it lives,
        // including across configuration changes.
        val viewModelProvider = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application))
        val cameraXViewModel = viewModelProvider[CameraXViewModel::class.java]
        // Observed with the view lifecycle owner, so no callback arrives after the view is
        // destroyed. initVideo must run before bindAnalysisUseCase, because the bind uses the
        // selector and use cases that initVideo creates.
        cameraXViewModel.processCameraProvider.observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            initVideo()
            bindAnalysisUseCase()
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Both are non-null only after initVideo and before any stopVideoRecording. After a stop,
        // this whole block is skipped.
        if (videoCapture != null && previewUseCase != null) {
            cameraProvider.unbind(previewUseCase, videoCapture);
            cameraProvider.unbind(previewUseCase, analysisUseCase);
            // Resetting these flags returns the screen to the waiting-for-face state and makes
            // onResume rebuild the camera.
            isRecording = false
            isCameraPause = true
            isFaceDetected = false
            txt_button_msg.visibility = View.VISIBLE
            torvenor_lnr_error.visibility = View.VISIBLE

            fabRecordVideo.visibility = View.GONE
            torvenor_lnr_otp.visibility = View.GONE
            fabstopVideo.visibility = View.GONE
            txt_powered_torvenor.visibility = View.GONE
            // If a recording was running, its save callback then sees isCameraPause as true and
            // reports retrying.
            stopVideoRecording(videoCapture!!)
            stopTime()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds only after onPause tore the camera down. The first resume relies on the
        // provider observer instead.
        if (isCameraPause) {
            isCameraPause = false

            initVideo()
            bindAnalysisUseCase()
        }
    }

    /**
     * Creates a new cache file on every call, including stop calls. Its name is the current time
     * in yyyyMMdd_HHmmss, an underscore, a random part from createTempFile and .mp4.
     */
    private fun recordVideo(videoCapture: VideoCapture) {
        outputFile = try {
            File.createTempFile(SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(Date()) + "_", ".mp4", mActivity.cacheDir)
        } catch (e: IOException) {
            null
        }!!

        // isRecording tells whether to start a new recording or stop the running one
        if (!isRecording) {
            // Dimmed and disabled so a further tap cannot start a second recording.
            // stopVideoRecording enables it again.
            fabRecordVideo.isEnabled = false
            fabRecordVideo.alpha = 0.5f
            val output = VideoCapture.OutputFileOptions.Builder(
                    File(outputFile.path)).build()

            chronometer.visibility = View.VISIBLE
            txt_chronometer_total.visibility = View.VISIBLE

            // below line is to set the base for our timer.
            chronometer.base = SystemClock.elapsedRealtime()

            // below line is use to start our timer
            chronometer.start()
            // The chronometer ticks about once per second. For elapsed 70,500 ms: s = 70,500 / 1000
            // = 70. With THRESHOLD 10 the tick at 10 s stops the recording.
            chronometer.onChronometerTickListener =
                Chronometer.OnChronometerTickListener { timer: Chronometer ->
                    // stop once the total elapsed seconds reach THRESHOLD
                    val time = SystemClock.elapsedRealtime() - timer.base
                    val s = (time / 1000).toInt()
                    if (s >= THRESHOLD) {
                        // this.videoCapture is the field, not the parameter. The stop clears the
                        // field and halts the chronometer, so no later tick reaches this line.
                        recordVideo(this.videoCapture!!)
                    }
                }

            // context.mainExecutor exists only from API 28; older devices use the SDK's
            // MainExecutor. Either way, the save callbacks run on the main thread.
            val context: Context = requireContext()
            val mainExecutor: Executor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.mainExecutor else MainExecutor()
            videoCapture.startRecording(output, mainExecutor, object : VideoCapture.OnVideoSavedCallback {
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                    // retrying is false for a stop by the timer. It is true when the second tap or
                    // onPause ended the recording. Both branches unbind preview, video and
                    // analysis before reporting.
                    if (listener != null && !doubleBackToExitPressedOnce && !isCameraPause) {
                        cameraProvider.unbind(previewUseCase, videoCapture)
                        cameraProvider.unbind(previewUseCase, analysisUseCase)
                        (listener as TorvenorMainActivity).onVideoComplete(
                                outputFileResults, otp, type, false
                        )
                    } else {
                        cameraProvider.unbind(previewUseCase, videoCapture)
                        cameraProvider.unbind(previewUseCase, analysisUseCase)
                        (listener as TorvenorMainActivity).onVideoComplete(
                                outputFileResults, otp, type, true
                        )
                    }
                }

                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    // Shows the failure, then tells the activity to drop the recorder and clear
                    // its stored video URI.
                    val msg = "Video capture failed: $message"
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    if (listener != null) {
                        (listener as TorvenorMainActivity).removeVideoRecorder()
                        (listener as TorvenorMainActivity).videoPathUri = null
                    }
                    cause?.printStackTrace()
                }
            })
        } else {
            stopVideoRecording(videoCapture)
        }
        // Flips after either branch, so a start leaves it true and a stop leaves it false.
        isRecording = !isRecording
    }

    @SuppressLint("RestrictedApi")
    fun stopVideoRecording(videoCapture: VideoCapture) {
        // The result arrives later through the callbacks given to startRecording. Clearing the use
        // case fields afterwards makes the record click and onPause do nothing until initVideo and
        // bindAnalysisUseCase run again.
        videoCapture.stopRecording()
        imageProcessor?.stop()
        analysisUseCase?.let { cameraProvider.unbind(it) }
        analysisUseCase = null
        previewUseCase = null
        this.videoCapture = null
        stopTime()

        fabRecordVideo.isEnabled = true
        fabRecordVideo.alpha = 1f
    }

    /**
     * Hides the timer and halts it, which also ends the ticks that would call recordVideo.
     */
    fun stopTime() {
        chronometer.visibility = View.GONE
        txt_chronometer_total.visibility = View.GONE
        chronometer.stop()
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("RestrictedApi")
    fun initVideo() {
        // Chooses the camera through a single lens-facing filter built from cameraID.
        val cameraFilters: MutableSet<CameraFilter> = LinkedHashSet<CameraFilter>()

        val cameraFilter: CameraFilter = LensFacingCameraFilter(cameraID)
        cameraFilters.add(cameraFilter)
        cameraSelector = CameraSelector(cameraFilters)

        // Unbinds the previous preview before replacing it, so the provider does not hold both.
        previewUseCase?.let { cameraProvider.unbind(it) }

        previewUseCase = Preview.Builder().build()

        previewUseCase!!.setSurfaceProvider(previewView.surfaceProvider)

        val builder = VideoCapture.Builder().apply {
            setTargetAspectRatio(AspectRatio.RATIO_4_3)
            // Output is 4:3, capped at 426x240, and recorded at 24 frames per second.
            setMaxResolution(Size(426, 240))
            setCameraSelector(cameraSelector!!)
            setVideoFrameRate(24)
            // Reads previewView.display, which is only available while the view is attached to a
            // window.
            setTargetRotation(previewView.display.rotation)
        }
        videoCapture = builder.build()
    }

    @SuppressLint("RestrictedApi")
    fun bindAnalysisUseCase() {

        // Tears down the old analyzer and processor before creating new ones, so only one
        // processor handles frames.
        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase!!)
        }
        if (imageProcessor != null) {
            imageProcessor!!.stop()
        }

        imageProcessor = try {
            // Only Face_Detection is accepted. Any other value is logged and the method returns
            // before binding, which leaves preview and video unbound as well.
            when (detectionType) {
                "Face_Detection" -> {
                    val faceDetectorOptions = PreferenceUtils.getFaceDetectorOptionsForLivePreview(
                            mActivity,
                            CLASSIFICATION_MODE_NONE
                    )
                    FaceDetectorProcessor( mActivity, faceDetectorOptions)
                }
                else -> throw IllegalStateException("Invalid model name")
            }
        } catch (e: Exception) {
            Log.e(
                    "Torvenor", "Can not create image processor: $detectionType",  e
            )
            return
        }

        val builder = ImageAnalysis.Builder()

        val cameraXTargetAnalysisSize = PreferenceUtils.getCameraXTargetAnalysisSize(mActivity)
        // With no stored size, CameraX picks the analysis resolution itself.
        if (cameraXTargetAnalysisSize != null) {
            builder.setTargetResolution(cameraXTargetAnalysisSize)
        }
        analysisUseCase = builder.build()

        needUpdateGraphicOverlayImageSourceInfo = true
        val mainExecutor = ContextCompat.getMainExecutor(mActivity)

        analysisUseCase?.setAnalyzer(mainExecutor, ImageAnalysis.Analyzer { imageProxy ->
            if (needUpdateGraphicOverlayImageSourceInfo) {
                // 0 equals CameraSelector.LENS_FACING_FRONT, whose frames are drawn mirrored.
                val isImageFlipped = cameraID == 0
                val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                // For 90 or 270 degrees, width and height are swapped: a 640x480 frame at 90
                // degrees reports 480x640 to the overlay.
                if (rotationDegrees == 0 || rotationDegrees == 180) {
                    graphicOverlay.setImageSourceInfo(imageProxy.width, imageProxy.height, isImageFlipped)
                } else {
                    graphicOverlay.setImageSourceInfo(imageProxy.height, imageProxy.width, isImageFlipped)
                }
                needUpdateGraphicOverlayImageSourceInfo = false
            }
            try {
                // An ML Kit failure drops the recorder and clears the activity's video URI. Other
                // exceptions are not caught here.
                imageProcessor!!.processImageProxy(imageProxy, graphicOverlay
                )
            } catch (e: MlKitException) {
                (listener as TorvenorMainActivity).removeVideoRecorder()
                (listener as TorvenorMainActivity).videoPathUri = null
            }
        })

        // Preview, video capture and analysis are bound together to the view lifecycle. They are
        // released when the view is destroyed.
        cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, previewUseCase, videoCapture, analysisUseCase
        )
    }

    override fun faceDetected(faces: List<Face>?) {
        // Reacts only to the first non-empty face list. isFaceDetected stays true until onPause,
        // so later frames change nothing.
        if (faces != null && faces.size > 0 && !isFaceDetected) {
            isFaceDetected = true
            txt_button_msg.visibility = View.GONE
            fabRecordVideo.visibility = View.VISIBLE
            torvenor_lnr_otp.visibility = View.VISIBLE
            txt_powered_torvenor.visibility = View.VISIBLE
            torvenor_lnr_error.visibility = View.GONE
            fabstopVideo.visibility = View.GONE
            // Only USER_INSTRUCTION adds instruction text. An empty or other subType leaves it
            // hidden.
            if (subType.isNotEmpty()) {
                when (subType) {
                    "USER_INSTRUCTION" -> {
                        torvenor_txt_user_instruction.visibility = View.VISIBLE

                        if (userInstructionList.size > 0) {

                            // Builds one bullet per entry. For the list "Look up", "Smile", this
                            // gives "* Look up", a newline, then "* Smile", because setLength
                            // drops the trailing newline.
                            val msg = StringBuilder()
                            for (message in userInstructionList) {
                                msg.append("* ").append(message).append("\n")
                            }
                            msg.setLength(msg.length - 1)
                            torvenor_txt_user_instruction_more.text = msg
                            torvenor_txt_user_instruction.text = msg

                            // The line count is only known after layout, so the check is posted.
                            // More than 3 lines shows the expand arrow.
                            torvenor_txt_user_instruction.post(Runnable {
                                if (torvenor_txt_user_instruction.getLineCount() > 3) {
                                    torvenor_instruction_img.setVisibility(View.VISIBLE)
                                }
                            })

                        }

                    }
                }
            }
        }
    }


    /** Shows a new code to read aloud; the page sends it from a background thread. */
    fun updateOTP(otp: String) {
        // OtpUpdateRunnable writes both the otp field and the text view on the UI thread.
        mActivity.runOnUiThread(OtpUpdateRunnable(this, otp))
    }

    fun setListener(listener: TorvenorVideoListener) {
        // Must be set before any result, error or missing permission is handled. Every use of
        // listener casts it to TorvenorMainActivity.
        this.listener = listener
    }

    /** Gets the recorded video; [retrying] when the recording was stopped to start again. */
    interface TorvenorVideoListener {
        fun onVideoComplete(results: VideoCapture.OutputFileResults, otp: String?, otpType: String, retrying: Boolean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
