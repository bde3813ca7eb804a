/*
 * Camera screen that captures one photo of a document side or a selfie. onViewCreated chooses the
 * output folder, fills the labels, shapes the viewfinder and picks the lens. Once camera
 * permission is granted, it posts ViewFinderSetup onto the preview, which wires the capture
 * button, schedules CameraBinder and records viewFinderRect. A tap saves a JPEG through
 * ImageCapture; PictureSaveCallback crops and rewrites it, and MediaScanListener navigates on. The
 * public fields are shared state that those helper classes fill in and read.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.trackEvent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PelraVexCameraFragment : Fragment() {

    /**
     * The arguments are parsed on first read; if the fragment has no arguments bundle,
     * ArgumentsProvider throws IllegalStateException.
     */
    val navArgs by NavArgsLazy(CameraArgs::class, ArgumentsProvider(this))
    /**
     * Stays -1 until ViewFinderSetup stores the preview's display id, so the display listener
     * ignores every display before that.
     */
    var displayId: Int = -1
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    var preview: Preview? = null
    /**
     * Set by CameraBinder; while it is null, capture taps are ignored.
     */
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * One thread runs the capture callbacks in order, off the main thread; it is created in
     * onViewCreated and shut down in onDestroyView.
     */
    private lateinit var cameraExecutor: ExecutorService
    lateinit var container: ConstraintLayout
    private lateinit var outputDirectory: File
    /**
     * Assigned by ViewFinderSetup after layout, in preview-view pixel coordinates;
     * PictureSaveCallback crops with it.
     */
    lateinit var viewFinderRect: Rect

    /**
     * Lazy so that requireContext is not called before the fragment is attached.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Only rotation of the preview's own display updates targetRotation, so later captures are
        // oriented for the new rotation; the expression yields Unit when the view is gone.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@PelraVexCameraFragment.displayId) {
                imageCapture?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraProvider?.unbind(preview, imageCapture)
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (checkPermissions()) {
                // The setup is posted onto the preview so that it runs after layout, when the
                // display and the window bounds are known.
                requireView().findViewById<PreviewView>(R.id.previewFinder).post(ViewFinderSetup(this@PelraVexCameraFragment))
            } else {
                Toast.makeText(activity, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws.
        container = view as ConstraintLayout
        cameraExecutor = Executors.newSingleThreadExecutor()
        // A null handler delivers display callbacks on the calling thread's looper, here the main
        // thread.
        displayManager.registerDisplayListener(displayListener, null)

        val context = requireContext()
        val appContext = context.applicationContext
        // Prefers an app-named folder in the app's internal files, out of other apps' reach, and
        // falls back to filesDir when it could not be created.
        val mediaDir = context.filesDir?.let {
            File(it, appContext.resources.getString(R.string.pelravex_file_app_name)).apply { mkdirs() }
        }
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir
        else appContext.filesDir
        val headerText = requireView().findViewById<TextView>(R.id.lblHeader)
        // docData is nullable, and a null title or description leaves the label empty.
        headerText.text = navArgs.docData?.captureTitle
        val descText = requireView().findViewById<TextView>(R.id.lblDesc)
        descText.text = navArgs.docData?.captureDescription

        // Camera side: 0 = front of the document, 1 = back of the document, 2 = selfie
        when (navArgs.documentType) {
            "Photo" -> trackEvent("Selfie camera start", context)
            "Pan_Card" -> trackEvent("PAN camera start", context)
            "Business_Registration_Proof" -> trackEvent("Business proof camera start", context)
            "Address_Proof" -> when (navArgs.cameraSide) {
                0 -> trackEvent("Address proof front camera start", context)
                1 -> trackEvent("Address proof back camera start", context)
            }
        }

        if (navArgs.cameraSide == 2) {
            val params: ConstraintLayout.LayoutParams = (requireView().findViewById<FrameLayout>(R.id.viewFinderWindow).layoutParams as ConstraintLayout.LayoutParams)
            // "H,300:300" derives the height from the width at a 1:1 ratio, making the selfie
            // window square under its circular background.
            params.dimensionRatio = "H,300:300"
            requireView().findViewById<FrameLayout>(R.id.viewFinderWindow).layoutParams = params
            requireView().findViewById<FrameLayout>(R.id.viewFinderWindow).setBackgroundResource(R.drawable.circular_texture_background_default)
        }

        // Only side 2 (selfie) uses the front lens.
        lensFacing = when (navArgs.cameraSide) {
            2 -> CameraSelector.LENS_FACING_FRONT
            else -> CameraSelector.LENS_FACING_BACK
        }

        if (checkPermissions()) {
            requireView().findViewById<PreviewView>(R.id.previewFinder).post(ViewFinderSetup(this@PelraVexCameraFragment))
        } else {
            requestPermissions(
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
        val btnBack = requireView().findViewById<ImageView>(R.id.ivBack)
        btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Returns true only when every required permission is granted; while the fragment is detached,
     * context is null, so the comparison fails and the result is false.
     */
    private fun checkPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            context?.let { it1 -> ContextCompat.checkSelfPermission(it1, it) } == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Called from ViewFinderSetup and from onConfigurationChanged, which sets the click listener
     * again each time.
     */
    fun setupCaptureButton() {
        container.removeView(requireView().findViewById(R.id.cameraPreviewFragment))
        val btnCapture = requireView().findViewById<ImageButton>(R.id.capture)
        btnCapture.setOnClickListener {
            val imgCapture = imageCapture ?: return@setOnClickListener
            // Disabling the button blocks double taps; PictureSaveCallback enables it again on
            // failure.
            requireView().findViewById<ImageButton?>(R.id.capture)?.isEnabled = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            // The name is a timestamp to the millisecond plus ".jpg", so two captures in the same
            // millisecond would get the same file name.
            val photoFile = File(
                outputDirectory, SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(Date()) + PHOTO_EXTENSION)
            val metadata = ImageCapture.Metadata().apply {
                // Front-lens photos are saved flipped horizontally.
                isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
            }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()
            imgCapture.takePicture(outputOptions, cameraExecutor, PictureSaveCallback(this, photoFile))
            // View.setForeground on a non-FrameLayout needs API 23, which CaptureFlash relies on;
            // the flash starts 100 ms after the shot is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container.postDelayed(CaptureFlash(this), ANIMATION_SLOW_MILLIS)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupCaptureButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_camera_preview, container, false)
    }

    companion object {
        /**
         * Sent as the "screen" field in tracked capture errors.
         */
        val TAG: String = PelraVexCameraFragment::class.java.simpleName
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        private const val ANIMATION_SLOW_MILLIS = 100L
        const val ANIMATION_FAST_MILLIS = 50L
        /**
         * Matched in onRequestPermissionsResult to pick out this screen's request.
         */
        const val REQUEST_CODE_PERMISSIONS = 101
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
