/*
 * Hosts the camera screen for photographing a signed form and holds the state that its helper
 * classes share. onViewCreated prepares the executor, the display listener and the output folder.
 * It then either posts PreviewSetupTask or asks for the camera permission, and the permission
 * result posts the same task on a grant. PreviewSetupTask, CameraSetupTask, CaptureClickListener
 * and the save callback read and write the public fields here. onDestroyView unbinds the use
 * cases, stops the executor and unregisters the display listener.
 */
package `in`.pelravex.lending.enach.screens.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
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
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

import com.ocd.salesbee.R

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PelraVexCameraFragment: Fragment(), LifecycleOwner {

    companion object {

        private val TAG = PelraVexCameraFragment::class.java.simpleName

        /**
         * Only the camera permission is requested and checked.
         */
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * This is the fragment's root view, cast in onViewCreated, and it carries the capture flash
     * overlay.
     */
    lateinit var cameraContainer: ConstraintLayout
    lateinit var outputDirectory: File

    var cameraProvider: ProcessCameraProvider? = null

    /**
     * PreviewSetupTask assigns this. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewFinderRect: Rect

    var preview: Preview? = null

    /**
     * This stays null until CameraSetupTask builds it. While it is null, a capture click only
     * re-enables the button.
     */
    var imageCapture: ImageCapture? = null

    var camera: Camera? = null

    /**
     * It is created in onViewCreated and shut down in onDestroyView. takePicture delivers its save
     * callbacks on this executor.
     */
    lateinit var cameraExecutor: ExecutorService

    /**
     * -1 matches no real display until PreviewSetupTask stores the preview's display id.
     */
    var displayId: Int = -1

    /**
     * PreviewSetupTask reads this for the camera selector, and CaptureClickListener reads it to
     * mirror front-camera shots.
     */
    var lensFacing : Int = CameraSelector.LENS_FACING_BACK

    /**
     * The lazy lookup first runs in onViewCreated, when the fragment is attached, so
     * requireContext() succeeds.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    private val displayListener = object : DisplayManager.DisplayListener {

        override fun onDisplayAdded(displayId: Int) = Unit

        override fun onDisplayRemoved(displayId: Int) = Unit

        // Only the capture use case's target rotation follows display changes. Calls for other
        // displays, or when there is no view, return Unit.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@PelraVexCameraFragment.displayId) {
                imageCapture?.setTargetRotation(view.display.rotation)
            }
        } ?: Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the two use cases this fragment built are unbound.
        cameraProvider?.unbind(preview, imageCapture)
        // shutdown() refuses new work but lets callbacks already queued run.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_enach_camera_preview, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // 101 is the request code passed to requestPermissions in onViewCreated.
        if (requestCode == 101) {
            if (allPermissionsGranted()) {
                // Posting to previewFinder delays setup until the view is attached and laid out,
                // so its display and child bounds are available.
                requireView().findViewById<PreviewView>(R.id.previewFinder).post(PreviewSetupTask(this))
            } else {
                Toast.makeText(activity, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout root must be a ConstraintLayout, or this cast throws.
        cameraContainer = view as ConstraintLayout

        cameraExecutor = Executors.newSingleThreadExecutor()

        // With a null handler, display callbacks arrive on this thread's looper, here the main
        // thread.
        displayManager.registerDisplayListener(displayListener, null)

        val appContext = requireContext().applicationContext

        // The first external media directory is used with an app-named subfolder. mkdirs() may
        // fail silently, which the exists() check below covers.
        val mediaDir = requireContext().externalMediaDirs.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.pelravex_file_app_name)).apply {
                mkdirs()
            }
        }

        // If there is no external media directory, or the folder could not be created, photos go
        // to internal filesDir.
        outputDirectory = if (mediaDir != null && mediaDir.exists())
            mediaDir
        else
            appContext.filesDir

        requireView().findViewById<TextView>(R.id.lblHeader).text = "Capture Signed Form"
        requireView().findViewById<TextView>(R.id.lblDesc).text = "Ensure you are taking clear photo of original signed document."

        // Each new view starts on the back camera.
        lensFacing = CameraSelector.LENS_FACING_BACK

        if (allPermissionsGranted()) {
            requireView().findViewById<PreviewView>(R.id.previewFinder).post(PreviewSetupTask(this))
        } else {
            requestPermissions(PERMISSIONS, 101)
        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * If the context is null, let yields null, which never equals PERMISSION_GRANTED, so the check
     * counts as not granted.
     */
    private fun allPermissionsGranted() = PERMISSIONS.all {
        context?.let { context ->
            ContextCompat.checkSelfPermission(context, it)
        } == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This removes the cameraPreviewFragment view from the root and attaches a new
     * CaptureClickListener to the capture button. PreviewSetupTask calls it, and so does every
     * configuration change.
     */
    fun setupCaptureUi() {
        cameraContainer.removeView(requireView().findViewById(R.id.cameraPreviewFragment))
        requireView().findViewById<ImageButton>(R.id.capture).setOnClickListener(CaptureClickListener(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        setupCaptureUi()
    }
}
