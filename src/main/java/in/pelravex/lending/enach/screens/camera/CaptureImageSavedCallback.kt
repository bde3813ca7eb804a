/*
 * Handles the result of a photo started by CaptureClickListener and written to a file. On error it
 * hides the progress bar and re-enables the capture button. On success it decodes the saved image,
 * crops it against the preview size and the viewfinder rect, and overwrites the same file as a
 * JPEG. It then runs a media scan and navigates on with the file path. The callbacks arrive on the
 * fragment's camera executor, so each UI change is launched in lifecycleScope, which runs on the
 * main thread.
 */
package `in`.pelravex.lending.enach.screens.camera

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ProgressBar

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope

import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.cropImage
import `in`.pelravex.lending.hybrid.utils.navigateTo

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.launch

class CaptureImageSavedCallback(private val file: File, private val listener: CaptureClickListener):
    ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        // The progress bar is hidden and the capture button enabled again, so the user can retry.
        listener.fragment.lifecycleScope.launch {
            listener.fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.apply {
                visibility = View.GONE
            }
            listener.fragment.view?.findViewById<View>(R.id.capture)?.isEnabled = true
        }
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // If the result has no URI, a file URI for the file this callback was created with is used
        // instead.
        val savedUri = output.savedUri ?: Uri.fromFile(file)

        var image: Bitmap

        // ImageDecoder exists only from API 28, so older devices use the MediaStore decoder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            image = MediaStore.Images.Media.getBitmap(listener.fragment.requireContext().contentResolver, savedUri)
        } else {
            val source = ImageDecoder.createSource(listener.fragment.requireContext().contentResolver, savedUri)
            image = ImageDecoder.decodeBitmap(source)
            // The copy is a mutable bitmap in a float 16-bit-per-channel config, and it replaces
            // the decoded bitmap for the crop.
            image = image.copy(Bitmap.Config.RGBA_F16, true)
        }

        // If the fragment has no view, cropping, writing, scanning and navigation are all skipped.
        listener.fragment.view?.findViewById<PreviewView>(R.id.previewFinder)?.let {
            val viewSize = Size(it.width, it.height)
            // viewFinderRect was set by PreviewSetupTask from the viewFinderWindow bounds, and
            // viewSize is the preview's measured width and height.
            val bm = cropImage(image, viewSize, listener.fragment.viewFinderRect)

            try {
                // Opening the stream truncates the file, so the cropped image replaces the
                // original capture in place.
                val out = FileOutputStream(file)

                try {
                    bm.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        out
                    )

                    out.flush()
                } finally {
                    // The stream is closed in finally, so it is released even when compress or
                    // flush throws.
                    out.close()
                }

            } catch (e: IOException) {
                // If writing fails, the file may hold a partial image, so scanning and navigation
                // are skipped.
                e.printStackTrace()
                listener.fragment.lifecycleScope.launch {
                    listener.fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    listener.fragment.view?.findViewById<View>(R.id.capture)?.isEnabled = true
                }
                // This leaves only the let block, and since nothing follows it, onImageSaved ends
                // there.
                return@let
            }

            // toFile() accepts only file-scheme URIs. For a ".jpg" extension this lookup gives
            // "image/jpeg".
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(savedUri.toFile().extension)

            // If available on the device, display the file with MediaScanner
            if (listener.fragment.isAdded) {
                // Navigation happens only inside the scan-completion callback, so a fragment that
                // is no longer added neither scans nor navigates.
                MediaScannerConnection.scanFile(
                    listener.fragment.requireContext(),
                    arrayOf(savedUri.toString()),
                    arrayOf(mimeType)
                ) { _, _ ->

                    listener.fragment.lifecycleScope.launch {
                        val progressBar = listener.fragment.view?.findViewById<ProgressBar>(R.id.progressBar)
                        progressBar?.visibility = View.GONE
                        // The next destination receives the absolute path of the overwritten,
                        // cropped file.
                        listener.fragment.navigateTo(CameraDirections.SourceNavDestination(file.absolutePath))
                    }

                }
            }
        }
    }
}
