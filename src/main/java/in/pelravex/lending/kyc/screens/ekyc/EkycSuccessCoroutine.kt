/*
 * Runs after eKYC succeeds. It reads the stored document-status JSON, sets its Address_Proof entry
 * to "UPLOADED" while keeping every other entry, saves the result, and navigates on to address
 * confirmation. The fragment must still be attached when this runs.
 */
package `in`.pelravex.lending.kyc.screens.ekyc

import androidx.navigation.ActionOnlyNavDirections
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.navigateTo

// Marks the address proof as uploaded and moves on to the address confirmation screen.
internal class EkycSuccessCoroutine(private val fragment: PelraVexEkycFragment) {

    operator fun invoke() {
        val pref = LendingCorePref(fragment.requireContext())

        // If the stored string is not a JSON object, asJsonObject throws, so nothing is saved and
        // no navigation happens; an existing Address_Proof value is overwritten.
        val statusJson = JsonParser().parse(pref.getDynamicDocumentStatus()).asJsonObject
        statusJson.addProperty("Address_Proof", "UPLOADED")

        pref.setDynamicDocumentStatus(Gson().toJson(statusJson))

        fragment.navigateTo(
            ActionOnlyNavDirections(R.id.action_kycEkycFragment_to_pelraVexConfirmAddressFragment)
        )

    }

}
