/*
 * Reads and writes OrderFeedbackRequestData as a JSON object with the keys feedback_rating and
 * feedback_description, which map to rating and feedbackDescription. fromJson stores each value in
 * a local nullable and builds the object only after endObject. As a result, an explicit JSON null
 * fails at once and a missing key fails at the end. toJson always writes both keys in that fixed
 * order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderFeedbackRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderFeedbackRequestData>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is feedback_rating and 1 is
     * feedback_description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedback_rating", "feedback_description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feedbackDescription")

    override fun fromJson(reader: JsonReader): OrderFeedbackRequestData {
        var rating: Int? = null
        var feedbackDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"feedback_rating":5,"extra":true,"feedback_description":"ok"} selects 0,
            // -1 and 1, so extra is skipped and the result has rating 5 and description "ok". A
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "feedback_rating", reader)
                1 -> feedbackDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackDescription", "feedback_description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderFeedbackRequestData(
            rating = rating ?: throw Util.missingProperty("rating", "feedback_rating", reader),
            feedbackDescription = feedbackDescription ?: throw Util.missingProperty("feedbackDescription", "feedback_description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderFeedbackRequestData?) {
        // A null value throws here, while wrapping the adapter with nullSafe() lets callers write
        // a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedback_rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("feedback_description")
        stringAdapter.toJson(writer, value_.feedbackDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderFeedbackRequestData)"
}
