/*
 * On tap, opens the sheet's file picker if the storage read permission is already held; otherwise
 * it requests that permission with code 101, which the sheet's permission callback matches.
 */
package `in`.pelravex.lending.kyc.screens.filepicker

import android.view.View
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted

class FilePickerClickListener(private val sheet: PelraVexAllowFileSelectorBottomSheet): View.OnClickListener {
    override fun onClick(view: View?) {
        if(PelraVexAllowFileSelectorBottomSheet.requiredPermissions.allPermissionGranted(sheet.requireContext())) {
            sheet.launchFilePicker()
        }else {
            sheet.requestPermissions(PelraVexAllowFileSelectorBottomSheet.requiredPermissions,101)
        }
    }
}
