/*
 * Reads and writes PODMethodResponse as a JSON object keyed "payment_methods", whose value is
 * decoded as a List<PODPaymentResponse> through a parameterized-type adapter from Moshi. fromJson
 * skips unknown keys and stores the list when the key appears. It checks that the list is present
 * only after endObject. toJson needs a non-null value and emits the one key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PODMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PODMethodResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_methods")

    private val listOfPODPaymentResponseAdapter: JsonAdapter<List<PODPaymentResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PODPaymentResponse::class.java),
            emptySet(),
            "paymentMethods"
        )

    override fun fromJson(reader: JsonReader): PODMethodResponse {
        var paymentMethods: List<PODPaymentResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for payment_methods throws here, and a later duplicate key
                    // replaces an earlier list.
                    paymentMethods = listOfPODPaymentResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMethods", "payment_methods", reader)
                }
            }
        }
        reader.endObject()

        return PODMethodResponse(
            paymentMethods = paymentMethods ?: throw Util.missingProperty(
                "paymentMethods",
                "payment_methods",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PODMethodResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_methods")
        listOfPODPaymentResponseAdapter.toJson(writer, value.paymentMethods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PODMethodResponse)"
}
