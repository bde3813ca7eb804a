/*
 * Converts NotificationRequestResponse to and from JSON with keys message, data and code, and
 * hands data to the NotificationRequestData adapter that Moshi resolves, so the parsing of
 * requests runs nested inside this one. Keys may arrive in any order. Values land in local
 * nullables and are checked only after endObject, so a missing message or data throws while code
 * stays optional.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class NotificationRequestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationRequestResponse>() {
    /**
     * The position in this list is the index selectName returns, and the branches 0, 1 and 2 in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val notificationRequestDataAdapter: JsonAdapter<NotificationRequestData> =
        moshi.adapter(NotificationRequestData::class.java, emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    override fun fromJson(reader: JsonReader): NotificationRequestResponse? {
        var message: String? = null
        var data: NotificationRequestData? = null
        var code: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> data = notificationRequestDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                // Unlike message and data, a null or absent code is allowed and passed on as null.
                2 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"message":"ok","data":{"requests":[]}} gives a null code and an empty
        // requests list, and dropping data makes missingProperty throw.
        return NotificationRequestResponse(
            message = message
                ?: throw Util.missingProperty("message", "message", reader),
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationRequestResponse?) {
        val notificationRequestResponse = Objects.requireNonNull<NotificationRequestResponse>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        // The output key order is always message, data, code, whatever order the keys were read
        // in.
        with(writer) {
            name("message")
            stringAdapter.toJson(writer, notificationRequestResponse.message)

            name("data")
            notificationRequestDataAdapter.toJson(writer, notificationRequestResponse.data)

            name("code")
            nullableIntAdapter.toJson(writer, notificationRequestResponse.code)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationRequestResponse)"
    }
}
