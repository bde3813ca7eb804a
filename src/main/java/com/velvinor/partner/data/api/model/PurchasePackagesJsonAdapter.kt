/*
 * Converts between a JSON object with integer "quantity" and "package_id" keys and
 * PurchasePackages for Moshi. Both keys are required: a JSON null fails as soon as it is read, a
 * missing key fails after the object closes, and unknown keys are skipped.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchasePackagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchasePackages>() {

    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "package_id")
    /**
     * One primitive int adapter serves both fields, since both are non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")


    override fun fromJson(reader: JsonReader): PurchasePackages {
        var quantity: Int? = null
        var packageId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order given to Options.of, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                1 -> {
                    packageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageId", "package_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only here, after endObject, so a missing key is reported once
        // the whole object has been read.
        return PurchasePackages(
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            packageId = packageId ?: throw Util.missingProperty("packageId", "package_id", reader)
        )
    }

    /**
     * Writes quantity before package_id, and a null root value throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: PurchasePackages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("package_id")
        intAdapter.toJson(writer, value.packageId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchasePackages)"
}
