/*
 * Loads images from content URIs into bitmaps and writes downscaled, upright JPEG copies of them.
 * storeImageCompressed calls decodeBitmap once to read only the dimensions, picks a power-of-two
 * sample size, then decodes the pixels. It then rotates the bitmap by the angle found in
 * MediaStore or EXIF and compresses it to the target file. generateBitmap is a separate route that
 * loads through Coil.
 */
package com.velvinor.partner.image_picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageFileUtils {
    /**
     * Callers use the same options object for both bounds-only and full decodes; with
     * inJustDecodeBounds set, this fills outWidth and outHeight and returns null.
     */
    fun decodeBitmap(
        context: Context,
        sourceUri: Uri,
        options: BitmapFactory.Options
    ): Bitmap? {
        return try {
            val fileDescriptor = context.contentResolver.openAssetFileDescriptor(sourceUri, "r")
                ?: throw IllegalStateException("Failed to open FileDescriptor for source uri. (OutputStream == null)")

            fileDescriptor.use {
                BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
            }
        } catch (oom: OutOfMemoryError) {
            // Retry with a coarser sample size until the bitmap fits in memory
            options.inSampleSize *= 2
            // The doubled inSampleSize is written into the caller's options, so it stays raised
            // after return; for example, 4 becomes 8, quartering the pixel count.
            decodeBitmap(context, sourceUri, options)
        } catch (ex: IOException) {
            throw IllegalStateException("Could not read bitmap from uri.", ex)
        }
    }

    suspend fun generateBitmap(data: Uri, context: Context): Bitmap? {
        // A new ImageLoader is built per call; allowHardware(false) keeps the result a software
        // bitmap whose pixels can be read.
        val imageLoader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(data)
            .allowHardware(false)
            .build()

        // Success assumes a BitmapDrawable; an error result gives null, not an exception.
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> (result.drawable as BitmapDrawable).bitmap
            is ErrorResult -> null
        }
    }

    suspend fun storeImageCompressed(context: Context, sourceUri: Uri, targetFile: File) {
        withContext(Dispatchers.IO) {
            // Sampling never shrinks a side below these limits, and smaller sources are kept at
            // their own size.
            var targetWidth = 720
            var targetHeight = 720
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            decodeBitmap(context, sourceUri, options)

            var imageRotation = 0
            options.run {
                var inSampleSize = 1
                if (outHeight > targetHeight || outWidth > targetWidth) {
                    val halfHeight: Int = outHeight / 2
                    val halfWidth: Int = outWidth / 2
                    // For example, 4000x3000 gives halves 2000 and 1500, which pass at samples 1
                    // and 2 but fail at 4 (375 < 720). The sample is therefore 4, and the decode
                    // is about 1000x750.
                    while ((halfHeight / inSampleSize) >= targetHeight && (halfWidth / inSampleSize) >= targetWidth) {
                        inSampleSize *= 2
                    }
                }
                // The local shadows the options field inside run, so this assignment is what
                // reaches BitmapFactory.
                this.inSampleSize = inSampleSize

                inJustDecodeBounds = false
                var bitmap = decodeBitmap(context, sourceUri, options)
                    ?: throw NullPointerException(
                        "Could not decode Bitmap."
                    )

                //Rotation applying
                try {
                    val cols =
                        arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
                    val cursor = context.contentResolver.query(sourceUri, cols, null, null, null)

                    cursor?.use {
                        if (cursor.moveToFirst()) {
                            val orientationColumnIndex =
                                cursor.getColumnIndex(cols[0])
                            // Without an orientation column, the angle comes from the stream's
                            // EXIF data; a failed query leaves it at 0.
                            if (orientationColumnIndex != -1) {
                                imageRotation = cursor.getInt(orientationColumnIndex)
                            } else {
                                context.contentResolver.openInputStream(
                                    sourceUri
                                )?.use {
                                    val exifInterface = ExifInterface(it)
                                    imageRotation = exifInterface.rotationDegrees
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    //Exception wont be handled.
                }

                if (imageRotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(imageRotation.toFloat())
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                }

                // The bitmap is recycled after writing, so it must not be used past this block.
                FileOutputStream(targetFile).use { outStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                }
                bitmap.recycle()
            }
        }
    }
}
