/*
 * Handles a tap on the camera option by closing the sheet, then navigating onward with the sheet's
 * direction, document data and document type arguments.
 */
package `in`.pelravex.lending.kyc.screens.filepicker

import android.view.View
import `in`.pelravex.lending.hybrid.utils.navigateTo

class DocumentUploadClickListener(private val sheet: PelraVexAllowFileSelectorBottomSheet): View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.dismiss()
        sheet.navigateTo(PelraVexAllowFileSelectorBottomSheetDirections(sheet.navArgs.direction, sheet.navArgs.docData, sheet.navArgs.documentType))
    }
}
