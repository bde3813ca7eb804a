package `in`.pelravex.lending.enach.screens.camera

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.ProgressBar

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture

import com.ocd.salesbee.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each click disables the button so captures cannot overlap. It is re-enabled when no capture
 * use case is bound yet, or when the capture fails.
 */
class CaptureClickListener(val fragment: PelraVexCameraFragment): View.OnClickListener {
    override fun onClick(view: View) {
        // Get a stable reference of the modifiable image capture use case
        view.isEnabled = false
        fragment.imageCapture?.let { imageCapture ->

            val progressBar = fragment.view?.findViewById<ProgressBar>(R.id.progressBar)
            progressBar?.visibility = View.VISIBLE
            // Create output file to hold the image
            val photo = File(
                fragment.outputDirectory,
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
                ).format(System.currentTimeMillis()) + ".jpg")

            // Setup image capture metadata
            val metadata = ImageCapture.Metadata().apply {

                // Mirror image when using the front camera
                isReversedHorizontal = fragment.lensFacing == CameraSelector.LENS_FACING_FRONT
            }

            // Create output options object which contains file + metadata
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photo)
                .setMetadata(metadata)
                .build()


            // The saved or error callback runs on cameraExecutor, not on the main thread.
            imageCapture.takePicture(
                outputOptions,
                fragment.cameraExecutor,
                CaptureImageSavedCallback(photo, this))

            // We can only change the foreground Drawable using API level 23+ API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                // Display flash animation to indicate that photo was captured
                fragment.cameraContainer.postDelayed({
                    // After 100 ms the container flashes white, and the next posted message clears
                    // it again.
                    fragment.cameraContainer.foreground = ColorDrawable(Color.WHITE)
                    fragment.cameraContainer.post { fragment.cameraContainer.foreground = null }
                }, 100L)
            }
        } ?: let {
            view.isEnabled = true
        }
    }
}
