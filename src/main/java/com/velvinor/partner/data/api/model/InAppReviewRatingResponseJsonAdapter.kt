/*
 * Reads and writes InAppReviewRatingResponse, a JSON object with an int code, a nullable string
 * message and a nested data object. fromJson loops over the names, stores each recognised value
 * and skips all others. It passes the nested object to the InAppReviewRatingData adapter it got
 * from Moshi. After the loop it checks that both code and data were seen. toJson writes the three
 * keys in order and again delegates data to that adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class InAppReviewRatingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InAppReviewRatingResponse>() {
    /**
     * Indices follow this order: code is 0, message is 1 and data is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val inAppReviewRatingDataAdapter: JsonAdapter<InAppReviewRatingData> =
        moshi.adapter(InAppReviewRatingData::class.java, emptySet(), "inAppReviewRatingData")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("InAppReviewRatingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InAppReviewRatingResponse {
        var code1: Int? = null
        var inAppReviewRatingData1: InAppReviewRatingData? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // The error gives both the property name and its JSON key, data, so a null
                    // nested object can be traced from either side.
                    inAppReviewRatingData1 = inAppReviewRatingDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("inAppReviewRatingData", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":200,"data":{"app_rating_id":5}} the result has a null message. For
        // {"message":"ok"} the code check throws before data is examined.
        return InAppReviewRatingResponse(
            code = code1 ?: throw Util.missingProperty("code", "code", reader),
            message = message,
            inAppReviewRatingData = inAppReviewRatingData1 ?: throw
            Util.missingProperty("inAppReviewRatingData", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InAppReviewRatingResponse?) {
        // A null value is refused here; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        inAppReviewRatingDataAdapter.toJson(writer, value.inAppReviewRatingData)
        writer.endObject()
    }
}
