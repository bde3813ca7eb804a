/*
 * Reads and writes OrderSummaryResponse as a JSON object with the keys message, data and code,
 * handing each value to an adapter obtained from the Moshi instance. fromJson gathers the three
 * values into local nullables while scanning the keys in any order. It then builds the response,
 * so required fields are checked only after the whole object is read. toJson requires a non-null
 * value and writes all three keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderSummaryResponse>() {
    /**
     * The order of names here must match the when branches in fromJson: 0 is message, 1 is data, 2
     * is code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val orderSummaryDataAdapter: JsonAdapter<OrderSummaryData> =
        moshi.adapter(OrderSummaryData::class.java, emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    override fun fromJson(reader: JsonReader): OrderSummaryResponse {
        var message: String? = null
        var data: OrderSummaryData? = null
        var code: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for message is rejected at once, which is a separate
                    // check from the missing-key check after the loop.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }

                1 -> {
                    data = orderSummaryDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                2 -> code = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A key that never appeared leaves its local null and fails here. For example,
        // {"message":"ok"} throws for data, while a missing code simply stays null.
        return OrderSummaryResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        orderSummaryDataAdapter.toJson(writer, value.data)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderSummaryResponse)"
}
