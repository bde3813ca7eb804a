package com.velvinor.partner.data.repositories

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.data.api.APIClient
import com.velvinor.partner.data.api.SessionManager
import com.velvinor.partner.data.api.model.LoginRequest
import com.velvinor.partner.data.database.AppSettingsImpl
import com.velvinor.partner.data.database.DatabaseModule
import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.data.repositories.worker.GetCartWorker
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import stubs.backend.PartnerBackend

/**
 * The pieces the app joins for the repositories (its settings, Room database, session and API
 * client), pointed at the backend stand-in and signed in there as the seeded dealer.
 */
class SignedInDealer(folder: File) {
    val backend = PartnerBackend()
    val context: Application = ApplicationProvider.getApplicationContext()
    val appSettings = AppSettingsImpl(PreferenceDataStoreFactory.create { File(folder, "settings.preferences_pb") })
    val database = DatabaseModule.provideAppDatabase(context, appSettings)
    val sessionManager = SessionManager(appSettings)
    val api = run {
        ServerSettings.apiBaseUrl = backend.start()
        APIClient(sessionManager).partnerAPIService
    }

    init {
        io {
            val login = api.postLogin(LoginRequest(phone = "9876543210", password = "dealer123", otp = null)).body()!!
            appSettings.setBusinessId(login.businessId)
            sessionManager.setAuthToken(login.jwtToken)
        }
    }

    fun close() {
        (database as RoomDatabase).close()
        backend.stop()
        ServerSettings.apiBaseUrl = null
    }

    /**
     * What CartRepository.getCart() has WorkManager do: GetCartWorker, built as its factory builds
     * it, stores the server's cart.
     */
    fun fetchCart() = io {
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        GetCartWorker(context, parameters, api, appSettings, database.cartDao()).doWork()
    }

    /** Room refuses blocking calls on the main thread, which is the test's thread here. */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    companion object {
        /** The seeded dealer's default shipping address. */
        const val ADDRESS_ID = 501

        /** The first result after Loading. */
        suspend fun <T> Flow<Resource<T>>.result(): Resource<T> = first { it !is Loading }

        /** [count] of the seeded package 101 (Hybrid Tomato Seeds, 10 g at 120), as picked in the app. */
        fun tomatoSeeds(count: Int): CartProductPackage = object : CartProductPackage {
            override val productPackage = ProductPackageEntity(101, 11, 1, 10, 100f, "g", "g", 120f, 200, "10g", 0f, 12f, 10f)
            override val isQuantityChanged = false
            override val cartItemId: Int? = null
            override val isAvailable = true
            override var isSelected = true
            override var count = count
        }
    }
}
