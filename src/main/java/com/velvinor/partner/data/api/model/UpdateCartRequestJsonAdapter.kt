/*
 * Converts UpdateCartRequest to and from a JSON object holding product_id and cart_items. fromJson
 * collects each field into a nullable local as its key appears, in any order, and constructs the
 * request after endObject. toJson writes product_id and then cart_items. The list goes through an
 * adapter that Moshi resolves for List<CartItems>, so the format of each element is decided by
 * whatever adapter Moshi has for CartItems.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCartRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("product_id", "cart_items")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "productId")

    /**
     * Types.newParameterizedType keeps the element type CartItems, which a plain List::class.java
     * would lose.
     */
    private val listOfCartItemsAdapter: JsonAdapter<List<CartItems>> =
        moshi.adapter<List<CartItems>>(
            Types.newParameterizedType(List::class.java, CartItems::class.java),
            emptySet(),
            "cartItems"
        )

    override fun fromJson(reader: JsonReader): UpdateCartRequest {
        var productId: Int? = null
        var cartItems: List<CartItems>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 maps to product_id and index 1 to cart_items, following the order given to
            // options.
            when (reader.selectName(options)) {
                0 -> {
                    productId = intAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "product_id", reader)
                    }
                }

                1 -> {
                    cartItems = listOfCartItemsAdapter.fromJson(reader)
                    // A JSON null for cart_items is an error, while an empty array [] is accepted
                    // as an empty list.
                    if (cartItems == null) {
                        throw Util.unexpectedNull("cartItems", "cart_items", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input never reach the request.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields are required, so {"product_id":5} fails here because cart_items was never
        // seen.
        return UpdateCartRequest(
            productId ?: throw Util.missingProperty("productId", "product_id", reader),
            cartItems ?: throw Util.missingProperty("cartItems", "cart_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCartRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        intAdapter.toJson(writer, value.productId)
        writer.name("cart_items")
        listOfCartItemsAdapter.toJson(writer, value.cartItems)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateCartRequest)"
    }
}
