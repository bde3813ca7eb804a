/*
 * Builds a chooser offering every gallery app that can pick an image and, when camera permission
 * is granted, every camera app. It then turns the activity result into a PickImageResult.
 * createIntent prepares a cache file for the camera and records its URI in cameraImageUri.
 * parseResult falls back to that URI when the result carries no data, so both calls must happen on
 * the same instance.
 */
package com.velvinor.partner.image_picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.ocd.salesbee.R
import java.io.File

class PickImageContract : ActivityResultContract<Unit, PickImageResult?>() {
    /**
     * Null until createIntent runs with camera permission; the camera writes to this URI instead
     * of returning one.
     */
    var cameraImageUri: Uri? = null

    /**
     * Adds one copy of the intent per resolving package, so each app appears as its own chooser
     * entry.
     */
    fun addIntentsToList(context: Context, list: MutableList<Intent>, intent: Intent) {
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            val targetIntent = Intent(intent)
            targetIntent.setPackage(packageName)
            list.add(targetIntent)
        }
    }

    override fun createIntent(context: Context, targetImageName: Unit): Intent {
        val intentList: MutableList<Intent> = ArrayList()
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        addIntentsToList(context, intentList, pickIntent)

        val isCameraPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (isCameraPermissionGranted) {
            // Must match a FileProvider authority that covers the cache images folder, or
            // getUriForFile throws.
            val authority = context.packageName + ".provider"

            val imagePath = File(context.cacheDir.path + File.separator + "images")
            if (!imagePath.exists()) {
                imagePath.mkdirs()
            }

            // The fixed name is deleted and recreated on each call, so a new capture replaces the
            // earlier one.
            val newFile = File(imagePath, "temporary_image.jpg")
            if (newFile.exists()) {
                newFile.delete()
            }

            newFile.createNewFile()
            val uri = FileProvider.getUriForFile(context, authority, newFile)
            cameraImageUri = uri

            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri!!)

            addIntentsToList(context, intentList, captureIntent)
        }

        //the last intent becomes the chooser's main intent, the rest are offered as initial intents
        val chooserIntent = Intent.createChooser(
            intentList.removeAt(intentList.size - 1),
            context.getString(R.string.image_chooser_title)
        )
        return chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PickImageResult? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        return PickImageResult(imageUri = intent?.data ?: cameraImageUri)
    }
}
