/*
 * Converts between a JSON object and FlashSaleData using Moshi, reading the "banner_image" and
 * "products" keys. The constructor builds a nullable string adapter and a list adapter from the
 * supplied Moshi instance, and both fromJson and toJson hand each value to them. fromJson gathers
 * values into locals while walking the object, then checks that products was seen before building
 * the result. toJson writes both keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FlashSaleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlashSaleData>() {

    /**
     * The index order fixes the when branches in fromJson: 0 is "banner_image" and 1 is
     * "products".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner_image", "products")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "banner_image")

    private val listOfFlashSaleProductItemResponseAdapter: JsonAdapter<List<FlashSaleProductItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FlashSaleProductItemResponse::class.java
            ), emptySet(), "products"
        )

    override fun fromJson(reader: JsonReader): FlashSaleData {
        reader.beginObject()
        var banner_image: String? = null
        var products: List<FlashSaleProductItemResponse>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and those pairs are skipped so
            // extra fields in the body do not fail parsing.
            when (reader.selectName(options)) {
                0 -> banner_image = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for products throws here, while an absent key is
                    // caught after the loop by missingProperty.
                    products = listOfFlashSaleProductItemResponseAdapter.fromJson(reader)
                        ?: throw unexpectedNull("products", "products", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing banner_image stays null, and if a key appears twice the last value read wins.
        return FlashSaleData(
            banner_image = banner_image,
            products = products ?: throw missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlashSaleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner_image")
        nullableStringAdapter.toJson(writer, value_.banner_image)
        writer.name("products")
        listOfFlashSaleProductItemResponseAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlashSaleData)"

}
