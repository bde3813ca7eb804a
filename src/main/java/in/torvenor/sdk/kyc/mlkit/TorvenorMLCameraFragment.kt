/*
 * Runs a CameraX screen that photographs either a card or a selfie framed by an on-screen mask,
 * and for selfies can require randomly drawn liveness moves before taking the shot automatically.
 * onCreateView reads the arguments and waits for a ProcessCameraProvider from CameraXViewModel,
 * then builds a TorvenorCameraXHelper with this fragment as its camera listener. onGlobalLayout
 * lays a TorvenorRoundBorderView mask over the preview, and the mask reports its target area
 * through onShapeCreated. For selfies, faceDetected receives each detection result, prompts the
 * next pending move and passes the faces to detectLiveness or detectFace, which update shared
 * flags and the capture button. The photo returns through onImageCaptured and leaves through
 * TorvenorMLCameraListener, either at once for an auto capture or after the user confirms it.
 */
package `in`.torvenor.sdk.kyc.mlkit

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ocd.salesbee.R

import `in`.torvenor.sdk.kyc.TorvenorCustomizeColor
import `in`.torvenor.sdk.kyc.TorvenorUtil
import `in`.torvenor.sdk.kyc.callback.TorvenorCallbacks
import `in`.torvenor.sdk.kyc.cropper.CropImage
import `in`.torvenor.sdk.kyc.cropper.CropImageView
import `in`.torvenor.sdk.kyc.shape.TorvenorRoundBorderView

import kotlin.math.min
import kotlin.math.roundToInt
import java.security.SecureRandom

/**
 * Implements its own face, camera, layout and shape callbacks, so the helper, the preview's tree
 * observer and the mask view all call into this one instance and share its fields.
 */
