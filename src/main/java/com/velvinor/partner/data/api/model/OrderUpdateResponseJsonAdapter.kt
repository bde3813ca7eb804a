/*
 * Reads and writes OrderUpdateResponse as a JSON object whose only recognised key is "products".
 * That value is a list decoded by a List<OrderProductUpdate> adapter, which Moshi builds from a
 * parameterized type. Unknown keys are skipped, and the result is built only after the closing
 * brace has been consumed. toJson needs a non-null value and writes the list under "products".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can choose the
     * OrderProductUpdate adapter for each item in the list.
     */
    private val listOfOrderProductUpdateAdapter: JsonAdapter<List<OrderProductUpdate>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderProductUpdate::class.java
            ),
            emptySet(),
            "products"
        )

    override fun fromJson(reader: JsonReader): OrderUpdateResponse {
        var products: List<OrderProductUpdate>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Unlike a missing key, an explicit "products": null is an error here rather
                    // than an empty list.
                    products = listOfOrderProductUpdateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                }
            }
        }
        reader.endObject()

        // A missing "products" key falls back to the constructor's default empty list
        return if (products != null) {
            OrderUpdateResponse(products = products)
        } else {
            OrderUpdateResponse()
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderUpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfOrderProductUpdateAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderUpdateResponse)"
}
