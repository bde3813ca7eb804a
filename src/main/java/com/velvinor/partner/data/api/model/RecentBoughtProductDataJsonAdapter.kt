/*
 * Converts RecentBoughtProductData to and from a JSON object whose only recognized key, products,
 * holds an array of RecentlyBoughtProduct. The list adapter is built from a parameterized List
 * type so that Moshi resolves the element adapter. Other keys are skipped when reading.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecentBoughtProductDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentBoughtProductData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose, so
     * Moshi uses the RecentlyBoughtProduct adapter for each array element.
     */
    private val listOfRecentlyBoughtProductAdapter:
            JsonAdapter<List<@JvmSuppressWildcards RecentlyBoughtProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecentlyBoughtProduct::class.java),
        emptySet(), "products")

    override fun fromJson(reader: JsonReader): RecentBoughtProductData {
        var products: List<RecentlyBoughtProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null array throws immediately, while an empty array is accepted and
                // gives an empty list.
                0 -> products = this.listOfRecentlyBoughtProductAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the products key throws missingProperty rather than producing an empty
        // list.
        return RecentBoughtProductData(
            products = products ?: throw Util.missingProperty("products", "products", reader))
    }

    override fun toJson(writer: JsonWriter, value: RecentBoughtProductData?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output wraps
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable "
                    + "values.")
        }

        writer.beginObject()
        writer.name("products")
        this.listOfRecentlyBoughtProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RecentBoughtProductData").append(')')
    }
}
