/*
 * Converts between a JSON object with six credit keys and a PelravexCreditData, using Moshi.
 * fromJson scans the object once, matches each key to an index in the options table and keeps the
 * values in nullable locals. It then builds the record, so every key is required and none may be
 * null. One shared string adapter reads and writes the four text fields, and separate Int and
 * Float adapters handle the two numbers. toJson writes all six keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelravexCreditDataJsonAdapter(moshi: Moshi) : JsonAdapter<PelravexCreditData>() {
    /**
     * The index order fixes the when branches below: 0 status, 1 maxLimit, 2 availableLimit, 3
     * validity, 4 inactiveReason, 5 createdAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "maxLimit",
        "availableLimit", "validity", "inactiveReason", "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bannerStatus")

    /**
     * Moshi's Int adapter rejects fractional numbers such as 12.5, so a fractional maxLimit fails
     * parsing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLimit")
    /**
     * availableLimit keeps fractions, so a value such as 1234.5 is stored as a Float.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "availableLimit")

    override fun fromJson(reader: JsonReader): PelravexCreditData {
        reader.beginObject()
        var bannerStatus: String? = null
        var maxLimit: Int? = null
        var availableLimit: Float? = null
        var validity: String? = null
        var inactiveReason: String? = null
        var createdAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each branch follows the same pattern: an explicit null, such as "status":
                    // null, throws unexpectedNull naming bannerStatus and status.
                    bannerStatus =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerStatus",
                            "status", reader)
                }

                1 -> {
                    maxLimit =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLimit",
                            "maxLimit", reader)
                }

                2 -> {
                    availableLimit =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableLimit",
                            "availableLimit", reader)
                }

                3 -> {
                    validity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validity", "validity", reader)
                }

                4 -> {
                    inactiveReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inactiveReason", "inactiveReason", reader)
                }

                5 -> {
                    createdAt =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, and a repeated known
                    // key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the six keys that never appeared throws missingProperty, so a response missing
        // even createdAt fails as a whole.
        return PelravexCreditData(bannerStatus ?: throw Util.missingProperty("bannerStatus", "status"
            , reader),
            maxLimit ?: throw Util.missingProperty("maxLimit", "maxLimit", reader),
            availableLimit ?: throw Util.missingProperty("availableLimit", "availableLimit",
                reader),
            validity ?: throw Util.missingProperty("validity", "validity", reader),
            inactiveReason ?: throw Util.missingProperty("inactiveReason", "inactiveReason", reader)
            ,
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader))
    }

    override fun toJson(writer: JsonWriter, value: PelravexCreditData?) {
        if (value == null) {
            // Null records are refused here, so callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names written here must match the options table and the @Json names for a round
        // trip to work.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.bannerStatus)
        writer.name("maxLimit")
        intAdapter.toJson(writer, value.maxLimit)
        writer.name("availableLimit")
        floatAdapter.toJson(writer, value.availableLimit)
        writer.name("validity")
        stringAdapter.toJson(writer, value.validity)
        writer.name("inactiveReason")
        stringAdapter.toJson(writer, value.inactiveReason)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PelravexCreditData)"
}
