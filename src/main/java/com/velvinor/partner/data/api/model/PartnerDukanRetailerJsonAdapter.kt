/*
 * Reads and writes PartnerDukanRetailer as a JSON object with one required key, "retailer", whose
 * value is handed to the PartnerDukanRetailerData adapter obtained from Moshi. Unknown keys are
 * skipped, and a missing or null "retailer" throws.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [PartnerDukanRetailer].
 *
 * @see [JsonAdapter.nullSafe]
 * @see [JsonAdapter.nonNull]
 */
@Suppress("DEPRECATION", "unused", "LocalVariableName",
        "RedundantSuppression")
public class PartnerDukanRetailerJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerDukanRetailer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("retailer")

    /**
     * Resolved once at construction, and each nested retailer object is then parsed entirely by
     * this delegate.
     */
    private val partnerDukanRetailerDataAdapter: JsonAdapter<PartnerDukanRetailerData> =
            moshi.adapter<PartnerDukanRetailerData>(PartnerDukanRetailerData::class.java,
            emptySet(), "retailer")

    override fun fromJson(reader: JsonReader): PartnerDukanRetailer {
        var retailer: PartnerDukanRetailerData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails here, while a missing key is caught after
                // endObject.
                0 -> retailer = partnerDukanRetailerDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("retailer", "retailer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the loop never saw "retailer", for example for the input {}.
        return PartnerDukanRetailer(
            retailer = retailer ?: throw Util.missingProperty("retailer", "retailer", reader)
        )
    }

    /**
     * Null input throws, so writing null needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: PartnerDukanRetailer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retailer")
        partnerDukanRetailerDataAdapter.toJson(writer, value.retailer)
        writer.endObject()
    }

    /**
     * The builder capacity is only a hint; the returned text names PartnerDukanRetailer.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PartnerDukanRetailer").append(')') }
}
