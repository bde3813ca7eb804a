/*
 * Tests ProfileRepositoryImpl built the way the app builds it, from settings, a Room database, a
 * SessionManager and the API client, for a user who is not signed in yet. A MockWebServer on the
 * loopback address passes each request to PartnerBackend unless the serverError switch is on, in
 * which case it answers 500. setUp points ServerSettings.apiBaseUrl at the server before the API
 * client is created, and tearDown closes the database, shuts the server down and clears the URL.
 * The tests cover an OTP login, a wrong OTP, and how a refused session, a server error and an
 * unreachable server each map to a failure type.
 */
package com.velvinor.partner.data.repositories

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.data.api.APIClient
import com.velvinor.partner.data.api.SessionManager
import com.velvinor.partner.data.database.AppDatabase
import com.velvinor.partner.data.database.AppSettingsImpl
import com.velvinor.partner.data.database.DatabaseModule
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Success
import java.io.File
import java.net.InetAddress
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.PartnerBackend

/**
 * ProfileRepositoryImpl as the app builds it (settings, Room database, session, API client) for a
 * user who is not signed in yet, against the backend stand-in; the stand-in is served through a
 * switch that can make every answer a server error.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryImplTest {

    /**
     * Each test keeps its settings file in its own temporary directory, so no session from an
     * earlier test is read back.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Answers every request while serverError is false.
     */
    private val backend = PartnerBackend()
    /**
     * Read on each request, so turning it on partway through a test changes only the answers that
     * follow.
     */
    private var serverError = false
    /**
     * The dispatcher decides the response for each request as it arrives: a bare 500 while
     * serverError is on, otherwise whatever backend returns.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (serverError) MockResponse().setResponseCode(500) else backend.dispatch(request)
        }
    }
    private lateinit var appSettings: AppSettingsImpl
    private lateinit var database: AppDatabase
    private lateinit var profiles: ProfileRepositoryImpl

    @Before
    fun setUp() {
        val context: Application = ApplicationProvider.getApplicationContext()
        // WorkManager is initialised before the database and repository are built.
        startIdleWorkManager(context)
        // Port 0 lets the system pick a free port, and the server listens only on loopback.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The base URL is set before the API client is created below.
        ServerSettings.apiBaseUrl = server.url("/").toString()
        // No scope is passed, so the store runs in the factory's default scope.
        appSettings = AppSettingsImpl(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        // The database comes from the app's own DatabaseModule, with the settings it takes.
        database = DatabaseModule.provideAppDatabase(context, appSettings)
        val sessionManager = SessionManager(appSettings)
        val api = APIClient(sessionManager).partnerAPIService
        // The repository is given the database itself as well as its profile and finance DAOs.
        profiles = ProfileRepositoryImpl(
            context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao()
        )
    }

    @After
    fun tearDown() {
        (database as RoomDatabase).close()
        server.shutdown()
        // Clearing the URL keeps this server's address from reaching a later test.
        ServerSettings.apiBaseUrl = null
    }

    @Test
    fun anOtpLoginStoresTheSessionAndGivesTheDealersProfile() = io {
        // The seeded number is registered, and the OTP is sent for it.
        val otpInfo = (profiles.requestOneTimePasswordForBoarding(PHONE).result() as Success).data
        assertTrue(otpInfo.isNumberRegistered)
        assertTrue(otpInfo.isOneTimePasswordSent)

        // "1234" is accepted, and the login stores user id 7, business id 107, the phone number
        // and the logged-in flag, and leaves a profile.
        val profile = profiles.logInWithOtp(PHONE, "1234").result() as Success
        assertEquals("Shree Krishi Kendra", profile.data.companyName)
        assertEquals(7, appSettings.getUserId().first())
        assertEquals(107, appSettings.getBusinessId().first())
        assertEquals(PHONE, appSettings.getUserMobileNumber().first())
        assertTrue(appSettings.isUserLoggedIn().first())
        assertTrue(profiles.hasProfile())
    }

    @Test
    fun aWrongOtpIsRefusedAndStoresNoSession() = io {
        profiles.requestOneTimePasswordForBoarding(PHONE).result()

        // "0000" is refused as FATAL, and nothing is stored: no user id, not logged in, no
        // profile.
        assertEquals(FailureType.FATAL, (profiles.logInWithOtp(PHONE, "0000").result() as Failure).failureType)
        assertNull(appSettings.getUserId().first())
        assertFalse(appSettings.isUserLoggedIn().first())
        assertFalse(profiles.hasProfile())
    }

    @Test
    fun aRefusedSessionIsForbiddenAServerErrorFatalAndAnUnreachableServerRetryable() = io {
        // With no signed-in session the server refuses the call, which gives FORBIDDEN; the next
        // two steps must follow this one, in this order.
        assertEquals(FailureType.FORBIDDEN, (profiles.getPelravexCreditDetails().result() as Failure).failureType)

        serverError = true
        // Every answer is now a 500, which gives FATAL rather than FORBIDDEN.
        assertEquals(FailureType.FATAL, (profiles.getPelravexCreditDetails().result() as Failure).failureType)

        server.shutdown()
        // With the server shut down the connection fails, and that gives RETRY.
        assertEquals(FailureType.RETRY, (profiles.getPelravexCreditDetails().result() as Failure).failureType)
    }

    /** Room refuses blocking calls on the main thread, which is the test's thread here. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Shared with other tests through PHONE and startIdleWorkManager.
     */
    companion object {
        /** The seeded dealer's number. */
        const val PHONE = "9876543210"

        /**
         * WorkManager as the app starts it, but with executors that run nothing: the repositories
         * only queue their background work, and these tests look at what the calls do themselves.
         */
        fun startIdleWorkManager(context: Context) {
            // Takes each task and drops it, so no queued work ever runs.
            val idle = Executor { }
            // WorkManager.initialize throws IllegalStateException when WorkManager is already
            // initialised, and that exception is caught below.
            try {
                // Both the work executor and the task executor are set to the idle one.
                WorkManager.initialize(context, Configuration.Builder().setExecutor(idle).setTaskExecutor(idle).build())
            } catch (alreadyStarted: IllegalStateException) {
                // An earlier test of this run started it, with the same idle executors.
            }
        }
    }
}
