/*
 * Converts OrderResultData to and from JSON with Moshi. fromJson accepts keys in any order,
 * sending the three integers through one shared Int adapter and shipping_address through a String
 * adapter. It then calls the constructor directly, because every property is required. An explicit
 * null for a known key fails at once with unexpectedNull, a key that never appears fails after the
 * object closes with missingProperty, and unknown keys are skipped. toJson writes the four values
 * back under their JSON names.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OrderResultDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResultData>() {

    /**
     * These indexes match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "approved",
        "order_by",
        "order_id",
        "shipping_address"
    )

    /**
     * One Int adapter serves approved, order_by and order_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "isApproved")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shippingAddress")

    override fun toString(): String = "GeneratedJsonAdapter(${"OrderResultData"})"

    override fun fromJson(reader: JsonReader): OrderResultData {
        var isApproved: Int? = null
        var userId: Int? = null
        var orderId: Int? = null
        var shippingAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> isApproved = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isApproved", "approved", reader)

                1 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "order_by", reader)

                2 -> orderId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderId", "order_id", reader)

                3 -> shippingAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shippingAddress",
                        "shipping_address",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws an error naming both the Kotlin property and the JSON key, for
        // example userId and order_by.
        return OrderResultData(
            isApproved = isApproved ?: throw Util.missingProperty("isApproved", "approved", reader),
            userId = userId ?: throw Util.missingProperty("userId", "order_by", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            shippingAddress = shippingAddress ?: throw Util.missingProperty(
                "shippingAddress",
                "shipping_address",
                reader
            )
        )
    }

    /**
     * A null value is rejected; wrapping the adapter with nullSafe writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: OrderResultData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("approved")
        intAdapter.toJson(writer, value.isApproved)
        writer.name("order_by")
        intAdapter.toJson(writer, value.userId)
        writer.name("order_id")
        intAdapter.toJson(writer, value.orderId)
        writer.name("shipping_address")
        stringAdapter.toJson(writer, value.shippingAddress)
        writer.endObject()
    }
}
