/*
 * Converts ProductDetailsResponse to and from a JSON object with one required key, data, whose
 * value goes through the ProductDetailsData adapter that the Moshi instance supplies. Reading
 * skips any other keys and fails if data is absent or null. Writing emits only that one key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProductDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val productDetailsDataAdapter: JsonAdapter<ProductDetailsData> =
        moshi.adapter(ProductDetailsData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailsResponse)"

    /**
     * A null data value and a missing data key raise different errors: unexpectedNull in the
     * branch and missingProperty after endObject. If data appears more than once, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): ProductDetailsResponse {
        var data_: ProductDetailsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = productDetailsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductDetailsResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * A null response is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        productDetailsDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
