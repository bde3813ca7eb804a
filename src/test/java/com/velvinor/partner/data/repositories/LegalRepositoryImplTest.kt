/*
 * Tests LegalRepositoryImpl built from a SignedInDealer fixture's context, API service, legal DAO
 * and settings. Terms, privacy policy and business policy are each loaded once while the server
 * runs. The backend is then stopped and two of them are asked for again with false, which still
 * succeeds with the same versions. The body runs through dealer.io, and the fixture is closed in
 * tearDown.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LegalRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LegalRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var legal: LegalRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) { legal = LegalRepositoryImpl(context, api, database.legalDao(), appSettings) }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun eachDocumentIsFetchedOnceAndThenServedFromTheCache() = dealer.io {
        // The first two documents are asked for with true and the business policy with false, and
        // all three succeed while the backend is up.
        val terms = (legal.getTermsAndConditions(true).result() as Success).data
        val privacy = (legal.getPrivacyPolicy(true).result() as Success).data
        val business = (legal.getBusinessPolicy(false).result() as Success).data
        // Each document has its own version number: terms 3, privacy 5, business 2.
        assertEquals(listOf(3, 5, 2), listOf(terms.version, privacy.version, business.version))
        assertTrue(privacy.content.startsWith("<h1>Privacy policy</h1>"))

        dealer.backend.stop()
        // With no server left to answer, versions 5 and 3 can only come from what the first fetch
        // stored.
        assertEquals(5, (legal.getPrivacyPolicy(false).result() as Success).data.version)
        assertEquals(3, (legal.getTermsAndConditions(false).result() as Success).data.version)
    }
}
