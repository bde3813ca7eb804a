/*
 * Checks how OnBoardingContract.parseResult turns an activity result into a success flag. A result
 * intent carries a PelraVexJourneyResult under the "pelravex_result" extra. Under RESULT_OK the
 * codes MW200 and MW500 give true and MW400 gives false, while a cancelled result gives false.
 */
package com.velvinor.partner.pelravex.core

import android.app.Activity
import android.content.Intent
import `in`.pelravex.lending.hybrid.models.PelraVexJourneyResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingContractTest {

    /**
     * Builds the result intent as the journey returns it; the second and third arguments stay
     * fixed so that just the code varies between cases.
     */
    private fun resultWith(code: String) =
        Intent().putExtra("pelravex_result", PelraVexJourneyResult(code, "SCREEN", null))

    @Test
    fun onlyCompletedOrSubmittedJourneysCountAsSuccess() {
        val contract = OnBoardingContract()
        assertTrue(contract.parseResult(Activity.RESULT_OK, resultWith("MW200")))
        assertTrue(contract.parseResult(Activity.RESULT_OK, resultWith("MW500")))
        assertFalse(contract.parseResult(Activity.RESULT_OK, resultWith("MW400")))
        // A cancelled result is false both with an empty intent and with no intent at all.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, Intent()))
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null))
    }
}