class TorvenorMLCameraFragment : Fragment(), TorvenorCallbacks.TorvenorFaceListener, TorvenorCameraXHelper.CameraListener,
    ViewTreeObserver.OnGlobalLayoutListener, TorvenorRoundBorderView.ShapeListener {

    lateinit var previewView: PreviewView
    lateinit var graphicOverlay: GraphicOverlay
    lateinit var capture_button: FloatingActionButton
    lateinit var torvenor_direction_icon: ImageView
    lateinit var torvenor_direction_left: ImageView
    lateinit var torvenor_progress_direction: ProgressBar
    lateinit var torvenor_img_preview: ImageView
    lateinit var torvenor_txt_capture: TextView
    lateinit var torvenor_txt_description: TextView
    lateinit var torvenor_lnr_error: LinearLayout
    lateinit var torvenor_txt_message: TextView
    lateinit var torvenor_txt_message1: TextView
    lateinit var torvenor_txt_message2: TextView
    lateinit var torvenor_lnr_direction_layout: LinearLayout
    lateinit var torvenor_close_screen: ImageView
    /**
     * Set at the start of onCreateView and used as the context everywhere after, so the host must
     * be an AppCompatActivity or that cast throws.
     */
    lateinit var mActivity: AppCompatActivity
    /**
     * Pending-check flags. Each is*Pending flag starts true and turns false once that move is
     * seen. isBlinkSeen works the other way: it starts false and turns true once both
     * eyes are seen closed.
     */
    private var isBlinkSeen = false
    private var isLookDownPending = true
    private var isLookUpPending = true
    private var isLookRightPending = true
    private var isLookLeftPending = true
    private var isSmilePending = true
    /**
     * True only when liveness is on. detectLiveness clears it as it fires the automatic shot, so
     * only one auto capture can happen until onCreateView runs again.
     */
    private var isAutoCapture = false
    /**
     * Set just before the automatic takePhoto so onImageCaptured can tell that photo from a manual
     * one. It is cleared there.
     */
    private var isAutoCaptureSaved = false
    /**
     * Last prompt written by updateMessage's delayed runnable. A request for the same prompt is
     * not posted again, and disableRetakeUI clears it.
     */
    private var tempMessage: String = ""
    private var ratioX: Float = 1f
    private var ratioY: Float = 1f
    /**
     * How many moves to draw from the six in the pool. A value of 6 or more keeps all six in fixed
     * order. A value of 0 or less leaves the selection empty, which allLivenessChecksPassed never
     * treats as passed.
     */
    private var numberOfDetection = 0
    /**
     * Pool of all six moves, filled only for selfies.
     */
    private var liveDetectionList: ArrayList<DetectionType> = arrayListOf()
    /**
     * Moves the user must perform. faceDetected walks them in its own fixed order, not in the
     * order they were drawn.
     */
    private var selectedLiveness: ArrayList<DetectionType> = arrayListOf()
    /**
     * Mask area from onShapeCreated. detectFace and detectLiveness dereference it with !!, so they
     * need the shape to have been reported before any face is tested.
     */
    private var shapeBoundingBox: RectF? = null
    /**
     * Bottom and right edges of the mask, each divided by 2.5 and rounded. These serve as the
     * lower and right limits for the face box.
     */
    private var shapeBottom: Int = 0
    private var shapeRight: Int = 0
    private var faceBoundingBox: Rect? = null
    private var torvenorCameraXHelper: TorvenorCameraXHelper? = null
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var torvenorRoundBorderView: TorvenorRoundBorderView
    lateinit var listener: TorvenorMLCameraListener
    /**
     * Set when the close button is pressed. onResume then skips restarting the camera, and onPause
     * skips resetting the capture UI.
     */
    private var isCropping: Boolean = false
    private var isLiveDetectionON: Boolean = false
    private var isSelfie: Boolean = false
    /**
     * Stays -1 unless the cameraId argument is read, and is passed unchanged to the helper.
     */
    private var cameraID = -1
    val fixRatio = false
    lateinit var btn_use_this: Button
    lateinit var btn_retake: Button
    lateinit var lnr_retake_layout: LinearLayout
    private var autoCapturedUri: Uri? = null
    private var description: String? = null
    private var preFaceDetectMessageOne: String? = null
    private var preFaceDetectMessageTwo: String? = null
    /**
     * Assigned only by a manual capture in onImageCaptured. The use-this button that reads it is
     * made visible only by that same branch.
     */
    lateinit var imageUri: Uri

    /**
     * True after a manual capture has removed the mask from the preview's parent. reTake and
     * onResume then re-add the mask through onGlobalLayout, which sets this back to false.
     */
    private var reDrawMask = false

    /**
     * Reads the arguments, starts camera setup, binds the views and draws the liveness moves for
     * selfies. Missing arguments leave the field defaults in place, and a text key present with a
     * null value is ignored.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = activity as AppCompatActivity
        //Inflate view
        val rootView: View = inflater.inflate(R.layout.fragment_torvenor_camera_x, container, false)

        //Get all parameters from arguments
        if (arguments != null) cameraID = requireArguments().getInt("cameraId")
        if (arguments != null) isLiveDetectionON = requireArguments().getBoolean("liveness")
        if (arguments != null) numberOfDetection = requireArguments().getInt("detectionNumber")
        if (arguments != null && requireArguments().containsKey("description")) {
            val extras = arguments
            if (extras != null) {
                val value = extras.getString("description")
                if (value != null) {
                    description = value
                }
            }
        }
        if (arguments != null && requireArguments().containsKey("preFaceDetectMessageOne")) {
            val extras = arguments
            if (extras != null) {
                val value = extras.getString("preFaceDetectMessageOne")
                if (value != null) {
                    preFaceDetectMessageOne = value
                }
            }
        }
        if (arguments != null && requireArguments().containsKey("preFaceDetectMessageTwo")) {
            val extras = arguments
            if (extras != null) {
                val value = extras.getString("preFaceDetectMessageTwo")
                if (value != null) {
                    preFaceDetectMessageTwo = value
                }
            }
        }
        if (arguments != null && requireArguments().containsKey("isSelfie")) {
            val extras = arguments
            if (extras != null) {
                isSelfie = extras.getBoolean("isSelfie")
            }
        }
        /* Liveness detection captures automatically */
        if (isLiveDetectionON) isAutoCapture = true

        /*Initialize viewModel and observe live data fetch ProcessCameraProvider*/
        val cameraXViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application)
            )
                .get(CameraXViewModel::class.java)
        // LiveData delivers only while the view lifecycle is active, which is after this method
        // has assigned previewView and graphicOverlay below. A null provider throws at the !!. A
        // new helper is built and started each time the provider is emitted.
        cameraXViewModel.processCameraProvider
            .observe(viewLifecycleOwner, Observer { provider: ProcessCameraProvider? ->
                cameraProvider = provider!!
                val classificationMode =
                    if (isLiveDetectionON) FaceDetectorOptions.CONTOUR_MODE_ALL else FaceDetectorOptions.LANDMARK_MODE_NONE
                val detectionType = if (isSelfie) "Face_Detection" else "NOT_REQUIRED"
                val builder = TorvenorCameraXHelper.Builder()
                builder.context = mActivity
                builder.cameraId = cameraID
                builder.graphicOverlay = graphicOverlay
                builder.previewView = previewView
                builder.detectionType = detectionType
                builder.cameraProvider = cameraProvider
                builder.cameraListener = (this@TorvenorMLCameraFragment)
                builder.isCameraLivePort = isLiveDetectionON
                builder.classificationMode = classificationMode
                torvenorCameraXHelper = TorvenorCameraXHelper(builder)
                torvenorCameraXHelper!!.startCamera()
            })

        previewView = rootView.findViewById<PreviewView>(R.id.preview_view)
        graphicOverlay = rootView.findViewById<GraphicOverlay>(R.id.graphic_overlay)
        capture_button = rootView.findViewById<FloatingActionButton>(R.id.capture_button)
        /*Retake Screen Bottom layout*/
        lnr_retake_layout = rootView.findViewById<LinearLayout>(R.id.lnr_retake_layout)
        btn_retake = rootView.findViewById<Button>(R.id.btn_retake)
        btn_use_this = rootView.findViewById<Button>(R.id.btn_use_this)
        /*Live camera close button*/
        torvenor_close_screen = rootView.findViewById<ImageView>(R.id.torvenor_close_screen)
        /*Direction and live detection instruction layout*/
        torvenor_lnr_direction_layout =
            rootView.findViewById<LinearLayout>(R.id.torvenor_lnr_direction_layout)
        torvenor_direction_icon = rootView.findViewById<ImageView>(R.id.torvenor_direction_icon)
        torvenor_direction_left = rootView.findViewById<ImageView>(R.id.torvenor_direction_left)
        torvenor_txt_message = rootView.findViewById<TextView>(R.id.torvenor_txt_message)
        torvenor_txt_capture = rootView.findViewById<TextView>(R.id.torvenor_txt_capture)
        torvenor_progress_direction =
            rootView.findViewById<ProgressBar>(R.id.torvenor_progress_direction)
        torvenor_img_preview = rootView.findViewById<ImageView>(R.id.torvenor_img_preview)
        torvenor_txt_description = rootView.findViewById<TextView>(R.id.torvenor_txt_description)
        torvenor_lnr_error = rootView.findViewById<LinearLayout>(R.id.torvenor_lnr_error)
        torvenor_txt_message1 = rootView.findViewById<TextView>(R.id.torvenor_txt_message1)
        torvenor_txt_message2 = rootView.findViewById<TextView>(R.id.torvenor_txt_message2)
        // onGlobalLayout adds the mask once the preview has been measured.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(this)
        // The mask view reports its target area back through onShapeCreated.
        torvenorRoundBorderView = TorvenorRoundBorderView(mActivity, this)
        capture_button.hide()
        torvenor_img_preview.visibility = View.GONE
        // Sets the starting button state: enabled for cards, disabled and hidden for selfies until
        // a face is in place.
        enableCapture(null)
        btn_use_this.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)
            )
        )
        btn_retake.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)
            )
        )
        capture_button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                mActivity,
                TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)
            )
        )

        /*Use in this selection callbacks*/
        btn_use_this.setOnClickListener(View.OnClickListener {
            // Stops frame processing before handing the confirmed manual photo to the listener.
            torvenorCameraXHelper?.imageProcessor?.stop()
            listener.onMLImageCaptured(imageUri)
        })

        /*Retake  after captured callbacks */
        btn_retake.setOnClickListener(View.OnClickListener { reTake() })

        /*Capture image callbacks*/
        capture_button.setOnClickListener(View.OnClickListener { v: View? ->
            torvenorCameraXHelper?.takePhoto()
        })

        /*Close screen call back*/
        torvenor_close_screen.setOnClickListener(View.OnClickListener { v: View? ->
            torvenorCameraXHelper?.imageProcessor?.stop()
            // Marks the screen as leaving so onResume and onPause leave the camera and UI alone.
            // The listener receives null for both images.
            isCropping = true
            listener.doFaceMatch(null, null)
        })
        // Only selfies register this fragment as the TorvenorCallbacks face listener and build the
        // liveness selection.
        if (isSelfie) {
            /*CallBacks for detect and track face*/
            TorvenorCallbacks.getInstance().torvenorFaceListener = this
            capture_instruction_msg = "Position your face in the circle"
            liveDetectionList.clear()
            liveDetectionList.add(DetectionType.EYE_BLINK)
            liveDetectionList.add(DetectionType.LOOK_DOWN)
            liveDetectionList.add(DetectionType.LOOK_LEFT)
            liveDetectionList.add(DetectionType.LOOK_RIGHT)
            liveDetectionList.add(DetectionType.LOOK_UP)
            liveDetectionList.add(DetectionType.SMILE)
            enableCapture(null)

            /*Randomized Liveness list*/
            var selection: ArrayList<DetectionType> = liveDetectionList
            // Draws numberOfDetection distinct moves by retrying duplicates. For example, with 3
            // wanted, draws of indices 4, 1, 4, 2 keep 4, 1 and 2 and skip the repeated 4. With 6
            // or more wanted, the whole pool is kept as listed.
            if (numberOfDetection < selection.size) {
                val picked: ArrayList<DetectionType> = arrayListOf<DetectionType>()
                val limit = selection.size
                val secureRandom = SecureRandom()
                while (picked.size < numberOfDetection) {
                    val random = secureRandom.nextInt(limit)
                    val each: DetectionType = selection[random]
                    if (!picked.contains(each)) picked.add(each)
                }
                selection = picked
            }
            // When all six are kept, selectedLiveness refers to the pool list itself.
            selectedLiveness = selection
        }
        torvenor_txt_description.setVisibility(View.GONE)
        torvenor_lnr_error.setVisibility(View.GONE)
        // Shows the pre-detection messages, if any, in place of the description.
        setInstructions()
        return rootView
    }

    /**
     * Holds the instruction that enableCapture last wrote to torvenor_txt_capture.
     */
    var capture_instruction_msg: String? = null

    /*To enable capture button when face detected*/
    fun enableCapture(faces: List<Face>?) {
        torvenor_txt_capture.setVisibility(View.VISIBLE)
        if (faces != null && faces.size > 0) {
            capture_button.setAlpha(1f)
            capture_button.isEnabled = true
            torvenorRoundBorderView.setFrameColor(Color.parseColor("#0060AB"))
            capture_instruction_msg = "Capture Selfie"
            torvenor_txt_capture.setText(capture_instruction_msg)
            capture_button.show()
            setDescription()
        } else {
            if (!isSelfie) {
                capture_button.setAlpha(1f)
                capture_button.isEnabled = true
                capture_instruction_msg = "Place your card inside the box"
                torvenor_txt_capture.setText(capture_instruction_msg)
                capture_button.show()
                setDescription()
            } else {
                capture_button.setAlpha(0.5f)
                capture_button.isEnabled = false
                capture_instruction_msg = "Position your face in the circle"
                torvenor_txt_capture.setText(capture_instruction_msg)
                torvenorRoundBorderView.setFrameColor(Color.parseColor("#F5F5F5"))
                capture_button.hide()
                setInstructions()
            }
        }
    }

    /**
     * Returns true at the first face box that passes every placement test, and false for an empty
     * list or when none pass. A box passes when its left is greater than the mask's left, its top
     * is less than the mask's top, its top exceeds 100, and its bottom and right are below
     * shapeBottom and shapeRight. For example, mask right 900 gives shapeRight 360, so a box right
     * of 350 passes and 370 fails.
     */
    fun detectFace(faces: List<Face>): Boolean {
        for (face in faces) {
            if (face.boundingBox.left.toFloat() > shapeBoundingBox?.left!! &&
                face.boundingBox.top.toFloat() < shapeBoundingBox?.top!!
            ) {
                if (face.boundingBox.top > 100 &&
                    shapeBottom > face.boundingBox.bottom &&
                    face.boundingBox.right < shapeRight
                ) {
                    return true
                }
            }
        }
        return false
    }

    /*To detect face liveness*/
    fun detectLiveness(faces: List<Face>, livenessType: DetectionType): Boolean {
        for (face in faces) {
            faceBoundingBox = face.boundingBox
            if (face.boundingBox.left.toFloat() > shapeBoundingBox?.left!! &&
                face.boundingBox.top.toFloat() < shapeBoundingBox?.top!!
            ) {
                if (face.boundingBox.top > 100 &&
                    shapeBottom > face.boundingBox.bottom &&
                    face.boundingBox.right < shapeRight
                ) {
                    torvenor_txt_capture.setVisibility(View.GONE)
                    torvenor_lnr_direction_layout.setVisibility(View.VISIBLE)
                    torvenorRoundBorderView.setFrameColor(Color.parseColor("#0060AB"))
                    // Head angles are in degrees. Yaw of 25 or more counts as LOOK_LEFT and -25 or
                    // less as LOOK_RIGHT; pitch of 8 or more counts as LOOK_UP and -8 or less as
                    // LOOK_DOWN. Because the chain is else-if, the smile test is reached only when
                    // no head-turn branch matched.
                    if (face.headEulerAngleY >= (25) && livenessType == DetectionType.LOOK_LEFT) {
                        torvenor_progress_direction.setVisibility(View.GONE)
                        torvenor_direction_left.setVisibility(View.GONE)
                        isLookLeftPending = false
                        TorvenorUtil.doVibration(mActivity)
                    } else if (face.headEulerAngleY <= (-25) && livenessType == DetectionType.LOOK_RIGHT) {
                        isLookRightPending = false
                        torvenor_direction_icon.setVisibility(View.GONE)
                        TorvenorUtil.doVibration(mActivity)
                    } else if (face.headEulerAngleX >= (8) && livenessType == DetectionType.LOOK_UP) {
                        isLookUpPending = false
                        TorvenorUtil.doVibration(mActivity)
                    } else if (face.headEulerAngleX <= (-8) && livenessType == DetectionType.LOOK_DOWN) {
                        isLookDownPending = false
                        TorvenorUtil.doVibration(mActivity)
                    } else {
                        // A smiling probability of at least 0.7 counts, and only while SMILE is
                        // the move under test. A null probability counts as no smile.
                        val smiling = face.smilingProbability
                        if (smiling != null && smiling >= 0.7) {
                            if (livenessType == DetectionType.SMILE) {
                                isSmilePending = false
                                TorvenorUtil.doVibration(mActivity)
                            }
                        }
                    }
                    /*To detect eyes closed for both eyes*/
                    if (livenessType == DetectionType.EYE_BLINK) {
                        // Both eye-open probabilities must be 0.4 or less in the same frame. A
                        // null for either eye means the blink is not counted.
                        val rightEyeOpenProbability = face.rightEyeOpenProbability
                        if (rightEyeOpenProbability != null && rightEyeOpenProbability <= 0.4) {
                            val leftEyeOpenProbability = face.leftEyeOpenProbability
                            if (leftEyeOpenProbability != null && leftEyeOpenProbability <= 0.4) {
                                isBlinkSeen = true;
                                TorvenorUtil.doVibration(mActivity)
                            }
                        }
                    }
                    /*Auto capture once all selected liveness checks have passed and the face looks straight ahead*/
                    if (allLivenessChecksPassed()) {
                        // Near straight means yaw and pitch each lie strictly between -10 and 15
                        // degrees. For example, yaw 12 with pitch -3 fires, while yaw 20 waits for
                        // a later frame.
                        if (face.headEulerAngleY > -10 && face.headEulerAngleY < 15
                            && face.headEulerAngleX > -10 && face.headEulerAngleX < 15
                        ) {
                            if (isAutoCapture) {
                                torvenorCameraXHelper?.let {
                                    // Clearing isAutoCapture stops later frames from firing a
                                    // second shot, and isAutoCaptureSaved tells onImageCaptured
                                    // the photo is automatic. Nothing happens while the helper is
                                    // null.
                                    isAutoCaptureSaved = true
                                    isAutoCapture = false
                                    it.takePhoto()
                                }
                            }
                        }
                    }
                } else {
                    torvenor_lnr_direction_layout.setVisibility(View.GONE)
                    enableCapture(null)
                }
            } else {
                torvenor_lnr_direction_layout.setVisibility(View.GONE)
                enableCapture(null)
            }
        }
        return true
    }

    /**
     * True only when every selected move has been seen. An empty selection returns false, so auto
     * capture never fires when zero moves were drawn. UNKNOWN always counts as passed.
     */
    private fun allLivenessChecksPassed(): Boolean {
        if (selectedLiveness.isEmpty()) return false
        return selectedLiveness.all {
            when (it) {
                DetectionType.EYE_BLINK -> isBlinkSeen
                DetectionType.SMILE -> !isSmilePending
                DetectionType.LOOK_RIGHT -> !isLookRightPending
                DetectionType.LOOK_LEFT -> !isLookLeftPending
                DetectionType.LOOK_UP -> !isLookUpPending
                DetectionType.LOOK_DOWN -> !isLookDownPending
                DetectionType.UNKNOWN -> true
            }
        }
    }

    /**
     * Returns from the photo preview to live capture. It hides the retake layout and preview and
     * clears the prompt text and tempMessage, so updateMessage posts the next prompt even if it
     * equals the last one. Finally it resets the button through enableCapture(null).
     */
    fun disableRetakeUI() {
        lnr_retake_layout.setVisibility(View.GONE)
        torvenor_lnr_direction_layout.setVisibility(View.VISIBLE)
        torvenor_txt_message.setText("")
        torvenor_direction_icon.setVisibility(View.GONE)
        torvenor_direction_left.setVisibility(View.GONE)
        tempMessage = ""
        torvenor_img_preview.visibility = View.GONE
        enableCapture(null)
    }

    /**
     * Handles each face result. With liveness on and a face present, it deals with exactly one
     * move per call, in the order blink, smile, right, up, down, left, skipping moves not selected
     * or already seen. Once all moves pass, frames go to detectLiveness with UNKNOWN while auto
     * capture is pending, and to the manual capture path after it has fired. With no face, or with
     * liveness off, only the placement test drives the button.
     */
    override fun faceDetected(face: List<Face>) {
        if (face.size > 0 && isLiveDetectionON) {
            /*Prompt the next pending liveness check*/
            if (!isBlinkSeen && selectedLiveness.contains(DetectionType.EYE_BLINK)) {
                updateMessage(
                    torvenor_txt_message,
                    "Blink your eyes",
                    null
                )
                detectLiveness(face, DetectionType.EYE_BLINK)
                return
            }
            if (isSmilePending && selectedLiveness.contains(DetectionType.SMILE)) {
                updateMessage(
                    torvenor_txt_message,
                    "Smile please",
                    null
                )
                detectLiveness(face, DetectionType.SMILE)
                return
            }
            if (isLookRightPending && selectedLiveness.contains(DetectionType.LOOK_RIGHT)) {
                updateMessage(
                    torvenor_txt_message,
                    "Look over right shoulder",
                    torvenor_direction_icon
                )
                detectLiveness(face, DetectionType.LOOK_RIGHT)
                return
            }
            if (isLookUpPending && selectedLiveness.contains(DetectionType.LOOK_UP)) {
                updateMessage(
                    torvenor_txt_message,
                    "Look up side",
                    null
                )
                detectLiveness(face, DetectionType.LOOK_UP)
                return
            }
            if (isLookDownPending && selectedLiveness.contains(DetectionType.LOOK_DOWN)) {
                updateMessage(
                    torvenor_txt_message,
                    "Look down Side",
                    null
                )
                detectLiveness(face, DetectionType.LOOK_DOWN)
                return
            }
            if (isLookLeftPending && selectedLiveness.contains(DetectionType.LOOK_LEFT)) {
                updateMessage(
                    torvenor_txt_message,
                    "Look left Side",
                    torvenor_direction_left
                )
                detectLiveness(face, DetectionType.LOOK_LEFT)
                return
            }
            // UNKNOWN tests no move, so this call only checks placement and the straight-ahead
            // condition for auto capture.
            if (isAutoCapture) {
                detectLiveness(face, DetectionType.UNKNOWN)
            } else {
                torvenor_lnr_direction_layout.setVisibility(View.GONE)
                torvenor_direction_icon.setVisibility(View.GONE)
                torvenor_direction_left.setVisibility(View.GONE)
                // Shows the button before the placement test. enableCapture then either enables it
                // or hides it again on a selfie screen.
                capture_button.show()
                if (detectFace(face)) {
                    enableCapture(face)
                } else {
                    enableCapture(null)
                }
            }
        } else {
            torvenor_lnr_direction_layout.setVisibility(View.GONE)
            // An empty list makes detectFace return false without reading shapeBoundingBox, so
            // this branch always ends in enableCapture(null).
            if (detectFace(face)) {
                enableCapture(face)
            } else {
                enableCapture(null)
            }
        }
    }

    /**
     * Binds only the preview use case to the fragment's own lifecycle rather than the view's, so
     * CameraX opens and closes the camera as the fragment starts and stops.
     */
    override fun bindToLifecyclePreview(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        preview: Preview
    ) {
        cameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            preview
        )
    }

    /**
     * Binds still capture and frame analysis together, also to the fragment lifecycle. The preview
     * arrives through its own callback above.
     */
    override fun bindToLifecycleAnalysis(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        imageCapture: ImageCapture,
        analysis: ImageAnalysis
    ) {
        cameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            imageCapture,
            analysis
        )
    }

    /**
     * Camera errors are only logged under the tag Torvenor, and the UI is left as it is.
     */
    override fun onCameraError(error: String?) {
        Log.e("Torvenor", "ML_Camera ${error.toString()}")
    }

    /**
     * Callbacks to the host. onImageTaken carries a cropped image from the crop result.
     * onMLImageCaptured carries an auto-captured or confirmed photo. doFaceMatch is called with
     * two nulls when the user closes the screen.
     */
    interface TorvenorMLCameraListener {
        fun onImageTaken(
            uri: Uri?,
            backImage: Uri?,
            selfie: Uri?
        )

        fun onMLImageCaptured(
            uri: Uri?
        )

        fun doFaceMatch(
            frontImage: Uri?,
            backImage: Uri?
        )
    }

    /**
     * Stores the mask area and its scaled limits. For example, a rect with bottom 1000 and right
     * 900 gives shapeBottom 400 and shapeRight 360.
     */
    override fun onShapeCreated(rect: RectF) {
        shapeBoundingBox = rect
        shapeBottom = (rect.bottom / 2.5).roundToInt()
        shapeRight = (shapeBoundingBox?.right!! / 2.5).roundToInt()
    }

    /**
     * Writes a new prompt on the main thread 1500 ms after it is requested, and sets the arrow
     * icons from msgView. torvenor_direction_icon shows the arrow used for the right-shoulder
     * prompt, torvenor_direction_left shows the left one, and null hides both. A message equal to
     * tempMessage is ignored, so an unchanged prompt is not reposted.
     */
    fun updateMessage(view: TextView, message: String, msgView: View?) {
        if (message != tempMessage) {
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    tempMessage = message
                    view.setText(message)
                    // msgView?.id is null when no view is passed, which selects the else branch.
                    when (msgView?.id) {
                        R.id.torvenor_direction_icon -> {
                            torvenor_direction_icon.setVisibility(View.VISIBLE)
                            torvenor_direction_left.setVisibility(View.GONE)
                        }
                        R.id.torvenor_direction_left -> {
                            torvenor_direction_left.setVisibility(View.VISIBLE)
                            torvenor_direction_icon.setVisibility(View.GONE)
                        }
                        else -> {
                            torvenor_direction_left.setVisibility(View.GONE)
                            torvenor_direction_icon.setVisibility(View.GONE)
                        }
                    }
                },
                1500
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops frame processing when the fragment itself is destroyed. onDestroyView adds nothing
     * beyond the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
        torvenorCameraXHelper?.imageProcessor?.stop()
    }

    /**
     * Runs once from the tree observer, since it removes itself there, and again directly from
     * reTake or onResume when reDrawMask is set. It pins the preview to its measured size and adds
     * the mask view over it with the same layout params. It then sets the mask's radius, colours
     * and shape flag, passing isSelfie to setDrawRectangle.
     */
    override fun onGlobalLayout() {
        reDrawMask = false
        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        val parms = previewView.layoutParams
        parms.width = previewView.width
        parms.height = previewView.height
        previewView.layoutParams = parms
        // The preview's parent must be a RelativeLayout or this cast throws.
        val previewParent = previewView.parent as RelativeLayout
        previewParent.addView(torvenorRoundBorderView, previewView.getLayoutParams())
        val width = previewView.width
        val height = previewView.height
        // Gives half the shorter side in integer math. For example, 1080 x 1920 gives 1080 * 100 /
        // 2 / 100 = 540.
        torvenorRoundBorderView.setRadius(min(width, height) * 100 / 2 / 100)
        // An ARGB colour with alpha 0x77, a partly transparent black laid over the camera image.
        torvenorRoundBorderView.setMaskColor(0x77000000.toInt())
        torvenorRoundBorderView.setDrawRectangle(isSelfie)
        torvenorRoundBorderView.setFrameColor(Color.WHITE)
        torvenorRoundBorderView.invalidate()

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Restarts the camera and returns to live capture unless the close button was pressed, first
     * re-adding a mask that a manual capture removed. Nothing happens here while the provider
     * observer has not yet built the helper.
     */
    override fun onResume() {
        super.onResume()
        if (!isCropping) {
            if (reDrawMask) onGlobalLayout()
            torvenorCameraXHelper?.let {
                it.startCamera()
                disableRetakeUI()
            }
        }
    }

    /**
     * An auto-captured photo is kept in autoCapturedUri and passed to the listener at once, with no
     * preview or retake buttons. A manual photo is shown for confirmation and becomes imageUri.
     */
    override fun onImageCaptured(uri: Uri) {
        uri.let {
            if (isAutoCaptureSaved) {
                autoCapturedUri = uri
                isAutoCaptureSaved = false
                // Frame processing stops before the listener receives the automatic photo.
                torvenorCameraXHelper?.imageProcessor?.stop()
                listener.onMLImageCaptured(uri)
            } else {
                imageUri = it
                reDrawMask = true
                torvenor_txt_capture.setVisibility(View.GONE)
                torvenor_img_preview.visibility = View.VISIBLE
                torvenor_img_preview.setImageURI(it)
                capture_button.hide()
                lnr_retake_layout.setVisibility(View.VISIBLE)
                // Removing the mask clears it from over the still photo. reDrawMask makes reTake
                // or onResume add it back.
                val previewParent = previewView.parent as RelativeLayout
                previewParent.removeView(torvenorRoundBorderView)
                // Resets the head-turn and smile flags for the next attempt, while isBlinkSeen
                // keeps its value.
                isLookLeftPending = true
                isLookRightPending = true
                isSmilePending = true
                isLookDownPending = true
                isLookUpPending = true
            }
        }
    }

    /**
     * Whenever the helper exists, stops frame processing and resets the head-turn and smile flags.
     * The capture UI is reset only when the screen is not closing.
     */
    override fun onPause() {
        super.onPause()
        torvenorCameraXHelper?.let {
            it.imageProcessor?.stop()
            isLookLeftPending = true
            isLookRightPending = true
            isSmilePending = true
            isLookDownPending = true
            isLookUpPending = true
            if (!isCropping) {
                enableCapture(null)
            }
        }
    }

    /**
     * Handles only request code 203. The extra is read as a CropImage.ActivityResult, and on
     * RESULT_OK its mUri goes to onImageTaken. RESULT_OK requires the extra to be present, since
     * result is dereferenced with !!. Other codes and non-OK results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            203 -> {
                val result: CropImageView.CropResult? =
                    data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                if (resultCode == Activity.RESULT_OK) {
                    listener.onImageTaken(
                        result!!.mUri,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Re-adds the mask if a manual capture removed it, restarts the camera and restores the
     * live-capture UI. These are the same steps onResume runs.
     */
    fun reTake() {
        if (reDrawMask) onGlobalLayout()
        torvenorCameraXHelper?.startCamera()
        disableRetakeUI()
    }

    /*To show Description text*/
    fun setDescription() {
        torvenor_lnr_error.setVisibility(View.GONE)
        if (description != null && description!!.trim().length > 0) {
            torvenor_txt_description.setVisibility(View.VISIBLE)
            torvenor_txt_description.setText(description)
        }
    }

    /**
     * Hides the description and shows the pre-detection messages only when the first one is not
     * blank. The second message is set as given, even when null or blank.
     */
    fun setInstructions() {
        torvenor_txt_description.setVisibility(View.GONE)
        if (preFaceDetectMessageOne != null && preFaceDetectMessageOne!!.trim().length > 0) {
            torvenor_lnr_error.setVisibility(View.VISIBLE)
            torvenor_txt_message1.setText(preFaceDetectMessageOne)
            torvenor_txt_message2.setText(preFaceDetectMessageTwo)
        }
    }

    /**
     * The six moves plus UNKNOWN, which faceDetected uses for the final auto-capture pass and
     * allLivenessChecksPassed counts as passed.
     */
    enum class DetectionType {
        LOOK_RIGHT, LOOK_LEFT, LOOK_UP, LOOK_DOWN, SMILE, EYE_BLINK, UNKNOWN
    }
}
