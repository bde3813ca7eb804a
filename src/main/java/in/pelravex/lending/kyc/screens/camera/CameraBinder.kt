/*
 * Runs once the ProcessCameraProvider future completes, on the main executor that ViewFinderSetup
 * passes in. It builds a preview and an image-capture use case with the same aspect ratio and
 * rotation, and stores them and the provider on the fragment. It then clears any earlier bindings
 * and binds both use cases to the fragment's lifecycle. A binding failure is logged and shown as a
 * toast, and the fragment's camera field is left unset.
 */
package `in`.pelravex.lending.kyc.screens.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.ocd.salesbee.R

class CameraBinder(
  fragment: PelraVexCameraFragment,
  cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
  aspectRatio: Int,
  rotation: Int,
  cameraSelector: CameraSelector
  ): Runnable {
  private val fragment = fragment
  private val cameraProviderFuture = cameraProviderFuture
  private val aspectRatio = aspectRatio
  private val rotation = rotation
  private val cameraSelector = cameraSelector
  override fun run() {
    // The listener runs only after the future has finished, so get() returns at once; if the
    // provider failed, get() throws here, outside the try below.
    fragment.cameraProvider = cameraProviderFuture.get()
    fragment.preview = Preview.Builder().setTargetAspectRatio(
      aspectRatio
    ).setTargetRotation(rotation).build().also {
      // Routes preview frames onto the on-screen PreviewView.
      it.setSurfaceProvider(fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).getSurfaceProvider())
    }
    fragment.imageCapture = ImageCapture.Builder()
      .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(
      aspectRatio
    ).setTargetRotation(rotation).build()

    // Clears earlier bindings so binding again, for example after a second ViewFinderSetup run,
    // does not clash with use cases that are already bound.
    fragment.cameraProvider?.unbindAll()
    try {
      // Binding fails with an exception when no camera matches the selector's lens facing, so that
      // case ends in the catch below.
      fragment.camera = fragment.cameraProvider?.bindToLifecycle(
        fragment as LifecycleOwner,
        cameraSelector,
        fragment.preview,
        fragment.imageCapture
      )
    } catch (exc: Exception) {
      Log.e("CameraBinder", "Camera use case binding failed", exc)
      Toast.makeText(fragment.requireContext(), "Camera unavailable", Toast.LENGTH_LONG).show()
    }
  }
}
