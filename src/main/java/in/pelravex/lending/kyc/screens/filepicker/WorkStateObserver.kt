/*
 * Reacts to state changes of the upload job that the file picker sheet starts, acting only on
 * SUCCEEDED and FAILED. Both states hide the sheet's progress bar and log an analytics event when
 * the document type is Business_Registration_Proof. On success, direction 2 records the selfie URI
 * and marks liveness and photo as done, and direction 3 marks the document type UPLOADED in a
 * stored JSON status map. The sheet then closes and navigation returns to the dynamic KYC screen.
 */
package `in`.pelravex.lending.kyc.screens.filepicker

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.trackEvent

class WorkStateObserver(private val sheet: PelraVexAllowFileSelectorBottomSheet, private val filepath: String?): Observer<WorkInfo?> {
    override fun onChanged(workInfo: WorkInfo?) {
        // ENQUEUED, RUNNING, BLOCKED and CANCELLED fall through and do nothing.
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            sheet.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            if (sheet.navArgs.documentType == "Business_Registration_Proof")
                "Business proof file upload".trackEvent(
                    sheet.requireContext()
                )
            val preference = LendingCorePref(sheet.requireContext())
            if (sheet.navArgs.direction == 2) {
                preference.setSelfieUri(filepath)
                preference.setLivenessVerified(true)
                preference.setPhotoStatus(true)
            } else if (sheet.navArgs.direction == 3) {
                val pref = LendingCorePref(sheet.requireContext())
                // Reads the stored status as a JSON object, sets the key named by documentType to
                // UPLOADED (replacing any earlier value) and saves it back; for example, a stored
                // value of PENDING for that key becomes UPLOADED.
                val pelravexDocument = JsonParser().parse(pref.getDynamicDocumentStatus()).asJsonObject
                pelravexDocument.addProperty(
                    sheet.navArgs.documentType,
                    "UPLOADED"
                )
                pref.setDynamicDocumentStatus(Gson().toJson(pelravexDocument))
            }
            sheet.dismiss()
            val navController = NavHostFragment.findNavController(sheet)
            // Returns to pelraVexDynamicKycFragment and keeps it, because the pop is not inclusive.
            navController.popBackStack(R.id.pelraVexDynamicKycFragment, false)
        } else if (workInfo != null && workInfo.state == WorkInfo.State.FAILED) {
            // On failure the sheet stays open and nothing is stored, so the user can pick a file
            // again.
            sheet.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            if (sheet.navArgs.documentType == "Business_Registration_Proof")
                "Business proof file upload failed".trackEvent(
                    sheet.requireContext()
                )
        }
    }
}
