/*
 * Converts CartDetails to and from a JSON object with Moshi, using one delegate adapter per
 * property type, each obtained once from the Moshi instance when the adapter is built. Reading
 * accepts the keys in any order, matches each against a fixed name table by index, and only builds
 * the object after the closing brace. It fails when a required key is missing or null. Writing
 * visits the five properties in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartDetails>() {
    /**
     * The order of these names sets the indexes that selectName returns and that the when branches
     * in fromJson match, so a reorder here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart_id", "cart_items",
            "request_items", "creation_time", "update_time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "cartId")

    private val listOfCartItemAdapter: JsonAdapter<List<CartItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CartItem::class.java), emptySet(),
            "cartItems")

    private val nullableListOfRequestItemAdapter: JsonAdapter<List<RequestItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RequestItem::class.java),
            emptySet(), "requestItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "creationTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "updateTime")

    override fun fromJson(reader: JsonReader): CartDetails {
        // Each property starts as null so that a key absent from the JSON can be detected after
        // the loop; for the two optional properties, that null simply becomes the value.
        var cartId: Int? = null
        var cartItems: List<CartItem>? = null
        var requestItems: List<RequestItem>? = null
        var creationTime: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for any other key; for
            // example "update_time" gives 4. A repeated key is read again, and its later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                // A required key that is present with a JSON null value fails here with
                // unexpectedNull, while a key that never appears fails later with missingProperty.
                0 -> cartId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartId", "cart_id", reader)
                1 -> cartItems = listOfCartItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartItems", "cart_items", reader)
                // No null check here, so a JSON null and an absent key both leave requestItems as
                // null.
                2 -> requestItems = nullableListOfRequestItemAdapter.fromJson(reader)
                3 -> creationTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creationTime", "creation_time", reader)
                4 -> updateTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties that never appeared are reported with both their Kotlin and JSON
        // names.
        return CartDetails(
                cartId = cartId ?: throw Util.missingProperty("cartId", "cart_id", reader),
                cartItems = cartItems ?: throw Util.missingProperty("cartItems", "cart_items", reader),
                requestItems = requestItems,
                creationTime = creationTime ?: throw Util.missingProperty("creationTime",
                        "creation_time", reader),
                updateTime = updateTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartDetails?) {
        if (value_ == null) {
            // The adapter does not accept a null value itself; wrapping it with nullSafe handles
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_id")
        intAdapter.toJson(writer, value_.cartId)
        writer.name("cart_items")
        listOfCartItemAdapter.toJson(writer, value_.cartItems)
        writer.name("request_items")
        nullableListOfRequestItemAdapter.toJson(writer, value_.requestItems)
        writer.name("creation_time")
        stringAdapter.toJson(writer, value_.creationTime)
        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CartDetails").append(')')
    }
}
