/*
 * Post-processes a photo after CameraX has written it. The callback runs on the fragment's
 * single-thread camera executor, so UI changes go through runOnUiThread. The file is decoded to a
 * bitmap, cropped to the on-screen viewfinder window, and written back over the same file at JPEG
 * quality 100. It is then scanned with MediaScannerConnection, and MediaScanListener takes over.
 * Decode failures are tracked and shown as a toast, and any failure enables the capture button
 * again.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.net.toFile
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.cropImage
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

class PictureSaveCallback(fragment: PelraVexCameraFragment, outputFile: File) : ImageCapture.OnImageSavedCallback {
  private val fragment = fragment
  private val outputFile = outputFile
  override fun onImageSaved(output: ImageCapture.OutputFileResults) {

    // Falls back to a file URI for outputFile when CameraX reports no URI.
    val savedUri = output.savedUri ?: Uri.fromFile(outputFile)
    // If the fragment has been detached, the result is dropped without a message.
    val context = fragment.context ?: return
    var bitmap: Bitmap? = null
    try {
      bitmap = when {
        // Below API 28 the deprecated MediaStore loader is used; from API 28 on, ImageDecoder
        // decodes to an immutable bitmap, and copy() gives a mutable RGBA_F16 one.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> @Suppress("DEPRECATION") MediaStore.Images.Media.getBitmap(context.contentResolver, savedUri)
        else -> {
          val source = ImageDecoder.createSource(context.contentResolver, savedUri)
          ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.RGBA_F16, true)
        }
      }
    } catch (e: Exception) {
      // Every decode failure is tracked; IO, file-not-found and illegal-argument errors become a
      // null bitmap, and any other exception is rethrown.
      val map = JSONObject()
      map.put("reason", e.toString())
      map.put("screen", PelraVexCameraFragment.TAG)
      trackEvent("Middleware error", context, map)
      when (e) {
        is IOException,
        is FileNotFoundException,
        is IllegalArgumentException -> null
        else -> throw e
      }
    }
    if (bitmap == null) {
      fragment.activity?.runOnUiThread {
        fragment.view?.findViewById<ImageButton>(R.id.capture)?.isEnabled = true
        fragment.showToast(context.getString(R.string.capture_image_failed))
      }
      return
    }
    // The crop needs the preview's size, and processing stops quietly if the view is gone.
    val previewView = fragment.view?.findViewById<PreviewView>(R.id.previewFinder) ?: return
    // cropImage receives the preview's pixel size together with viewFinderRect, both in view
    // coordinates.
    bitmap = bitmap.cropImage(Size(previewView.width, previewView.height), fragment.viewFinderRect)
    try {
      // Overwrites the original capture with the cropped image; use() closes the stream even if
      // compress fails.
      FileOutputStream(outputFile).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
      }
    } catch (e: IOException) {
      fragment.activity?.runOnUiThread {
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        fragment.view?.findViewById<ImageButton>(R.id.capture)?.isEnabled = true
      }
      e.printStackTrace()
      return
    }
    // The work above can outlast the fragment, and requireContext below would throw once the
    // fragment is detached.
    if (!fragment.isAdded) {
      return
    }
    // The MIME type comes from the file extension, so ".jpg" maps to "image/jpeg".
    MediaScannerConnection.scanFile(fragment.requireContext(), arrayOf(savedUri.toString()),
      arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(savedUri.toFile().extension)),
      MediaScanListener(fragment, outputFile))
  }

  /**
   * Restores the UI so the user can try the capture again.
   */
  override fun onError(exc: ImageCaptureException) {
    fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    fragment.view?.findViewById<ImageButton>(R.id.capture)?.isEnabled = true
  }
}
