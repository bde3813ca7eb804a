/*
 * Reads and writes the ProductDetailsData wrapper, which is an object with one productDetails
 * array. The array is handled by a list adapter obtained from Moshi once at construction. That
 * adapter passes each element to whatever adapter Moshi has for ProductDetails.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class ProductDetailsData(
 *    @Json(name = "productDetails") val products: List<ProductDetails>
 * )
 * ```
 */
@Suppress("unused")
class ProductDetailsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDetailsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productDetails")
    /**
     * Types.newParameterizedType builds the List<ProductDetails> type, so Moshi returns an adapter
     * for that element type rather than for a raw List.
     */
    private val listOfProductDetailsAdapter: JsonAdapter<List<ProductDetails>> = moshi
        .adapter(
            Types.newParameterizedType(List::class.java, ProductDetails::class.java), emptySet(), "products"
        )

    override fun fromJson(reader: JsonReader): ProductDetailsData {
        var products: List<ProductDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null array fails here, but an empty array [] is accepted and gives
                // an empty list.
                0 -> {
                    // productDetails: List<ProductDetails>
                    products = listOfProductDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "products", "productDetails", reader
                    )
                }
            }
        }
        reader.endObject()
        // For {} or an object with only unknown keys, no list was read, so this throws an error
        // naming products and productDetails.
        if (products == null) {
            throw Util.missingProperty("products", "productDetails", reader)
        }
        return ProductDetailsData(
            products = products,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailsData?) {
        // Null input is rejected, so callers that need a JSON null must wrap this adapter with
        // nullSafe().
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("productDetails")
        listOfProductDetailsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailsData)"
}
