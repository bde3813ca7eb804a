package `in`.torvenor.sdk.kyc.mlkit

import android.content.Context
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import `in`.torvenor.sdk.kyc.callback.TorvenorCallbacks

/**
 * Finds faces in each analysis frame and hands them, on the main thread, to the screen registered
 * as TorvenorCallbacks' face listener. Frames that arrive after stop() are only closed.
 */
class FaceDetectorProcessor(context: Context, options: FaceDetectorOptions) : VisionImageProcessor {

    private val detector = FaceDetection.getClient(options)
    private val executor = ContextCompat.getMainExecutor(context)
    private var isShutdown = false

    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        val mediaImage = image.image
        if (isShutdown || mediaImage == null) {
            image.close()
            return
        }
        detector.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener(executor) { faces ->
                if (!isShutdown) TorvenorCallbacks.getInstance().torvenorFaceListener?.faceDetected(faces)
                graphicOverlay.postInvalidate()
            }
            .addOnFailureListener(executor) { e -> Log.e("Torvenor", "Face detection failed", e) }
            .addOnCompleteListener(executor) { image.close() }
    }

    override fun stop() {
        isShutdown = true
        detector.close()
    }
}
