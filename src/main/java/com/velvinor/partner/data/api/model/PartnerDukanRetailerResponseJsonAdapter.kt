/*
 * Parses the outer response object by passing the value under "data" to the PartnerDukanRetailer
 * adapter, which in turn delegates its "retailer" value. One call here therefore reads the whole
 * nested retailer record. Other top-level keys are skipped. "data" is required and non-null when
 * reading and when writing.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [PartnerDukanRetailerResponse].
 *
 * @see [JsonAdapter.nullSafe]
 * @see [JsonAdapter.nonNull]
 */
@Suppress("DEPRECATION", "unused", "LocalVariableName",
        "RedundantSuppression")
public class PartnerDukanRetailerResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PartnerDukanRetailerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val partnerDukanRetailerAdapter: JsonAdapter<PartnerDukanRetailer> =
            moshi.adapter<PartnerDukanRetailer>(PartnerDukanRetailer::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): PartnerDukanRetailerResponse {
        var data: PartnerDukanRetailer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names the property "data_" and the JSON key "data"; a null value
                // throws here.
                0 -> data = partnerDukanRetailerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its value leaves the reader on the next top-level
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"other":1} reaches this point with data still null and throws
        // missingProperty.
        return PartnerDukanRetailerResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PartnerDukanRetailerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writing nests the retailer object through the delegate and mirrors the structure that
        // fromJson expects.
        partnerDukanRetailerAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("PartnerDukanRetailerResponse").append(')') }
}
