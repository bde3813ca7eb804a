/*
 * Builds the launch intent for the lending SDK's onboarding journey and turns its result into a
 * success flag. Unlike the credit-line contract, it needs no transaction ID or amount.
 */
package com.velvinor.partner.pelravex.core

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.velvinor.partner.domain.PelraVexDetails
import `in`.pelravex.lending.hybrid.PelraVexLending
import `in`.pelravex.lending.hybrid.models.PelraVexJourneyResult

/**
 * Always "production", so the builder gets "PROD".
 */
private const val ENVIRONMENT = "production"

class OnBoardingContract : ActivityResultContract<PelraVexDetails, Boolean>() {
    override fun createIntent(context: Context, input: PelraVexDetails): Intent {
        val pelraVexLending = PelraVexLending.Builder(context)
            .setLendingEnvironment(
                if (ENVIRONMENT == "production") "PROD" else
                    "UAT"
            )
            .setPelraVexApiKey(input.apiKey)
            .setCustomerId(input.customerId)
            .setUserToken(input.userToken)
            .build()

        return pelraVexLending.getLendingIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val result =
            intent?.extras?.getParcelable<PelraVexJourneyResult>("pelravex_result")
        // "MW200" or "MW500" gives true. A missing intent, extras or parcelable gives a null code,
        // which falls to false, as does any other code.
        return when (result?.resultCode) {
            "MW200", "MW500" -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
