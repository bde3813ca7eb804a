/*
 * Converts order-detail JSON objects to and from OrderDetailsResponse using Moshi's streaming
 * reader and writer. A name table built once per adapter maps each recognised key to an index.
 * fromJson stores each value in a nullable local and builds the response only after the object
 * closes. Nested lists of OrderPackage and PaymentDetail go through list adapters taken from the
 * same Moshi instance. Every field except payments must be present and non-null, and toJson writes
 * all ten keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsResponse>() {
    /**
     * The position of each key here is the branch number in fromJson's when, so reordering or
     * inserting a key shifts the mapping and both must change together. The JSON key payment feeds
     * the payments property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "shipping_address", "approved", "order_status", "quantity", "rejected",
        "fulfilled", "creation_time", "order_packages", "payment"
    )
    /**
     * One Int adapter serves id, approved, quantity, rejected and fulfilled alike; the label
     * passed names only the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shippingAddress")

    private val listOfOrderPackageAdapter: JsonAdapter<List<OrderPackage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderPackage::class.java),
        emptySet(),
        "orderPackages"
    )

    /**
     * This is the only adapter whose result is allowed to stay null, because fromJson never
     * rejects a null or absent payment list.
     */
    private val nullableListOfPaymentDetailAdapter: JsonAdapter<List<PaymentDetail>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentDetail::class.java),
        emptySet(),
        "payments"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsResponse)"

    /**
     * Keys may arrive in any order, and each recognised key overwrites its local, so for a
     * repeated key such as {"id":5,"id":7} the order gets id 7. An explicit JSON null for a
     * required key throws at once through unexpectedNull, while a key that never appears is caught
     * only after endObject through missingProperty.
     */
    override fun fromJson(reader: JsonReader): OrderDetailsResponse {
        var orderId: Int? = null
        var shippingAddress: String? = null
        var isApproved: Int? = null
        var status: String? = null
        var quantity: Int? = null
        var rejected: Int? = null
        var fulfilled: Int? = null
        var creationTime: String? = null

        var orderPackages: List<OrderPackage>? = null
        var payments: List<PaymentDetail>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = intAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "id", reader)
                    }
                }

                1 -> {
                    shippingAddress = stringAdapter.fromJson(reader)
                    if (shippingAddress == null) {
                        throw Util.unexpectedNull(
                            "shippingAddress",
                            "shipping_address",
                            reader
                        )
                    }
                }

                2 -> {
                    isApproved = intAdapter.fromJson(reader)
                    if (isApproved == null) {
                        throw Util.unexpectedNull("isApproved", "approved", reader)
                    }
                }

                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "order_status", reader)
                    }
                }

                4 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }

                5 -> {
                    rejected = intAdapter.fromJson(reader)
                    if (rejected == null) {
                        throw Util.unexpectedNull("rejected", "rejected", reader)
                    }
                }

                6 -> {
                    fulfilled = intAdapter.fromJson(reader)
                    if (fulfilled == null) {
                        throw Util.unexpectedNull("fulfilled", "fulfilled", reader)
                    }
                }

                7 -> {
                    creationTime = stringAdapter.fromJson(reader)
                    if (creationTime == null) {
                        throw Util.unexpectedNull("creationTime", "creation_time", reader)
                    }
                }

                8 -> {
                    orderPackages = listOfOrderPackageAdapter.fromJson(reader)
                    if (orderPackages == null) {
                        throw Util.unexpectedNull(
                            "orderPackages",
                            "order_packages",
                            reader
                        )
                    }
                }

                // payments keeps whatever the list adapter returns, including null, and stays null
                // if the key is absent.
                9 -> payments = nullableListOfPaymentDetailAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys return -1. Both the name and the value must be skipped so the
                    // reader lands on the next key, which means an extra "notes" field is ignored
                    // rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace here leaves a caller that is reading an enclosing array or
        // object positioned at the next token.
        reader.endObject()

        // The Elvis checks run in constructor-argument order, so when several keys are absent the
        // error names the first of them, id before shipping_address.
        return OrderDetailsResponse(
            orderId = orderId ?: throw Util.missingProperty("orderId", "id", reader),
            shippingAddress = shippingAddress ?: throw Util.missingProperty(
                "shippingAddress",
                "shipping_address",
                reader
            ),
            isApproved = isApproved
                ?: throw Util.missingProperty("isApproved", "approved", reader),
            status = status
                ?: throw Util.missingProperty("status", "order_status", reader),
            quantity = quantity
                ?: throw Util.missingProperty("quantity", "quantity", reader),
            rejected = rejected
                ?: throw Util.missingProperty("rejected", "rejected", reader),
            fulfilled = fulfilled
                ?: throw Util.missingProperty("fulfilled", "fulfilled", reader),
            creationTime = creationTime
                ?: throw Util.missingProperty("creationTime", "creation_time", reader),
            orderPackages = orderPackages
                ?: throw Util.missingProperty("orderPackages", "order_packages", reader),
            payments = payments,
        )
    }

    /**
     * Null is rejected outright rather than written as JSON null, so callers that need nulls must
     * wrap this adapter with nullSafe. The output keys mirror the options table, with payments
     * written under payment.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.orderId)
        writer.name("shipping_address")
        stringAdapter.toJson(writer, value.shippingAddress)
        writer.name("approved")
        intAdapter.toJson(writer, value.isApproved)
        writer.name("order_status")
        stringAdapter.toJson(writer, value.status)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("rejected")
        intAdapter.toJson(writer, value.rejected)
        writer.name("fulfilled")
        intAdapter.toJson(writer, value.fulfilled)
        writer.name("creation_time")
        stringAdapter.toJson(writer, value.creationTime)
        writer.name("order_packages")
        listOfOrderPackageAdapter.toJson(writer, value.orderPackages)
        writer.name("payment")
        nullableListOfPaymentDetailAdapter.toJson(writer, value.payments)
        writer.endObject()
    }
}
