/*
 * Converts between RemoveProfileAddressRequest and JSON with the keys address_id, is_active and
 * is_default, using one non-null Int adapter for all three. While reading, fromJson records in a
 * bit mask which of the two optional keys were seen. If both were seen, it calls the primary
 * constructor directly. Otherwise it looks up and caches the Kotlin default-argument constructor,
 * so that absent keys get the data class defaults of 0.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoveProfileAddressRequestJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<RemoveProfileAddressRequest>() {
    @JvmField
    val options: JsonReader.Options =
            JsonReader.Options.of("address_id", "is_active", "is_default")
    @JvmField
    val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    @Volatile
    @JvmField
    var constructorRef: Constructor<RemoveProfileAddressRequest>? = null

    override fun fromJson(reader: JsonReader): RemoveProfileAddressRequest {
        var id: Int? = null
        // These starting values are only placeholders. When a key is absent, its mask bit tells
        // the constructor to ignore the passed value and use the declared default.
        var isActive: Int? = 0
        var isDefault: Int? = 0
        // All bits start set. Bit 1 stands for is_active and bit 2 for is_default, and each is
        // cleared when its key is read. Bit 0, for id, is never cleared because id has no default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                    "address_id", reader)
                }
                1 -> {
                    isActive = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isActive", "is_active", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isDefault = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When both optional keys are seen, -1 with bits 1 and 2 cleared equals 0xfffffff9, so the
        // plain constructor is used. For example, if only is_active is present the mask is
        // 0xfffffffd, bit 2 stays set, and is_default becomes 0.
        return if (mask == 0xfffffff9.toInt()) {
            RemoveProfileAddressRequest(id = id ?: throw Util.missingProperty("id", "address_id",
                    reader), isActive = isActive!!, isDefault = isDefault!!)
        } else {
            @Suppress("UNCHECKED_CAST") val constructor =
                    constructorRef ?: RemoveProfileAddressRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // id is checked for absence before the call because it has no default. The trailing
            // null fills the marker slot.
            constructor.newInstance(id ?: throw Util.missingProperty("id", "address_id", reader),
                    isActive, isDefault, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RemoveProfileAddressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address_id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_active")
        intAdapter.toJson(writer, value.isActive)
        writer.name("is_default")
        intAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoveProfileAddressRequest)"
}
