/*
 * Acts on the fine-location permission result only when it is granted; a denial does nothing here.
 */
package com.velvinor.partner.boarding

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AddressFragmentPermissionResultCallback(private val fragment : AddressFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(hasPermission: Boolean) {
        if (hasPermission) {
            // The fragment's lifecycle scope cancels this work if the fragment is destroyed.
            fragment.lifecycleScope.launch {
                fragment.locationPermissionGranted()
            }
        }
    }

}
