/*
 * Reads and writes OrderDiscardedPackage JSON with Moshi's streaming API. fromJson matches keys
 * against a fixed name table and stores each value in a nullable local. Once the object closes, it
 * requires all four values to be present. toJson emits them back in table order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDiscardedPackageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDiscardedPackage>() {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so the key order and the branches
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "quantity", "rejected", "package_state")
    /**
     * This adapter is shared by id, quantity and rejected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "packageState")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDiscardedPackage)"

    /**
     * A JSON null for any key throws immediately through unexpectedNull, while an absent key
     * throws only after endObject through missingProperty. Repeated keys keep the last value read.
     */
    override fun fromJson(reader: JsonReader): OrderDiscardedPackage {
        var id: Int? = null
        var quantity: Int? = null
        var rejected: Int? = null
        var packageState: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }

                2 -> {
                    rejected = intAdapter.fromJson(reader)
                    if (rejected == null) {
                        throw Util.unexpectedNull("rejected", "rejected", reader)
                    }
                }

                3 -> {
                    packageState = stringAdapter.fromJson(reader)
                    if (packageState == null) {
                        throw Util.unexpectedNull(
                            "packageState",
                            "package_state",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unrecognised keys, such as a stray "notes" entry, are dropped by skipping
                    // both the name and the value, which keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If id and quantity are both absent, the id check runs first, so the error reports id.
        return OrderDiscardedPackage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity
                ?: throw Util.missingProperty("quantity", "quantity", reader),
            rejected = rejected
                ?: throw Util.missingProperty("rejected", "rejected", reader),
            packageState = packageState
                ?: throw Util.missingProperty("packageState", "package_state", reader)
        )
    }

    /**
     * Writing null throws instead of emitting JSON null; wrap this adapter with nullSafe to allow
     * null values.
     */
    override fun toJson(writer: JsonWriter, odp: OrderDiscardedPackage?) {
        if (odp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, odp.id)
        writer.name("quantity")
        intAdapter.toJson(writer, odp.quantity)
        writer.name("rejected")
        intAdapter.toJson(writer, odp.rejected)
        writer.name("package_state")
        stringAdapter.toJson(writer, odp.packageState)
        writer.endObject()
    }
}
