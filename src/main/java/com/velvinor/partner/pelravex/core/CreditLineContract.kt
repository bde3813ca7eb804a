/*
 * Builds the launch intent for the lending SDK's credit-line journey from the partner's details,
 * and reads back the journey's result code. createIntent passes the key, customer, token,
 * transaction ID and amount to the SDK builder and returns the SDK's intent; parseResult reads the
 * parcelable the journey returns.
 */
package com.velvinor.partner.pelravex.core

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.velvinor.partner.domain.PelraVexDetails
import `in`.pelravex.lending.hybrid.PelraVexLending
import `in`.pelravex.lending.hybrid.models.PelraVexJourneyResult

/**
 * Because this equals "production", the builder always receives "PROD" and the "UAT" branch is
 * never taken.
 */
private const val ENVIRONMENT = "production"

class CreditLineContract : ActivityResultContract<PelraVexDetails, String?>() {
    override fun createIntent(context: Context, input: PelraVexDetails): Intent {
        // Both checks throw IllegalArgumentException with their message before the SDK is built.
        val transactionId =
            requireNotNull(input.transactionId) { "Transaction ID can not be null" }
        val amount = requireNotNull(input.amount) { "Amount can not be null" }

        val pelraVexLending = PelraVexLending.Builder(context)
            .setPelraVexApiKey(input.apiKey)
            .setLendingEnvironment(
                if (ENVIRONMENT == "production") "PROD" else
                    "UAT"
            )
            .setCustomerId(input.customerId)
            .setUserToken(input.userToken)
            .setCreditLineTransactionId(transactionId)
            .setCreditLineAmount(amount)
            .build()

        return pelraVexLending.getLendingIntent(context)
    }

    /**
     * resultCode is ignored. A null return means there were no extras or no parcelable under
     * "pelravex_result".
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return intent?.extras?.getParcelable<PelraVexJourneyResult>("pelravex_result")?.resultCode
    }
}
