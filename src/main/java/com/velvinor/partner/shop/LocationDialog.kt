package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.shop.databinding.LocationPermissionAlertBinding

/**
 * The defaults give the no-argument constructor that the fragment manager re-creates the dialog
 * with; such a restored dialog holds no callbacks and gives way to the one its screen shows anew.
 */
class LocationDialog(
    val onManualButtonClick: () -> Unit = {},
    val onPermissionClick: () -> Unit = {}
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
            // Added under the tag "LOCATION_DIALOG", so findFragmentByTag can find it; one found
            // there is dismissed first, so a restored one without callbacks is not left under it.
            (fragmentManager.findFragmentByTag("LOCATION_DIALOG") as? DialogFragment)?.dismiss()
            LocationDialog(
                onManualButtonClick,
                onPermissionClick
            ).show(fragmentManager, "LOCATION_DIALOG")
        }
    }
}
