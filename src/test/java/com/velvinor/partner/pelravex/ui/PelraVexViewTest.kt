/*
 * Drives PelraVexView through bind and bindError and records every PelravexBannerAction its
 * onButtonClicked callback sends, so each test can compare the clicks it made with the actions the
 * view emitted. The first test walks three banner states in turn on one view and checks the
 * recorded sequence in click order. The second checks that an unmapped state hides the main
 * button, while a retryable error shows it and turns its click into Retry.
 */
package com.velvinor.partner.pelravex.ui

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ocd.salesbee.R
import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.pelravex.model.HideBanner
import com.velvinor.partner.pelravex.model.LaunchSDK
import com.velvinor.partner.pelravex.model.LoadPelraVexError
import com.velvinor.partner.pelravex.model.OpenInfoScreen
import com.velvinor.partner.pelravex.model.PelraVexState
import com.velvinor.partner.pelravex.model.PelravexBannerAction
import com.velvinor.partner.pelravex.model.Retry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PelraVexViewTest {

    /**
     * JUnit builds a new test instance for each test method, so this recorder starts empty in
     * every test.
     */
    private val actions = mutableListOf<PelravexBannerAction>()
    /**
     * Wrapping the application context in a Material Components theme gives the view a themed
     * context; the null second argument passes no XML attributes.
     */
    private val view = PelraVexView(
        ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        ),
        null
    ).apply { onButtonClicked = { actions += it } }

    /**
     * The !! fails the test at once with a NullPointerException when the id is absent from the
     * view's current layout.
     */
    private fun find(id: Int): View = view.findViewById(id)!!

    private fun click(id: Int) = find(id).performClick()

    @Test
    fun eachBannerStateSendsItsAction() {
        // APPLY should send OpenInfoScreen, INCOMPLETE should send LaunchSDK with that status, and
        // the hide control under ACTIVE should send HideBanner, matching the list asserted below.
        view.bind(PelraVexState("APPLY"), false)
        click(R.id.button)
        view.bind(PelraVexState("INCOMPLETE"), false)
        click(R.id.button)
        // A proceed button stays disabled until the state is bound again.
        assertFalse(find(R.id.button).isEnabled)
        view.bind(PelraVexState("ACTIVE"), false)
        click(R.id.hideBanner)

        assertEquals(
            listOf(
                OpenInfoScreen,
                LaunchSDK(PelraVexBoardingStatusConfiguration.INCOMPLETE),
                HideBanner(PelraVexBoardingStatusConfiguration.ACTIVE)
            ),
            actions
        )
    }

    @Test
    fun unknownStateOffersNoRetryWhileRetryableErrorDoes() {
        // A state string the view does not map leaves the button GONE, so no action can be sent
        // from it.
        view.bind(PelraVexState("SOMETHING_NEW"), false)
        assertEquals(View.GONE, find(R.id.button).visibility)

        // With canRetry true the same button becomes visible again, and its click records Retry as
        // the single action.
        view.bindError(LoadPelraVexError(canRetry = true))
        assertEquals(View.VISIBLE, find(R.id.button).visibility)
        click(R.id.button)
        assertEquals(listOf(Retry), actions)
    }
}
