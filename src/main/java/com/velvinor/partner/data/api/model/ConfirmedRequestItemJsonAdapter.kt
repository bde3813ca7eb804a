/*
 * Converts between ConfirmedRequestItem and a JSON object whose only known key is product_id.
 * fromJson walks every name, keeps the string for product_id, and skips any other name along with
 * its value. The item is built only after the object closes. toJson writes that one key back.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmedRequestItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmedRequestItem>() {
    /**
     * Index 0 here is the only name selectName can match, so the when below has one real branch
     * plus -1 for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmedRequestItem)"

    override fun fromJson(reader: JsonReader): ConfirmedRequestItem {
        reader.beginObject()
        var productId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated product_id overwrites the earlier value, and an explicit null throws
                // at once. For example, {"product_id":"A1","x":5} yields productId A1 after x is
                // skipped.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId", "product_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without product_id, such as {}, throws here instead of producing an item.
        return ConfirmedRequestItem(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmedRequestItem?) {
        // Null is refused, so a caller writing a nullable item must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
