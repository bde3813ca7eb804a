/*
 * Wraps the URI chosen in the picker and copies that image into app-private storage.
 */
package com.velvinor.partner.image_picker

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

data class PickImageResult(val imageUri: Uri?) {
    /** False when the picker returned no image. */
    fun isValid(): Boolean = imageUri != null

    /**
     * Runs only when collected. It replaces any same-named file under files/images with a
     * compressed copy and emits that file's URI once; a null URI throws instead.
     */
    fun store(context: Context, targetImageName: String) : Flow<Uri> = flow {
        if (imageUri == null) {
            throw IllegalArgumentException("Unable to store null image uri.")
        }

        val directory = File(context.filesDir.path + File.separator + "images")
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val newFile = File(directory, targetImageName)
        if (newFile.exists()) {
            newFile.delete()
        }

        newFile.createNewFile()

        ImageFileUtils.storeImageCompressed(context, imageUri, newFile)
        emit(Uri.fromFile(newFile))
    }
}
