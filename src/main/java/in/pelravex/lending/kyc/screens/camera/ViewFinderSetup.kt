/*
 * Runs as a Runnable posted onto the preview view, so the display and the layout bounds are ready.
 * It records the preview's display id and wires the capture button. It then derives an aspect
 * ratio and rotation from the full display metrics and builds a selector for the fragment's
 * lensFacing. CameraBinder is scheduled to run on the main thread once the camera provider is
 * ready. Finally, the viewfinder window's bounds are stored as viewFinderRect and handed to the
 * BackgroundViewFinder overlay.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.graphics.Rect
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.camerautils.BackgroundViewFinder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ViewFinderSetup(fragment: PelraVexCameraFragment) : Runnable {
  private val fragment = fragment
  override fun run() {
    fragment.displayId = fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).display.displayId
    fragment.setupCaptureButton()

    // getRealMetrics gives the full display size, including the system bars.
    val metrics = DisplayMetrics().also { fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).display.getRealMetrics(it) }
    val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
    val rotation = fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).display.rotation

    val cameraSelector = CameraSelector.Builder().requireLensFacing(fragment.lensFacing).build()

    val cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext())
    cameraProviderFuture.addListener(
      CameraBinder(fragment, cameraProviderFuture, screenAspectRatio, rotation, cameraSelector), ContextCompat.getMainExecutor(fragment.requireContext())
    )

    // These bounds are relative to the window's parent and are valid only after layout; the !!
    // below throws if the window view is missing.
    val left = fragment.requireView().findViewById<FrameLayout?>(R.id.viewFinderWindow)?.left
    val top = fragment.requireView().findViewById<FrameLayout?>(R.id.viewFinderWindow)?.top
    val right = fragment.requireView().findViewById<FrameLayout?>(R.id.viewFinderWindow)?.right
    val bottom = fragment.requireView().findViewById<FrameLayout?>(R.id.viewFinderWindow)?.bottom

    fragment.viewFinderRect = Rect(left!!, top!!, right!!, bottom!!)
    fragment.requireView().findViewById<BackgroundViewFinder>(R.id.backgroundViewFinder).setViewFinderRect(fragment.viewFinderRect)
  }

  // Picks the preview ratio (4:3 or 16:9) closest to the screen's ratio
  private fun aspectRatio(width: Int, height: Int): Int {
    // Example: 1080x2400 gives 2.22, which is 0.89 from 4:3 and 0.44 from 16:9, so 16:9 is chosen;
    // 1200x1600 gives exactly 4:3. Orientation does not matter, and a tie goes to 4:3.
    val previewRatio = max(width, height).toDouble() / min(width, height)
    if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
      return AspectRatio.RATIO_4_3
    }
    return AspectRatio.RATIO_16_9
  }
}
