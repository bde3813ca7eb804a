/*
 * Converts CartResponseData to and from JSON by sending the cart_details value to the CartDetails
 * adapter from Moshi. Unlike the other adapters, this field is optional: null and absent both give
 * a null cartDetails, and nothing is required. Writing always emits the cart_details key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart_details")

    /**
     * Declared nullable, so a null result is stored rather than rejected.
     */
    private val nullableCartDetailsAdapter: JsonAdapter<CartDetails?> =
            moshi.adapter(CartDetails::class.java, emptySet(), "cartDetails")

    override fun fromJson(reader: JsonReader): CartResponseData {
        var cartDetails: CartDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No unexpectedNull check: "cart_details":null simply leaves the field null.
                0 -> cartDetails = nullableCartDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so extra fields from the server do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missingProperty step: {} gives CartResponseData(cartDetails = null).
        return CartResponseData(
            cartDetails = cartDetails
        )
    }

    override fun toJson(writer: JsonWriter, value: CartResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_details")
        // The key is written even when cartDetails is null; the null goes to the CartDetails
        // adapter.
        nullableCartDetailsAdapter.toJson(writer, value.cartDetails)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CartResponseData").append(')')
    }
}
