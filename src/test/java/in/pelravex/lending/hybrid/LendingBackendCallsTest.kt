/*
 * Checks the session request from the session ViewModel to a local MockWebServer, and how each
 * answer reaches the screen as a DataResult. Every request is recorded. It is then answered from a
 * queue of responses set with failNext when one is waiting, and otherwise by LendingBackend. setUp
 * starts the module's init provider, binds the server to a free local port and points
 * LendingServerSettings at it, while tearDown clears the URL and stops the server. Each test signs
 * in through the builder first, since the request carries what the builder stores.
 */
package `in`.pelravex.lending.hybrid

import android.content.Context
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.api.LendingServerSettings
import `in`.pelravex.lending.hybrid.app.LendingInitProvider
import `in`.pelravex.lending.hybrid.network.ClientSessionResponse
import `in`.pelravex.lending.hybrid.ui.screens.session.viewmodels.PelraVexSessionViewModel

import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubs.lending.LendingBackend

/**
 * The lending backend as the journey screen reaches it (session ViewModel, DI graph, interceptors,
 * result mapping), against the stand-in; the stand-in is served through a switch that can answer
 * with a given status instead, for a number of calls.
 */
@RunWith(RobolectricTestRunner::class)
class LendingBackendCallsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = LendingBackend()
    /**
     * Thread-safe list, because MockWebServer calls dispatch on its own threads while the test
     * thread reads it.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Responses queued by failNext. Each dispatch takes at most one of them and falls back to the
     * backend once the queue is empty.
     */
    private var failures = ArrayDeque<MockResponse>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // The lock on failures is shared with failNext, since queueing and taking happen
                // on different threads.
                return synchronized(failures) { failures.removeFirstOrNull() } ?: backend.dispatch(request)
            }
        }
    }

    @Before
    fun setUp() {
        // Android creates the module's init provider when the process starts; Robolectric only on use.
        Robolectric.setupContentProvider(LendingInitProvider::class.java)
        // Port 0 lets the system pick a free port, which the base URL below then uses.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The module reads its base URL from here, so its calls go to this server.
        LendingServerSettings.baseUrl = "http://127.0.0.1:${server.port}/"
    }

    @After
    fun tearDown() {
        // Reset so that a later test does not keep a URL for a stopped server.
        LendingServerSettings.baseUrl = null
        server.shutdown()
    }

    /**
     * Building stores the journey's configuration; the built object itself is not kept.
     */
    private fun signIn(customerId: String = "customer-1", token: String = "token-1") {
        PelraVexLending.Builder(context).setLendingEnvironment("PROD").setPelraVexApiKey("key-1")
            .setCustomerId(customerId).setUserToken(token)
            .setCreditLineTransactionId("order-9").setCreditLineAmount(1200f)
            .build()
    }

    private fun failNext(vararg responses: MockResponse) = synchronized(failures) { failures.addAll(responses) }

    /**
     * Waits up to 60 seconds for the first non-null value, idling the main looper between checks,
     * and fails with "no answer" otherwise.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 60_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value ?: error("no answer")
    }

    /**
     * Each call creates a new ViewModel, so every call sends a fresh session request.
     */
    private fun openSession(): DataResult<ClientSessionResponse> = PelraVexSessionViewModel().sendServerRequest().await()

    @Test
    fun `a session is opened for the stored customer with the module's headers`() {
        signIn()

        val result = openSession() as DataResult.Success
        // The returned session URL points back at this server.
        assertTrue(result.data.url, result.data.url.startsWith("http://127.0.0.1:${server.port}/session/"))

        // single() also asserts that exactly one request was made.
        val request = requests.single()
        assertEquals("/v1/client/session", request.path)
        assertEquals("token-1", request.getHeader("token"))
        assertEquals("key-1", request.getHeader("x-api-key"))
        assertEquals("3.0.5", request.getHeader("sdkVersionName"))
        assertEquals(context.packageName, request.getHeader("appPackage"))
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"customerID\":\"customer-1\""))
        assertTrue(body, body.contains("\"withdrawAmount\":1200.0"))
        assertTrue(body, body.contains("\"transactionID\":\"order-9\""))
    }

    @Test
    fun `refused calls reach the screen as the backend's message, bad gateways as a generic one`() {
        signIn()
        // A first session for customer-1 precedes the request below that uses the same token for
        // customer-2.
        assertTrue(openSession() is DataResult.Success)

        // the same token for another customer: the backend's own error text
        signIn(customerId = "customer-2")
        assertEquals("The token belongs to another customer", (openSession() as DataResult.Failure).error.message)

        // an answer with status false
        failNext(MockResponse().setBody("""{"data":null,"error":"Journey closed","status":false}"""))
        assertEquals("Journey closed", (openSession() as DataResult.Failure).error.message)

        // (server errors are tried three times)
        failNext(*Array(3) { MockResponse().setResponseCode(502).setBody("<html>bad gateway</html>") })
        assertEquals("Something went wrong please try again later.", (openSession() as DataResult.Failure).error.message)
    }

    @Test
    fun `an answer without a body reaches the screen as a generic failure`() {
        signIn()
        // A 204 answer carries no body, so there is no message to read.
        failNext(MockResponse().setResponseCode(204))
        assertEquals("Something went wrong please try again later.", (openSession() as DataResult.Failure).error.message)
    }

    @Test
    fun `server errors are tried three times in all`() {
        signIn()
        // Two failures followed by the backend's success make three requests in total, and the
        // third one succeeds.
        failNext(MockResponse().setResponseCode(503), MockResponse().setResponseCode(500))
        assertTrue(openSession() is DataResult.Success)
        assertEquals(3, requests.size)

        // Cleared so that the count covers only the next call.
        requests.clear()
        // Three 500 responses with a JSON error exhaust the tries; the error text is shown, and no
        // fourth request is sent.
        failNext(*Array(3) { MockResponse().setResponseCode(500).setBody("""{"error":"Down for maintenance","status":false}""") })
        assertEquals("Down for maintenance", (openSession() as DataResult.Failure).error.message)
        assertEquals(3, requests.size)
    }
}
