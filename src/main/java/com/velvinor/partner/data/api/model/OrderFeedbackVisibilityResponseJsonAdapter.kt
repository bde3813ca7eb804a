/*
 * Parses and writes the response envelope: code is a required Int, message is a nullable String,
 * and data is handed to the OrderFeedbackVisibilityData adapter that moshi supplies. fromJson
 * accepts keys in any order, skips unknown ones and checks required fields only after endObject,
 * so a missing code or data throws with the reader's path. toJson writes code, message and data in
 * that order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderFeedbackVisibilityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderFeedbackVisibilityResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val orderFeedbackVisibilityDataAdapter: JsonAdapter<OrderFeedbackVisibilityData> = moshi.adapter(OrderFeedbackVisibilityData::class.java, emptySet(), "orderFeedbackVisibility")

    override fun fromJson(reader: JsonReader): OrderFeedbackVisibilityResponse {
        var code: Int? = null
        var message: String? = null
        var orderFeedbackVisibility: OrderFeedbackVisibilityData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                // A failure inside the nested object, such as a missing snackbar_visibility,
                // propagates out of this call before data is assigned.
                2 -> orderFeedbackVisibility = orderFeedbackVisibilityDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderFeedbackVisibility", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderFeedbackVisibilityResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message,
            orderFeedbackVisibility = orderFeedbackVisibility ?: throw Util.missingProperty("orderFeedbackVisibility", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderFeedbackVisibilityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        orderFeedbackVisibilityDataAdapter.toJson(writer, value_.orderFeedbackVisibility)
        writer.endObject()
    }

    /**
     * The capacity 53 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 31 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("OrderFeedbackVisibilityResponse").append(')')
    }
}
