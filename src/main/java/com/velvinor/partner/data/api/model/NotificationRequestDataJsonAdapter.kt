/*
 * Maps NotificationRequestData to a JSON object with a single requests array and hands each
 * element to the adapter Moshi supplies for NotificationCountItemResponse. fromJson ignores
 * unknown keys and throws if requests is null or missing. An empty array is accepted and gives an
 * empty list.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class NotificationRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationRequestData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requests")

    /**
     * newParameterizedType keeps the element type, so Moshi builds a list adapter that decodes
     * each item as NotificationCountItemResponse rather than as a raw List.
     */
    private val listOfNotificationCountItemResponseAdapter: JsonAdapter<List<NotificationCountItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NotificationCountItemResponse::class.java
            ), emptySet(), "requests"
        )

    override fun fromJson(reader: JsonReader): NotificationRequestData? {
        var requests: List<NotificationCountItemResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If requests appears more than once, the last value wins, because each match
                // reassigns the variable.
                0 -> requests =
                    listOfNotificationCountItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requests",
                        "requests",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NotificationRequestData(
            requests = requests ?: throw Util.missingProperty("requests", "requests", reader)
        )
    }

    /**
     * A null value throws here, so callers that need to write null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: NotificationRequestData?) {
        val notificationRequestData = Objects.requireNonNull<NotificationRequestData>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("requests")
        listOfNotificationCountItemResponseAdapter.toJson(writer, notificationRequestData.requests)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationRequestData)"
    }
}
