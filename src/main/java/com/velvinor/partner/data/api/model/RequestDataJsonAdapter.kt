/*
 * Converts between RequestData and JSON with the keys product_id, package_id and quantity.
 * fromJson collects the values in any order through the options table and builds the object after
 * the closing brace, requiring only product_id. toJson writes the three keys in a fixed order. It
 * uses a non-null Int adapter for product_id and a nullable one for the other two.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<RequestData>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("product_id", "package_id",
            "quantity")
    @JvmField
    val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "productId")
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "packageId")

    override fun fromJson(reader: JsonReader): RequestData {
        var productId: Int? = null
        var packageId: Int? = null
        var quantity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null product_id throws immediately. An absent one is reported as a missing
                    // property after the loop.
                    productId =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                                    "product_id", reader)
                }
                1 -> {
                    // An absent key and an explicit null both leave package_id and quantity null,
                    // so the two cases cannot be told apart afterwards.
                    packageId = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped, and a repeated known key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequestData(productId = productId
                ?: throw Util.missingProperty("productId", "product_id", reader),
                packageId = packageId, quantity = quantity)
    }

    override fun toJson(writer: JsonWriter, value: RequestData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product_id")
        // productId is a non-null Int, so it is always written as a number.
        intAdapter.toJson(writer, value.productId)
        writer.name("package_id")
        nullableIntAdapter.toJson(writer, value.packageId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestData)"
}
