/*
 * Receives the location permission result. When permission is granted, it runs
 * searchAddressLocationPermissionGranted in a coroutine on the fragment's lifecycleScope, so the
 * work is cancelled along with the fragment's lifecycle. When permission is denied, it hides the
 * progress bar and shows LocationDialog on the child fragment manager, passing the rationale and
 * denied handlers as method references.
 */
package com.velvinor.partner.shop

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchAddressFragmentPermissionCallback(
        private val fragment: SearchAddressFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.lifecycleScope.launch {
                fragment.searchAddressLocationPermissionGranted()
            }
        } else {
            fragment.binding.progressBar.isGone = true
            LocationDialog.show(
                    fragment.childFragmentManager,
                    fragment::showLocationDialogRationale,
                    fragment::showLocationDialogDenied
            )
        }
    }
}
