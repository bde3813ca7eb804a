/*
 * Finishes the capture flow once the media scanner has handled the saved photo. It hides the
 * progress bar and navigates onward with the camera side, the document data, the photo's absolute
 * path and the document type. The path and URI that the scanner reports are ignored, and the known
 * photoFile path is used.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.utils.navigateTo
import java.io.File
import kotlinx.coroutines.launch

class MediaScanListener(fragment: PelraVexCameraFragment, photoFile: File): MediaScannerConnection.OnScanCompletedListener {
  private val photoFile = photoFile
  private val fragment = fragment
  override fun onScanCompleted(path: String?, uri: Uri?) {
    val srcFile = photoFile.absolutePath
    // The scanner callback arrives off the main thread, and lifecycleScope runs this block on the
    // main thread; the block is cancelled if the fragment's lifecycle is destroyed.
    fragment.lifecycleScope.launch {
      val sourcePath = srcFile
      fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
      // The direction arguments keep their order: side, document data, saved file path, document
      // type.
      val reviewDirections = PelraVexCameraFragmentDirections(
          fragment.navArgs.cameraSide,
          fragment.navArgs.docData,
          sourcePath,
          fragment.navArgs.documentType)
      fragment.navigateTo(reviewDirections)
    }
  }
}
