/*
 * Converts NearByRetailerProductResponse to and from a JSON object with keys message, data and
 * code, using delegate adapters fetched from the Moshi instance at construction. fromJson collects
 * values into local nullables while keys arrive in any order, and builds the response only after
 * the object closes, so missing required keys are reported at the end. toJson emits the keys in
 * the fixed order message, data, code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class NearByRetailerProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearByRetailerProductResponse>() {
    /**
     * The position in this list is the index selectName returns: 0 is message, 1 is data and 2 is
     * code, matching the when branches in fromJson, so reordering breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val retailerProductOfDataAdapter: JsonAdapter<RetailerProductOfData> =
        moshi.adapter(RetailerProductOfData::class.java, emptySet(), "data")

    /**
     * Uses the boxed Integer type so that a JSON null for code can come back as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    override fun fromJson(reader: JsonReader): NearByRetailerProductResponse? {
        var message: String? = null
        var data: RetailerProductOfData? = null
        var code: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> data = retailerProductOfDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // code null.
                2 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NearByRetailerProductResponse(
            message = message
                ?: throw Util.missingProperty("message", "message", reader),
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: NearByRetailerProductResponse?) {
        val nearByRetailerProductResponse = Objects.requireNonNull<NearByRetailerProductResponse>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        with(writer) {
            name("message")
            stringAdapter.toJson(writer, nearByRetailerProductResponse.message)

            name("data")
            retailerProductOfDataAdapter.toJson(writer, nearByRetailerProductResponse.data)

            name("code")
            nullableIntAdapter.toJson(writer, nearByRetailerProductResponse.code)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NearByRetailerProductResponse)"
    }
}
