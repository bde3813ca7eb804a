/*
 * Checks AppSettingsImpl against a real preferences DataStore written to a temporary file, so
 * every value goes through the same persistence path the app uses. setUp gives each test a new
 * file and a new store, and tearDown cancels the scope the store runs in. Each read takes first()
 * from the returned flow, so an assertion sees the value that was current once the preceding
 * suspend setter had returned. The tests cover defaults, counters, contact and PelraVex details,
 * the session wipe in removeUserData, and the pending deep link with its ask flag.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.velvinor.partner.data.api.model.PelraVexDetailsImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/**
 * AppSettingsImpl on a preferences DataStore file, as the app keeps its settings.
 */
class AppSettingsImplTest {

    /**
     * TemporaryFolder gives each test its own empty directory, so no value stored by one test can
     * be read by the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The DataStore does its work in this scope, and the Job in it is what lets tearDown cancel
     * that work after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private lateinit var settings: AppSettingsImpl

    @Before
    fun setUp() {
        // Preferences DataStore only accepts a file whose extension is preferences_pb, which is
        // why the name ends that way.
        settings = AppSettingsImpl(
            PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "PartnerDataStore.preferences_pb") }
        )
    }

    @After
    fun tearDown() {
        // Cancelling stops the store's coroutines, so a store from one test does not stay active
        // on the IO dispatcher while the next test runs.
        scope.cancel()
    }

    @Test
    fun storedValuesAreReadBackAndAbsentOnesFallBackToTheirDefaults() = runBlocking {
        // Nothing is stored yet, so getLanguage returns the default passed to it, and the same
        // default is then overridden by the stored "hi".
        assertEquals("en", settings.getLanguage("en").first())
        settings.setLanguage("hi")
        assertEquals("hi", settings.getLanguage("en").first())

        // Two increments from nothing read back as 2, and clearing brings the count back to 0.
        settings.incrementOrderNotificationCount()
        settings.incrementOrderNotificationCount()
        assertEquals(2, settings.getOrderNotificationCount().first())
        settings.clearOrderNotificationCount()
        assertEquals(0, settings.getOrderNotificationCount().first())

        settings.setContactDetails("9876543210", "help@partner.example")
        val contact = settings.getContactDetails().first()
        assertEquals("9876543210", contact.phoneNumber)
        assertEquals("help@partner.example", contact.email)

        // The user id is stored on its own, yet getPelraVexDetails reports it as the first field:
        // details saved with an empty first field come back with "7" there.
        settings.setUserId(7)
        settings.setPelraVexDetails(PelraVexDetailsImpl("", "key", "token"))
        assertEquals(PelraVexDetailsImpl("7", "key", "token"), settings.getPelraVexDetails().first())
    }

    @Test
    fun removeUserDataClearsTheSessionButKeepsTheLanguage() = runBlocking {
        settings.setLanguage("hi")
        settings.setUserId(7)
        settings.setBusinessId(42)
        settings.setAuthToken("jwt")
        settings.setUserLoggedIn(true)
        settings.setBoardingDone(true)

        // The session values set above are wiped, but the language set before the wipe is read
        // back unchanged.
        settings.removeUserData()

        assertNull(settings.getUserId().first())
        assertNull(settings.getBusinessId().first())
        assertNull(settings.getAuthToken().first())
        assertFalse(settings.isUserLoggedIn().first())
        assertFalse(settings.isBoardingDone().first())
        assertEquals("hi", settings.getLanguage("en").first())
    }

    @Test
    fun theNextUserStartsWithoutTheOrderBadgeOfThePreviousOne() = runBlocking {
        settings.incrementOrderNotificationCount()
        // removeUserData also resets the order notification count, so one increment before it
        // still reads 0 afterwards.
        settings.removeUserData()
        assertEquals(0, settings.getOrderNotificationCount().first())
    }

    @Test
    fun aClearedDeepLinkAsksAgainForTheNextOne() = runBlocking {
        // Storing the link with false makes shouldAskToOpenDeepLink read false; after
        // clearPendingDeepLink the link reads null and the flag reads true again.
        settings.setPendingDeepLink("partner://orders/5", false)
        assertEquals("partner://orders/5", settings.getPendingDeepLink().first())
        assertFalse(settings.shouldAskToOpenDeepLink().first())

        settings.clearPendingDeepLink()
        assertNull(settings.getPendingDeepLink().first())
        assertTrue(settings.shouldAskToOpenDeepLink().first())
    }
}
