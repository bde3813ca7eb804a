/*
 * Maps a JSON object holding a "products" array to RetailerProductOfData and back. The list
 * adapter is requested from Moshi for the parameterized type
 * List<NearByRetailerProductItemResponse>, so each element is read and written by whatever adapter
 * Moshi has for that item type. This class only handles the wrapping object and its one key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RetailerProductOfDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RetailerProductOfData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
     * through erasure.
     */
    private val listOfNearByRetailerProductItemResponseAdapter: JsonAdapter<List<NearByRetailerProductItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    NearByRetailerProductItemResponse::class.java),
            emptySet(),
            "products"
        )

    override fun fromJson(reader: JsonReader): RetailerProductOfData {
        var products: List<NearByRetailerProductItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; a null "products" throws at
                // once.
                0 -> products = listOfNearByRetailerProductItemResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RetailerProductOfData(
            products = products ?: throw Util.missingProperty("products", "products",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RetailerProductOfData?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("products")
        listOfNearByRetailerProductItemResponseAdapter.toJson(writer,
                value.products)
        writer.endObject()
    }

    /**
     * The argument to buildString only presizes the builder; the resulting text is the same at any
     * size.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RetailerProductOfData").append(')')
    }
}
