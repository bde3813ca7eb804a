/*
 * Reads and writes InAppReviewRatingData as a JSON object with one int key, app_rating_id.
 * fromJson walks the object's names, keeps the int when the key matches, and skips any other name
 * along with its value; it then builds the data object. toJson writes the same single key back.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class InAppReviewRatingDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<InAppReviewRatingData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_rating_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "app_rating_id")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("InAppReviewRatingData").append(')')
    }

    override fun fromJson(reader: JsonReader): InAppReviewRatingData {
        var appRatingId1: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here and names the key, instead of leaving the
                    // field unset.
                    appRatingId1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_rating_id",
                        "app_rating_id",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop ends without seeing the key, as with {}, a missing-property error is thrown
        // instead of defaulting the id.
        return InAppReviewRatingData(
            appRatingId1 ?: throw Util.missingProperty("app_rating_id",
                "app_rating_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InAppReviewRatingData?) {
        // A null value is rejected, so callers that may pass null need the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_rating_id")
        intAdapter.toJson(writer, value.app_rating_id)
        writer.endObject()
    }
}
