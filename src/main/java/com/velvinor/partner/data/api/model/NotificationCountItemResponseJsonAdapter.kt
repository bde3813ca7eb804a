/*
 * Reads and writes NotificationCountItemResponse as a JSON object whose only known key is count,
 * and skips every other key. fromJson throws when count is null or absent instead of defaulting it
 * to zero.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class NotificationCountItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationCountItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun fromJson(reader: JsonReader): NotificationCountItemResponse? {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count",
                    "count",
                    reader
                )
                -1 -> {
                    // A result of -1 means an unknown key, so both its name and its value are
                    // skipped, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"count": 3} this returns count 3. For {} the variable is still null after the loop,
        // so missingProperty throws.
        return NotificationCountItemResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationCountItemResponse?) {
        val notificationCountItemResponse = Objects.requireNonNull<NotificationCountItemResponse>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        with(writer) {
            name("count")
            intAdapter.toJson(writer, notificationCountItemResponse.count)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationCountItemResponse)"
    }
}
