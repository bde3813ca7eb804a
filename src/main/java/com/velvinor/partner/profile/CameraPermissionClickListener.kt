/*
 * Starts the camera permission request through the fragment's contract whenever the attached view
 * is clicked.
 */
package com.velvinor.partner.profile

import android.Manifest
import android.view.View

class CameraPermissionClickListener(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) =
        fragment.cameraPermissionContract.launch(Manifest.permission.CAMERA)
}
