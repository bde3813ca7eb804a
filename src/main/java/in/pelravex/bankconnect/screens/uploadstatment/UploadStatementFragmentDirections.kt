package `in`.pelravex.bankconnect.screens.uploadstatment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The upload screen's actions (bank_nav_graph), as Safe-Args writes them: the consent sheet before
 * the first file, and the completion screen once every month is in, with the entity id.
 */
class UploadStatementFragmentDirections private constructor() {
    private data class ActionUploadStatementFragmentToBankChooserFragment(
        val payloadId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_uploadStatementFragment_to_bankChooserFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("payloadId", this.payloadId)
            return result
        }
    }

    companion object {
        fun actionUploadStatementFragmentToBankChooserFragment(payloadId: String?): NavDirections =
            ActionUploadStatementFragmentToBankChooserFragment(payloadId)

        fun actionUploadStatementFragmentToConsentUploadBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_uploadStatementFragment_to_consentUploadBottomSheet)
    }
}
