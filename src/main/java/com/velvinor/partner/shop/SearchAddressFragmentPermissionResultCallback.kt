/*
 * Requests fine location permission once the launched activity returns RESULT_OK. Any other result
 * code, such as a cancel, does nothing.
 */
package com.velvinor.partner.shop

import android.Manifest.permission
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class SearchAddressFragmentPermissionResultCallback(private val fragment: SearchAddressFragment) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(`t`: Any?) {
        // Throws ClassCastException if the result is not an ActivityResult.
        if ((`t` as ActivityResult).resultCode == Activity.RESULT_OK) {
            fragment.locationPermissionContract.launch(permission.ACCESS_FINE_LOCATION)
        }
    }
}
