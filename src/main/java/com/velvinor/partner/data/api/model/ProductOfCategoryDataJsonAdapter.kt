/*
 * Converts ProductOfCategoryData to and from a JSON object whose one known field is products,
 * handing the list itself to Moshi's adapter for List<ProductOfCategory>. Reading walks the
 * object's names, matches each against options by index, and fails if products is absent or null.
 * Writing always emits exactly that one field.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductOfCategoryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductOfCategoryData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    private val listOfProductOfCategoryAdapter: JsonAdapter<List<ProductOfCategory>> =
        moshi
            .adapter(
                Types.newParameterizedType(
                    List::class.java,
                    ProductOfCategory::class.java
                ),
                emptySet(),
                "products"
            )

    /**
     * Unknown keys are skipped; if products appears twice, the later value wins, because each
     * match overwrites the variable.
     */
    override fun fromJson(reader: JsonReader): ProductOfCategoryData {
        var products: List<ProductOfCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, 0 for products, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> products = listOfProductOfCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                "products", "products", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key raises missingProperty, separate from the explicit JSON null rejected in
        // the 0 branch.
        return ProductOfCategoryData(
                products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductOfCategoryData?) {
        // Null values are rejected here; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfProductOfCategoryAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductOfCategoryData)"
}
