/*
 * Converts OrderFeedbackVisibilityData to and from a JSON object keyed purchase_id,
 * snackbar_visibility and next_feedback_visibility. fromJson gathers the values into nullable
 * locals and constructs the object after endObject. orderId stays null when its key is absent or
 * null. Either flag throws immediately when null and after the object ends when absent. toJson
 * writes the three keys in the same order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderFeedbackVisibilityDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderFeedbackVisibilityData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchase_id", "snackbar_visibility", "next_feedback_visibility"
    )

    /**
     * Uses the boxed Integer type so a JSON null reads as null instead of failing, which matches
     * the nullable orderId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "orderId")

    /**
     * One Boolean adapter serves both flags, even though its name argument only says
     * isSnackBarVisible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSnackBarVisible")

    override fun fromJson(reader: JsonReader): OrderFeedbackVisibilityData {
        var orderId: Int? = null
        var isSnackBarVisible: Boolean? = null
        var isNextFeedbackVisible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = nullableIntAdapter.fromJson(reader)
                1 -> isSnackBarVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSnackBarVisible", "snackbar_visibility", reader)
                2 -> isNextFeedbackVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNextFeedbackVisible", "next_feedback_visibility", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key that selectName left in place, and
                    // skipValue drops its value, which may be a whole nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderFeedbackVisibilityData(
            orderId = orderId,
            isSnackBarVisible = isSnackBarVisible ?: throw Util.missingProperty("isSnackBarVisible", "snackbar_visibility", reader),
            isNextFeedbackVisible = isNextFeedbackVisible ?: throw Util.missingProperty("isNextFeedbackVisible", "next_feedback_visibility", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderFeedbackVisibilityData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase_id")
        // A null orderId goes to the nullable adapter, so whether purchase_id then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("snackbar_visibility")
        booleanAdapter.toJson(writer, value_.isSnackBarVisible)
        writer.name("next_feedback_visibility")
        booleanAdapter.toJson(writer, value_.isNextFeedbackVisible)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderFeedbackVisibilityData)"
}
