/*
 * Converts between a JSON object with a single "schemes" array and PromotionScheme for Moshi.
 * fromJson skips every other key and requires the array to be present and non-null, and toJson
 * writes it back under the same key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionSchemeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionScheme>() {
    private val options: JsonReader.Options = JsonReader.Options.of("schemes")
    /**
     * The parameterized type keeps the SchemeItem element type, which List::class.java alone would
     * lose to erasure, so Moshi can choose the item adapter.
     */
    private val listOfSchemeItemAdapter: JsonAdapter<List<SchemeItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SchemeItem::class.java),
        emptySet(),
        "schemes"
    )

    override fun fromJson(reader: JsonReader): PromotionScheme {
        var schemes: List<SchemeItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> schemes = listOfSchemeItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemes", "schemes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An absent "schemes" key is reported here after endObject, while a JSON null fails
        // earlier inside the loop.
        return PromotionScheme(
            schemes = schemes ?: throw Util.missingProperty("schemes", "schemes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PromotionScheme?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("schemes")
        listOfSchemeItemAdapter.toJson(writer, value.schemes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotionScheme)"
}
