/*
 * Sets up a CameraX session for one lens, optionally feeds its analysis frames to a face detector
 * that draws onto a GraphicOverlay, and saves still photos. The constructor copies settings out of
 * a Builder, and binding use cases to a lifecycle is left to the CameraListener the host supplies.
 * startCamera rebuilds the preview, processor, capture and analysis use cases and passes them to
 * the listener to bind. takePhoto relies on the imageCapture that startCamera created and does
 * nothing with the camera until that exists. A finished shot is rewritten and downsampled into
 * cache/images, and its Uri goes back through the listener.
 */
package `in`.torvenor.sdk.kyc.mlkit

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.common.MlKitException
import com.ocd.salesbee.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Wires CameraX preview, image analysis and still capture for the lens in cameraId, and sends
 * analysis frames to a face detector or to none, depending on detectionType.
 */
@Suppress("DEPRECATION")
class TorvenorCameraXHelper(builder: Builder) {

    /**
     * The !! on context, cameraId and graphicOverlay make construction throw NullPointerException
     * when the Builder lacks them; the other fields may stay null and are checked or forced later.
     */
    private var context = builder.context!!
    var cameraSelector: CameraSelector? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    var imageProcessor: VisionImageProcessor? = null
    /**
     * Set true on each startCamera so the first analysis frame after a rebind tells the overlay
     * the frame size; the analyzer clears it.
     */
    private var needUpdateGraphicOverlayImageSourceInfo = false
    /**
     * A CameraSelector lens-facing constant, used for requireLensFacing and compared with
     * LENS_FACING_FRONT to decide mirroring.
     */
    private var cameraId = builder.cameraId!!
    private var graphicOverlay = builder.graphicOverlay!!
    private var previewView = builder.previewView
    private var detectionType = builder.detectionType
    private var classificationMode = builder.classificationMode
    private var cameraProvider = builder.cameraProvider
    private var cameraListener = builder.cameraListener
    private var imageCapture: ImageCapture? = null


    data class Builder(
        var context: Context? = null,
        var detectionType: String? = null,
        var cameraId: Int? = null,
        var graphicOverlay: GraphicOverlay? = null,
        var previewView: PreviewView? = null,
        var landmark: Int? = null,
        var contourMode: Int? = null,
        var classificationMode: Int? = null,
        var performanceMode: Int? = null,
        var cameraProvider: ProcessCameraProvider? = null,
        var mActivity: AppCompatActivity? = null,
        var cameraListener: CameraListener? = null,
        var isCameraLivePort: Boolean? = null
    )

    init {
        /**
         * Stores the live-viewport flag under the given preference key, passing it through even
         * when it is null.
         */
        PreferenceUtils.setCameraLiveViewportEnabled(
            context,
            builder.isCameraLivePort,
            R.string.pref_key_camera_live_viewport
        )
    }

    fun startCamera() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(cameraId).build()
        if (cameraProvider != null) {
            // Repeated calls unbind the earlier preview before a new one replaces it, so only one
            // preview from this helper is bound at a time.
            if (previewUseCase != null) {
                cameraProvider!!.unbind(previewUseCase)
            }

            previewUseCase = Preview.Builder().build()
            previewUseCase!!.setSurfaceProvider(previewView!!.surfaceProvider)
            try {
                // The listener does the actual binding; any failure is rethrown as a Throwable
                // carrying only the message.
                cameraListener!!.bindToLifecyclePreview(
                    cameraProvider!!,
                    cameraSelector!!,
                    previewUseCase!!
                )
            } catch (ex: Exception) {
                throw Throwable(ex.localizedMessage)
            }
        }


