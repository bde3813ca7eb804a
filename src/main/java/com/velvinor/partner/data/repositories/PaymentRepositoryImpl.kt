/*
 * Implements PaymentRepository. Bank details, closing balance and POD payment method are cold
 * flows whose loading code runs again for each collection and emits into the caller's collector.
 * For bank details, the repository itself is handed to BankDetailsNetworkBoundResource, which can
 * then reach the internal service, DAO and settings fields. preparePaymentData builds a checkout
 * options JSON from an amount and contact data. Storing a payment id and reporting a payment
 * status only hand work to WorkManager or to SendPaymentStatusWorker scheduling, so these calls
 * return no result.
 */
package com.velvinor.partner.data.repositories

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.PaymentDao
import com.velvinor.partner.data.database.entity.VirtualAccountWithReceiver
import com.velvinor.partner.data.repositories.worker.SendPaymentStatusWorker
import com.velvinor.partner.data.repositories.worker.StorePaymentIdWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.ClosingBalance
import com.velvinor.partner.domain.PODPaymentMethod
import com.velvinor.partner.domain.Payment
import com.velvinor.partner.domain.PaymentFilterAndSortOptions
import com.velvinor.partner.domain.PaymentRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.VirtualAccount
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class PaymentRepositoryImpl constructor(
    private val appContext: Context,
    internal val partnerApiService: PartnerAPIService,
    internal val paymentDao: PaymentDao,
    internal val appSettings: AppSettings
) : PaymentRepository {

    // Current business id, read once from the settings flow.
    internal suspend fun getBusinessId() = appSettings.businessId.first()

    /**
     * The business id is read when a flow runs, not when its method is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBankDetails(): Flow<Resource<VirtualAccount>> {
        // A fetched account is stored before the cache is read, so a Success carries no null.
        return flow<Resource<VirtualAccountWithReceiver?>> {
            // Generics are erased, so the cast checks nothing per value. A new resource is built
            // and invoked with this flow's collector on every collection.
            BankDetailsNetworkBoundResource(this@PaymentRepositoryImpl)(this)
        } as Flow<Resource<VirtualAccount>>
    }

    override fun getClosingBalance(): Flow<Resource<ClosingBalance>> {
        return flow { getClosingBalanceFlow(this) }
    }

    override fun getPODPaymentMethod(orderId: String): Flow<Resource<PODPaymentMethod>> {
        return flow { getPODPaymentMethodFlow(orderId, this) }
    }

    override fun getPayments(
        options: PaymentFilterAndSortOptions
    ): Flow<Resource<List<Payment>>> {
        return getPaymentsNetworkBoundFlow(options)
    }

    override fun preparePaymentData(
        amount: Float,
        userMobileNumber: String,
        userMailId: String
    ): JSONObject {
        val data = JSONObject()
        data.put("description", "")
        data.put("currency", "INR")
        // Multiplying by 100 and rounding gives the amount in whole paise, e.g. 12.5 -> 1250.
        data.put("amount", Math.round(amount * 100))
        data.put("send_sms_hash", false)
        data.put("retry", true)
        data.put("max_count", 4)

        val prefill = JSONObject()
        // An empty mail id is still prefilled as an empty string; only the readonly email flag
        // depends on it.
        prefill.put("email", userMailId)
        prefill.put("contact", userMobileNumber)

        // Only netbanking and upi are enabled; card, emi and wallet are set to false explicitly.
        val method = JSONObject()
        method.put("card", false)
        method.put("emi", false)
        method.put("netbanking", true)
        method.put("upi", true)
        method.put("wallet", false)
        data.put("method", method)
        data.put("prefill", prefill)

        val readonly = JSONObject()
        // The readonly values are the string "true", not booleans like the other flags. Contact is
        // always locked, and email only when a mail id was given.
        readonly.put("contact", "true")
        if (userMailId.isNotEmpty()) readonly.put("email", "true")
        data.put("readonly", readonly)

        return data
    }

    override fun storePaymentId(paymentId: String) {
        // The worker gets the id only through this input data, under the key "paymentId"; enqueue
        // returns without waiting for the work.
        val data = Data.Builder()
            .putString("paymentId", paymentId)
            .build()
        val req = OneTimeWorkRequest.Builder(StorePaymentIdWorker::class.java)
            .setInputData(data)
            .build()

        WorkManager.getInstance(appContext).enqueue(req)
    }

    override fun updateFailurePayment(
        status: String,
        paymentId: String,
        paymentMethodName: String,
        amount: Float,
        paymentMethod: String,
        orderId: String
    ) {
        // The arguments follow schedule's order, where status comes after paymentMethod, not the
        // order this method declares. The call is identical to the one in
        // updatePelraVexPaymentStatus.
        SendPaymentStatusWorker.schedule(
            appContext,
            paymentMethodName,
            amount,
            paymentMethod,
            status,
            paymentId,
            orderId
        )
    }

    override fun updatePelraVexPaymentStatus(
        paymentMethodName: String,
        amount: Float,
        paymentMethod: String,
        status: String,
        paymentId: String,
        orderId: String
    ) {
        SendPaymentStatusWorker.schedule(
            appContext,
            paymentMethodName,
            amount,
            paymentMethod,
            status,
            paymentId,
            orderId
        )
    }

    override fun updateSuccessfulPayment(
        gatewayPaymentId: String,
        razorPaySignature: String,
        razorPayOrderID: String,
        status: String,
        paymentId: String,
        paymentMethodName: String,
        amount: Float,
        paymentMethod: String,
        orderId: String
    ) {
        // Every value is sent as a string. The amount goes through Float.toString, so 12.5f
        // becomes "12.5". The key razorPayOrderId differs in case from its parameter name.
        val data = Data.Builder()
            .putString("gatewayPaymentId", gatewayPaymentId)
            .putString("razorPaySignature", razorPaySignature)
            .putString("razorPayOrderId", razorPayOrderID)
            .putString("amount", amount.toString())
            .putString("paymentMethod", paymentMethod)
            .putString("paymentMethodName", paymentMethodName)
            .putString("status", status)
            .putString("paymentId", paymentId)
            .putString("orderId", orderId)
            .build()
        // Unlike the two other status updates, this one builds its input data here and uses
        // scheduleWorkerOneTime rather than SendPaymentStatusWorker.schedule.
        appContext.scheduleWorkerOneTime(
            SendPaymentStatusWorker::class.java,
            data
        )
    }
}
