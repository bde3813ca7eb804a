/*
 * Reads and writes RequestItem as a JSON object with the keys product_id, package_id and quantity.
 * fromJson collects values into nullable locals, skips unknown keys, and builds the item after the
 * object closes. It rejects a product_id that is null or absent. toJson writes the three keys in
 * table order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RequestItemJsonAdapter(moshi: Moshi) : JsonAdapter<RequestItem>() {
    /**
     * Index order here must match the when branches in fromJson: product_id is 0, package_id is 1
     * and quantity is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "package_id",
            "quantity")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "productId")

    /**
     * The boxed Integer type lets package_id and quantity read a JSON null as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "packageId")

    override fun toString(): String = "GeneratedJsonAdapter(RequestItem)"

    override fun fromJson(reader: JsonReader): RequestItem {
        var productId: Int? = null
        var packageId: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null product_id fails immediately, while a missing one fails at
                // construction.
                0 -> productId = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("productId", "product_id", reader)
                1 -> packageId = nullableIntAdapter.fromJson(reader)
                2 -> quantity = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // productId is still null only if product_id never appeared, which raises missingProperty.
        return RequestItem(
                productId = productId ?:
                        throw missingProperty("productId", "product_id", reader),
                packageId = packageId,
                quantity = quantity
        )
    }

    /**
     * Null items are refused; wrapping this adapter with nullSafe is needed to write them.
     */
    override fun toJson(writer: JsonWriter, value: RequestItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product_id")
        intAdapter.toJson(writer, value.productId)
        writer.name("package_id")
        // A null packageId or quantity is written as a JSON null, and the writer's null settings
        // decide whether the key is kept.
        nullableIntAdapter.toJson(writer, value.packageId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
