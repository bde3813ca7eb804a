/*
 * Runs each repository worker the way WorkManager starts it, through startWork, and checks that
 * its Result follows the HTTP outcome of its one call. Workers are built by hand from the
 * signed-in dealer's API client, settings and DAOs. The backend keeps events of the calls, which
 * the tests count and read. The refusal and retry cases point ServerSettings.apiBaseUrl at a
 * MockWebServer and build a new APIClient on the dealer's session manager. setUp gives the
 * settings a user id and the device an ANDROID_ID before any worker is built.
 */
package com.velvinor.partner.data.repositories.worker

import android.content.Context
import android.provider.Settings
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.data.api.APIClient
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.CartItems
import com.velvinor.partner.data.api.model.CartRequest
import com.velvinor.partner.data.api.model.OrderIdRequest
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.AppSettings
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.first
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each worker built with what its factory hands it (the app's API client and settings, its Room DAOs)
 * and started as WorkManager starts it, against the backend stand-in, or against MockWebServer
 * answers for the error codes.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    /**
     * A getter rather than a stored value, because dealer is assigned only in setUp while this
     * property is read later, when workers are built.
     */
    private val context: Context get() = dealer.context

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        // The user id is set through a suspend setter, hence io. With the id at 0 the user workers
        // send nothing, as the last test shows.
        dealer.io { dealer.appSettings.setUserId(7) }
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = dealer.close()

    /**
     * Runs background and task-executor work on the calling thread instead of a pool. get() in
     * result() still blocks until the worker's future is done.
     */
    private val direct = Executor { it.run() }

    /**
     * Each call makes a new id and fresh parameters with run attempt 0. The progress and
     * foreground updaters return futures that nothing completes.
     */
    private fun params(input: Data) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
        WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
    )

    /** startWork is WorkManager's entry; its future holds the Result, or doWork's exception. */
    private fun ListenableWorker.result(): Result = startWork().get()

    /** The workers whose result follows the HTTP status of one call, each with the input it needs. */
    private fun networkWorkers(api: PartnerAPIService, settings: AppSettings): Map<String, ListenableWorker> = mapOf(
        "banner" to BusinessPolicyBannerWorker(context, params(Data.EMPTY), api, settings),
        "lead" to DashboardBannerGenerateLeadWorker(context, params(workDataOf("schemeId" to 41, "schemeIndex" to "0")), api, settings),
        "cart" to GetCartWorker(context, params(Data.EMPTY), api, settings, dealer.database.cartDao()),
        "reaction" to PromotionFeedbackReactionWorker(
            context, params(workDataOf("promotionId" to 32, "userReaction" to true)), api, dealer.database.promotionDao(), settings
        ),
        "opened" to PromotionOpenedByUserWorker(context, params(workDataOf("promotionId" to 31)), api, settings),
        "privacy" to SendAcceptPrivacyPolicyWorker(context, params(Data.EMPTY), api, settings),
        "reactivation" to SendAccountReactivationRequestWorker(context, params(Data.EMPTY), api, settings),
        "device" to SendDeviceTokenWorker(context, params(workDataOf("fcmToken" to "fcm-1")), settings, api),
        "failedPayment" to SendFailurePaymentWorker(context, params(workDataOf("status" to "FAILED", "paymentId" to "1")), api, settings),
        "paymentStatus" to SendPaymentStatusWorker(
            context, params(workDataOf(
                "gatewayPaymentId" to "pay_1", "razorPaySignature" to "sig", "razorPayOrderId" to "order_1", "status" to "CONFIRMED",
                "paymentMethod" to "RAZORPAY", "paymentMethodName" to "razorpay", "amount" to "149.5", "paymentId" to "1", "orderId" to ""
            )), api, settings
        ),
        "paidPayment" to SendSuccessfulPaymentWorker(
            context, params(workDataOf(
                "gatewayPaymentId" to "pay_2", "razorPaySignature" to "sig", "razorPayOrderId" to "order_2", "status" to "CONFIRMED",
                "paymentId" to "1"
            )), api, settings
        ),
        "activity" to UserActivityWorker(context, params(Data.EMPTY), api, settings),
        "shopStatuses" to UpdateShopStatusesWorker(context, params(workDataOf(UpdateShopStatusesWorker.IS_BOARDED to true)), api, settings),
    )

    @Test
    fun eachWorkerSucceedsAgainstTheStandInAndItsCallTakesEffect() = dealer.io {
        // Seeds the server side the workers act on: a cart holding package 101 for GetCartWorker
        // to fetch, and an INITIATED payment whose id the payment workers update below.
        val api = dealer.api
        api.postCreateAndSaveCart(107, CartRequest(listOf(CartItems(101, 2))))
        val paymentId = api.postCreatePayment(107, OrderIdRequest("2024-06-01", "RAZORPAY", 149.5f, "", "INITIATED", null, "razorpay"))
            .body()!!.id
        // The three payment workers are left out here because their fixed paymentId "1" need not
        // name the payment just created. They run below with its real id.
        val workers = networkWorkers(api, dealer.appSettings) - "failedPayment" - "paymentStatus" - "paidPayment"
        // The worker's name is the assertion message, so a failure names the worker that did not
        // return success.
        workers.forEach { (name, worker) -> assertEquals(name, Result.success(), worker.result()) }
        // UpdateShopStatusesWorker ran with IS_BOARDED true, which the backend reports back as
        // ONBOARDED.
        assertEquals("ONBOARDED", api.getShopStatuses(107).body()!!.data.statuses.onBoardingStatus)

        // Each kind is a backend event name, not a worker name. Every one of them must have been
        // recorded exactly once by this run.
        for (kind in listOf("leads", "reactions", "opened", "devices", "logs", "activities")) {
            assertEquals(kind, 1, dealer.backend.events(kind).size)
        }
        // The device event's body carries the token given as the fcmToken input.
        assertTrue(dealer.backend.events("devices").single()["body"].toString().contains("fcm-1"))
        // GetCartWorker stored the seeded cart in Room, and the settings now report that a cart
        // exists.
        assertEquals(listOf(101), dealer.database.cartDao().getCart().first()!!.cartItems.map { it.packageId })
        assertTrue(dealer.appSettings.getIsCartExists().first())

        // Reads the created payment's status back from the payments list. It matches on the id as
        // text because the worker input carries the id as a String.
        suspend fun paymentStatus() = api.getPayments(107, null, null, "-update_time").body()!!.single { it.id.toString() == paymentId }.paymentStatus
        val paid = workDataOf(
            "gatewayPaymentId" to "pay_3", "razorPaySignature" to "sig", "razorPayOrderId" to "order_3", "status" to "CONFIRMED",
            "paymentId" to paymentId
        )
        // The three payment workers run in turn on the same payment. Reading back CONFIRMED, then
        // REJECTED, then SENT shows that each later call overwrites the earlier status.
        assertEquals(Result.success(), SendSuccessfulPaymentWorker(context, params(paid), api, dealer.appSettings).result())
        assertEquals("CONFIRMED", paymentStatus())
        val failed = workDataOf("status" to "REJECTED", "paymentId" to paymentId)
        assertEquals(Result.success(), SendFailurePaymentWorker(context, params(failed), api, dealer.appSettings).result())
        assertEquals("REJECTED", paymentStatus())
        // On duplicate keys the right-hand map of + wins, so status becomes SENT while the gateway
        // fields of paid stay. workDataOf takes vararg pairs, hence the spread of the entries.
        val status = paid.keyValueMap + mapOf("status" to "SENT", "paymentMethod" to "RAZORPAY", "paymentMethodName" to "razorpay", "amount" to "149.5", "orderId" to "")
        assertEquals(Result.success(), SendPaymentStatusWorker(context, params(workDataOf(*status.toList().toTypedArray())), api, dealer.appSettings).result())
        assertEquals("SENT", paymentStatus())

        // StorePaymentIdWorker is built without an API client; it only saves its input id into
        // settings, read back as pay_9.
        val stored = StorePaymentIdWorker(context, params(workDataOf("paymentId" to "pay_9")), dealer.appSettings).result()
        assertEquals(Result.success() to "pay_9", stored to dealer.appSettings.getPaymentId().first())
    }

    @Test
    fun refusedCallsFailAndAnUnreachableServerIsRetried() = dealer.io {
        val server = MockWebServer()
        ServerSettings.apiBaseUrl = server.url("/").toString()
        // The new client is built after the base URL changes and uses the dealer's session
        // manager. dealer.api is not used in this test.
        val api = APIClient(dealer.sessionManager).partnerAPIService
        try {
            // For each of 401, 403 and 500, every worker in the map must return failure. A fresh
            // map per code means no worker instance is started twice.
            for (code in listOf(401, 403, 500)) {
                server.dispatcher = object : Dispatcher() {
                    // Answers every request with the current code, whatever its path.
                    override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(code)
                }
                networkWorkers(api, dealer.appSettings).forEach { (name, worker) ->
                    assertEquals("$name $code", Result.failure(), worker.result())
                }
            }
            // With the server shut down nothing answers, and every worker asks to be retried
            // instead of failing.
            server.shutdown()
            networkWorkers(api, dealer.appSettings).forEach { (name, worker) -> assertEquals(name, Result.retry(), worker.result()) }
        } finally {
            // Also shuts the server down when an assertion above throws.
            server.shutdown()
        }
    }

    @Test
    fun shopStatusesAreSentAsTheirApiValues() = dealer.io {
        val server = MockWebServer()
        ServerSettings.apiBaseUrl = server.url("/").toString()
        val api = APIClient(dealer.sessionManager).partnerAPIService
        // One 204 reply is queued for the single request the first worker sends. The second worker
        // is expected to fail before sending anything.
        server.enqueue(MockResponse().setResponseCode(204))
        val worker = UpdateShopStatusesWorker(context, params(workDataOf(UpdateShopStatusesWorker.IS_PROFILE_CLICKED to false)), api, dealer.appSettings)

        assertEquals(Result.success(), worker.result())
        // takeRequest returns the first recorded request, the one the successful worker sent.
        val request = server.takeRequest()
        // The path carries business id 107, the same id the first test passes to the API directly.
        assertEquals("PATCH /businesses/107/shop/statuses", "${request.method} ${request.path}")
        // IS_PROFILE_CLICKED false goes out as shop_complete_profile_status CLICKED, and no other
        // field is in the body.
        assertEquals("""{"shop_complete_profile_status":"CLICKED"}""", request.body.readUtf8())
        // Without any status the creator refuses the request, and nothing is retried.
        assertEquals(Result.failure(), UpdateShopStatusesWorker(context, params(Data.EMPTY), api, dealer.appSettings).result())
        server.shutdown()
    }

    @Test
    fun availabilityConfirmationResultFollowsTheResourceItMapsTo() = dealer.io {
        // A factory, since each run needs a new worker with its own input.
        val confirm = { input: Data -> SendProductAvailabilityConfirmationWorker(context, params(input), dealer.api, dealer.appSettings) }
        // The request id alone, without the stocked flag, is the missing-action case below.
        val request = SendProductAvailabilityConfirmationWorker.inParamRequestId to "fr-1001"
        val stocked = workDataOf(request, SendProductAvailabilityConfirmationWorker.inParamIsStocked to true)

        assertEquals(Result.success(), confirm(stocked).result())
        // A missing action is a caller's fault: doWork throws instead of returning a result.
        assertTrue(runCatching { confirm(workDataOf(request)).result() }.exceptionOrNull() is ExecutionException)

        // With a token the backend does not know, the call is refused and the worker reports
        // failure.
        dealer.sessionManager.setAuthToken("jwt-unknown")
        assertEquals(Result.failure(), confirm(stocked).result())
        // With the backend stopped nothing listens at the base URL, so the call cannot connect and
        // the worker asks for a retry.
        dealer.backend.stop()
        assertEquals(Result.retry(), confirm(stocked).result())
    }

    @Test
    fun withoutASignedInUserTheUserWorkersSendNothing() = dealer.io {
        // User id 0 counts as no signed-in user. Each of these workers still returns success but
        // sends nothing.
        dealer.appSettings.setUserId(0)
        val api = dealer.api
        listOf(
            BusinessPolicyBannerWorker(context, params(Data.EMPTY), api, dealer.appSettings),
            SendAcceptPrivacyPolicyWorker(context, params(Data.EMPTY), api, dealer.appSettings),
            SendAccountReactivationRequestWorker(context, params(Data.EMPTY), api, dealer.appSettings),
            SendDeviceTokenWorker(context, params(workDataOf("fcmToken" to "fcm-1")), dealer.appSettings, api),
            UserActivityWorker(context, params(Data.EMPTY), api, dealer.appSettings),
        ).forEach { assertEquals(Result.success(), it.result()) }
        // No log, device or activity event reached the backend.
        assertEquals(listOf(0, 0, 0), listOf("logs", "devices", "activities").map { dealer.backend.events(it).size })
    }
}
