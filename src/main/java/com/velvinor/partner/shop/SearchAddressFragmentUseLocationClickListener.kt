/*
 * On tap, shows the progress bar and switches the label to the detecting text. It then asks for
 * fine location permission if the app lacks it, or otherwise requests the last known location
 * through the fragment's view model.
 */
package com.velvinor.partner.shop

import android.Manifest.permission
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ocd.salesbee.R
import kotlinx.coroutines.launch

class SearchAddressFragmentUseLocationClickListener(
    private val fragment: SearchAddressFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.progressBar.isVisible = true
        fragment.binding.useLocationInstead.text =
            fragment.getString(R.string.detecting_location_title_label)
        // Checks whether this app process, or its caller, already holds the permission.
        if (fragment.requireActivity()
                .checkCallingOrSelfPermission(permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
        ) {
            fragment.locationPermissionContract.launch(permission.ACCESS_FINE_LOCATION)
        } else {
            // Runs in the fragment's lifecycleScope, so the call is cancelled if the fragment is
            // destroyed.
            fragment.lifecycleScope.launch { fragment.viewModel.getLastLocation() }
        }
    }
}
