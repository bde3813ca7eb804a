/*
 * Reads and writes OrderIdResponse as a JSON object of three required strings, sharing one String
 * adapter for all of them. fromJson matches names against an options table, collects values into
 * nullable locals in any order, skips unknown names, and builds the response only after the object
 * closes. Both null values and absent names throw, and Util is passed the Kotlin property name and
 * the JSON name for the message.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderIdResponse>() {
    /**
     * Positions 0 to 2 in this list are the case numbers used in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "razorpay_order_id", "razorpay_key_id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OrderIdResponse {
        var id: String? = null
        var razorPayOrderId: String? = null
        var razorPayKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> razorPayOrderId = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("razorPayOrderId", "razorpay_order_id", reader)
                2 -> razorPayKey = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("razorPayKey", "razorpay_key_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName consumes it before
                    // skipValue discards its value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with id and razorpay_order_id but no razorpay_key_id fails here on
        // razorPayKey.
        return OrderIdResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                razorPayOrderId = razorPayOrderId ?: throw Util.missingProperty("razorPayOrderId",
                        "razorpay_order_id", reader),
                razorPayKey = razorPayKey ?: throw Util.missingProperty("razorPayKey",
                        "razorpay_key_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderIdResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("razorpay_order_id")
        stringAdapter.toJson(writer, value_.razorPayOrderId)
        writer.name("razorpay_key_id")
        stringAdapter.toJson(writer, value_.razorPayKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OrderIdResponse").append(')')
    }
}
