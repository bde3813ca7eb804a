package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PaymentResponse
import com.velvinor.partner.data.database.entity.PaymentEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.PaymentStatusMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mapper for converting the payment API response to the database entities.
 */
object PaymentResponseMapper {
    /**
     * Maps one payment response object to a [PaymentEntity] object.
     *
     * @return [PaymentEntity] payment entity which is transformed from a [PaymentResponse].
     */
    suspend fun map(response: PaymentResponse): PaymentEntity {
        // Mapping runs on the Default dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.Default) {

            // A non-numeric or out-of-range order id becomes null instead of failing the mapping.
            // For example, "12a" and "2147483648" both map to null.
            val orderId: Int? = response.orderId.toIntOrNull()

            PaymentEntity(
                paymentId = response.id,
                orderId = orderId,
                date = response.date,
                paymentAmount = response.orderAmount,
                paymentType = response.type,
                txnId = response.txnId,
                vpa = response.vpa,
                statusId = PaymentStatusMapping.getDatabaseFromApi(response.paymentStatus),
                bankName = response.bankName
            )
        }
    }
}