        // Tears down the previous analysis, processor and capture before building new ones, so a
        // second call does not leave old use cases bound.
        if (cameraProvider != null) {
            if (analysisUseCase != null) {
                cameraProvider!!.unbind(analysisUseCase)
            }
            if (imageProcessor != null) {
                imageProcessor!!.stop()
            }
            if (imageCapture != null) {
                cameraProvider!!.unbind(imageCapture)
            }

            try {
                // A null or unknown detectionType is caught below and returns early, leaving only
                // the preview bound.
                imageProcessor = when (detectionType) {
                    "NOT_REQUIRED" -> {
                        // The processor stays null here, and the analyzer closes each frame itself
                        // instead.
                        Log.e("Torvenor", "Not_Required")
                        null
                    }
                    "Face_Detection" -> {
                        // The options come from preferences and the classificationMode given in
                        // the Builder.
                        val faceDetectorOptions = PreferenceUtils.getFaceDetectorOptionsForLivePreview(
                            context,
                            classificationMode
                        )
                        FaceDetectorProcessor(context, faceDetectorOptions)
                    }
                    else -> throw IllegalStateException("Invalid model name")
                }
            } catch (e: Exception) {
                Log.e("Torvenor", "Can not create image processor: " + detectionType, e)
                return
            }


            val builder = ImageCapture.Builder()
            // Favours capture speed over image quality.
            builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            imageCapture = builder.build()

            val analysisBuilder: ImageAnalysis.Builder = ImageAnalysis.Builder()
            val targetAnalysisSize = PreferenceUtils.getCameraXTargetAnalysisSize(context)
            // Without a stored size, CameraX picks its own analysis resolution.
            if (targetAnalysisSize != null) {
                analysisBuilder.setTargetResolution(targetAnalysisSize)
            }
            analysisUseCase = analysisBuilder.build()

            needUpdateGraphicOverlayImageSourceInfo = true
            analysisUseCase!!.setAnalyzer(
                ContextCompat.getMainExecutor(context),
                ImageAnalysis.Analyzer { imageProxy: ImageProxy ->
                    if (needUpdateGraphicOverlayImageSourceInfo) {
                        // Front-lens frames are mirrored so overlay graphics line up with the
                        // preview.
                        val isImageFlipped = cameraId == CameraSelector.LENS_FACING_FRONT
                        val rotationDegrees: Int =
                            imageProxy.imageInfo.rotationDegrees
                        // Width and height are swapped for rotated frames: a 640x480 frame at 90
                        // or 270 degrees gives the overlay 480 wide and 640 high, while 0 or 180
                        // keeps 640x480.
                        if (rotationDegrees == 0 || rotationDegrees == 180) {
                            graphicOverlay.setImageSourceInfo(imageProxy.width, imageProxy.height, isImageFlipped)
                        } else {
                            graphicOverlay.setImageSourceInfo(imageProxy.height, imageProxy.width, isImageFlipped)
                        }
                        needUpdateGraphicOverlayImageSourceInfo = false
                    }
                    try {
                        // No processor is used when detection is not required
                        if ("NOT_REQUIRED" != detectionType) {
                            imageProcessor!!.processImageProxy(imageProxy, graphicOverlay)
                        } else {
                            // ImageAnalysis delivers no further frames until each ImageProxy is
                            // closed, so the frame is closed here when no detector consumes it.
                            imageProxy.close()
                        }
                    } catch (e: MlKitException) {
                        // Only MlKitException is caught and reported; other exceptions from
                        // processing leave the analyzer, which runs on the main thread.
                        cameraListener!!.onCameraError(e.localizedMessage)
                    }
                })

            // Capture and analysis are bound in one call, using the same selector as the preview.
            cameraListener!!.bindToLifecycleAnalysis(
                cameraProvider!!,
                cameraSelector!!,
                imageCapture!!,
                analysisUseCase!!
            )

        }
    }

    fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case

        val outputFile = this.createOutputFile(context)
        // A failed temp file is reported before any capture is attempted.
        if (outputFile == null) {
            cameraListener?.onCameraError("Could not create output file")
            return
        }
        // If startCamera has not yet built a capture use case, the file is created but nothing is
        // taken.
        imageCapture?.let { imageCapture ->

            val metadata = ImageCapture.Metadata().apply {
                // Mirror image when using the front camera
                isReversedHorizontal = cameraId == CameraSelector.LENS_FACING_FRONT
            }
            val outputOptions = ImageCapture.OutputFileOptions
                .Builder(outputFile!!)
                .setMetadata(metadata)
                .build()

            // Set up image capture listener, which is triggered after photo has
            // been taken
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {

                    // On failure the error is logged and forwarded; the empty temp file stays in
                    // the cache.
                    override fun onError(exc: ImageCaptureException) {
                        Log.e("Torvenor", "Photo capture failed: ${exc.message}", exc)
                        cameraListener!!.onCameraError(exc.message)
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Preview and analysis are unbound after a shot, stopping frames to the
                        // detector, while imageCapture stays bound.
                        cameraProvider!!.unbind(previewUseCase, analysisUseCase)

                        // Overwrite the captured file with the current preview frame
                        val bitmap = previewView?.getBitmap()!!
                        var out: FileOutputStream? = null
                        try {
                            out = FileOutputStream(outputFile)
                            // JPEG at quality 100; an IOException is only printed, and the copy
                            // step below still runs.
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                out
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            try {
                                out?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                        // Store a downsampled copy under cache/images and report that file
                        val storagePath = File(context.getCacheDir(), "images")
                        // The copy keeps the temp file's name inside cache/images, and mkdirs
                        // creates that folder when it is missing.
                        val copyFile = File(storagePath.path, outputFile!!.name)
                        copyFile.parentFile.mkdirs()
                        val copyOut = FileOutputStream(copyFile.path)
                        try {
                            // The rewritten file is decoded through CaptureUtility with 612 and
                            // 816, then stored at JPEG quality 80; the finally block closes the
                            // stream even if decoding throws, and the exception then propagates.
                            val lastThumbnail: Bitmap =
                                CaptureUtility.getInstance().decodeSampledBitmapFromFile(
                                    outputFile,
                                    612, 816
                                )
                            lastThumbnail.compress(Bitmap.CompressFormat.JPEG, 80, copyOut)
                        } finally {
                            copyOut.flush()
                            copyOut.close()
                        }

                        // The Uri given to the listener is the smaller copy, not the temp file.
                        cameraListener!!.onImageCaptured(Uri.fromFile(copyFile))
                    }

                }
            )

        }
    }

    /**
     * Returns a new empty file in the cache dir, named like JPEG_20240101_120000_<random>.JPEG.
     * It returns null if the file can't be created.
     */
    private fun createOutputFile(context: Context): File? {
        val dateFormat = "yyyyMMdd_HHmmss"
        // Formats the current time in the default locale, and createTempFile adds digits so two
        // shots in the same second still get different names.
        val timeStamp = SimpleDateFormat(dateFormat).format(Date())
        return try {
            File.createTempFile("JPEG_" + timeStamp + "_", ".JPEG", context.cacheDir)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Implemented by the host, which owns the lifecycle used for binding and receives errors and
     * the saved image.
     */
    interface CameraListener {

        /**
         * Called on every startCamera with a newly built Preview.
         */
        fun bindToLifecyclePreview(
            cameraProvider: ProcessCameraProvider,
            cameraSelector: CameraSelector,
            previewUseCase: Preview
        )

        /**
         * Receives the capture and analysis use cases together, bound after the preview.
         */
        fun bindToLifecycleAnalysis(
            cameraProvider: ProcessCameraProvider,
            cameraSelector: CameraSelector,
            imageCapture: ImageCapture,
            analysisUseCase: ImageAnalysis
        )

        /**
         * The message can be null, since it comes straight from exception messages.
         */
        fun onCameraError(errorMsg: String?)

        /**
         * Receives a file Uri for the downsampled copy under cache/images.
         */
        fun onImageCaptured(file: Uri)

    }

}
