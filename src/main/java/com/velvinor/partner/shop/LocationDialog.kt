package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.shop.databinding.LocationPermissionAlertBinding

class LocationDialog(
    val onManualButtonClick: () -> Unit,
    val onPermissionClick: () -> Unit
) : DialogFragment(R.layout.location_permission_alert) {

    private val binding by viewBinding(LocationPermissionAlertBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button runs its callback first and then dismisses the dialog.
        binding.btEnterManually.setOnClickListener {
            onManualButtonClick()
            dismiss()
        }
        binding.btGrantPermission.setOnClickListener {
            onPermissionClick()
            dismiss()
        }
        // Back presses and outside taps cannot close the dialog, so it only closes through one of
        // the two buttons.
        isCancelable = false
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onManualButtonClick: () -> Unit,
            onPermissionClick: () -> Unit
        ) {
            // Added under the tag "LOCATION_DIALOG", so findFragmentByTag can find it.
            LocationDialog(
                onManualButtonClick,
                onPermissionClick
            ).show(fragmentManager, "LOCATION_DIALOG")
        }
    }
}
