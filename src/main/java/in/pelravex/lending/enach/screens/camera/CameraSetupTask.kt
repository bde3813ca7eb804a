/*
 * Builds and binds the CameraX preview and still-capture use cases to the camera fragment once the
 * camera provider is ready. PreviewSetupTask registers it as a listener on the provider future and
 * passes it the chosen aspect ratio, display rotation and lens selector. Every result is written
 * into the fragment's public fields, where the capture listener and the lifecycle code read it.
 */
package `in`.pelravex.lending.enach.screens.camera

import android.util.Log
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView

import com.google.common.util.concurrent.ListenableFuture
import com.ocd.salesbee.R

class CameraSetupTask(private val fragment: PelraVexCameraFragment,
                      private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
                      private val aspectRatio: Int, private val rotation: Int,
                      private val cameraSelector: CameraSelector): Runnable
{
    override fun run() {
        // This task runs as a listener on this same future, so get() returns the finished provider
        // without blocking.
        fragment.cameraProvider = cameraProviderFuture.get()

        // Preview
        fragment.preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build().apply {
                // requireView() throws if the fragment's view is gone, so this task must run while
                // the view exists.
                setSurfaceProvider(fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).surfaceProvider)
            }

        // ImageCapture
        fragment.imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()

        // Any use cases left bound from an earlier setup are cleared first, so the new preview and
        // capture pair can be bound to the fragment.
        fragment.cameraProvider?.unbindAll()

        try {
            // If binding throws, camera is left unset, the failure is logged and the user is told.
            fragment.camera = fragment.cameraProvider?.bindToLifecycle(
                fragment, cameraSelector, fragment.preview, fragment.imageCapture)

        } catch (exc: Exception) {
            // Binding failures are logged and shown to the user
            Log.e("CameraSetupTask", "Use case binding failed", exc)
            // requireContext() here also needs the fragment to be attached when the failure
            // happens.
            Toast.makeText(fragment.requireContext(), "Unable to start camera", Toast.LENGTH_LONG).show()
        }
    }
}
