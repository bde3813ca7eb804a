/*
 * Maps the single cart_items key to and from CartRequest.cartItems. Each list element goes through
 * a list adapter that Moshi builds for CartItems. Reading skips unknown keys and requires
 * cart_items to be present and non-null. Writing emits that one key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart_items")

    /**
     * The parameterized MutableList<CartItems> type makes Moshi return a list adapter, which reads
     * or writes each element with the adapter it resolves for CartItems.
     */
    private val listOfCartItemsAdapter: JsonAdapter<List<CartItems>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, CartItems::class.java),
            emptySet(), "cartItems")

    override fun fromJson(reader: JsonReader): CartRequest {
        var cartItems: List<CartItems>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list, but a JSON null fails here;
                // an element that fails to parse fails the whole request.
                0 -> cartItems = listOfCartItemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartItems", "cart_items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without cart_items, such as {}, throws missingProperty, not an empty list.
        return CartRequest(
            cartItems = cartItems ?: throw Util.missingProperty("cartItems", "cart_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_items")
        listOfCartItemsAdapter.toJson(writer, value.cartItems)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CartRequest").append(')')
    }
}
