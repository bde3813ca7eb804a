/*
 * Reads and writes DefaultProfileAddressRequest as a JSON object whose two integer keys,
 * address_id and user_id, are both required. One primitive Int adapter serves both keys, and any
 * other key is skipped.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultProfileAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultProfileAddressRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("address_id", "user_id")

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "addressId")

    override fun fromJson(reader: JsonReader): DefaultProfileAddressRequest {
        // Null means the key has not been seen yet, which lets the final check tell a missing key
        // apart from one present with the value 0.
        var addressId: Int? = null
        var userId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null value fails at once with unexpectedNull, while an absent key fails
                // only after the object closes; a repeated key keeps its last value.
                0 -> addressId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addressId", "address_id", reader)

                1 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
            }
        }
        reader.endObject()

        // For example, {"address_id": 5} throws missingProperty for userId, and {"address_id": 5,
        // "user_id": 9, "x": 1} gives addressId 5 and userId 9, with x skipped.
        return DefaultProfileAddressRequest(
            addressId ?: throw Util.missingProperty("addressId", "address_id", reader),
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DefaultProfileAddressRequest?) {
        // Passing a null value throws IllegalArgumentException; both ids are always written
        // because they are non-null Ints.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("address_id")
        intAdapter.toJson(writer, value.addressId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DefaultProfileAddressRequest)"
}
