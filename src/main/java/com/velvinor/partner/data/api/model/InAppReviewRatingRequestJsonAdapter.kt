/*
 * Reads and writes InAppReviewRatingRequest as a JSON object with the nullable string keys rating
 * and feedback. fromJson matches each name against options, assigns the value to the matching
 * local, skips unknown pairs and then builds the request. toJson writes both keys in a fixed order
 * through the one shared string adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class InAppReviewRatingRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InAppReviewRatingRequest>() {
    /**
     * The position in this list is the index that selectName returns: rating is 0, feedback is 1,
     * and an unmatched name is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "feedback")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "rating")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("InAppReviewRatingRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InAppReviewRatingRequest {
        var rating1: String? = null
        var feedback: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rating1 = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    feedback = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared and a key that held null both give a null field, so {} yields
        // a request with neither set.
        return InAppReviewRatingRequest(
            rating = rating1,
            feedback = feedback
        )
    }

    override fun toJson(writer: JsonWriter, value: InAppReviewRatingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        // Both keys are named even when their values are null; the writer's serializeNulls setting
        // decides whether a null is emitted or dropped.
        nullableStringAdapter.toJson(writer, value.rating)
        writer.name("feedback")
        nullableStringAdapter.toJson(writer, value.feedback)
        writer.endObject()
    }
}
