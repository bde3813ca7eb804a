/*
 * Runs once previewFinder is laid out and sets up everything that needs the real display and view
 * bounds. It records the display id, installs the capture UI, and picks the aspect ratio, rotation
 * and lens selector. It then has CameraSetupTask run on the main thread once the camera provider
 * is ready. Finally it copies the viewfinder window's bounds into the fragment and hands them to
 * the background overlay.
 */
package `in`.pelravex.lending.enach.screens.camera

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

class PreviewSetupTask(private val fragment: PelraVexCameraFragment): Runnable {
    override fun run() {

        // Get screen metrics used to setup camera for full screen resolution
        fragment.displayId = fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).display.displayId

        // Called here so the capture button is wired at the same point the camera setup begins.
        fragment.setupCaptureUi()

        val metrics = DisplayMetrics().also { fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).display.getRealMetrics(it) }

        // Pick the preview aspect ratio closest to the screen's
        val previewRatio = max(metrics.widthPixels, metrics.heightPixels).toDouble() / min(metrics.widthPixels, metrics.heightPixels)
        // The ratio is long side over short side. For 2400x1080 it is 2.22, which is 0.44 from
        // 16:9 and 0.89 from 4:3, so 16:9 is chosen. For 1280x960 it is exactly 1.33, giving 4:3,
        // and ties also go to 4:3.
        val screenAspectRatio = if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0))
            AspectRatio.RATIO_4_3
        else
            AspectRatio.RATIO_16_9
        val rotation = fragment.requireView().findViewById<PreviewView>(R.id.previewFinder).display.rotation

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(fragment.lensFacing).build()

        // CameraProvider
        val cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext())

        // The main executor runs CameraSetupTask on the UI thread, which binding and its failure
        // toast need.
        cameraProviderFuture.addListener(
            CameraSetupTask( fragment, cameraProviderFuture, screenAspectRatio, rotation, cameraSelector),
            ContextCompat.getMainExecutor(fragment.requireContext())
        )

        // left, top, right and bottom are relative to viewFinderWindow's parent. The same rect is
        // later used to crop saved photos.
        fragment.viewFinderRect = Rect(fragment.requireView().findViewById<FrameLayout>(R.id.viewFinderWindow).left,
            fragment.requireView().findViewById<FrameLayout>(R.id.viewFinderWindow).top, fragment.requireView().findViewById<FrameLayout>(R.id.viewFinderWindow).right, fragment.requireView().findViewById<FrameLayout>(R.id.viewFinderWindow).bottom)

        fragment.requireView().findViewById<BackgroundViewFinder>(R.id.backgroundViewFinder)
            .setViewFinderRect(fragment.viewFinderRect)
    }
}
