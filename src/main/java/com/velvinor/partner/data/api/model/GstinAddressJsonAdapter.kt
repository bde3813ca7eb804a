/*
 * Converts GstinAddress to and from JSON objects for Moshi. fromJson walks the object's keys once.
 * It matches each key against the options table by index and sends every matched value through the
 * one shared String adapter. It builds the data class only after the whole object has been
 * consumed. toJson writes the nine keys back in a fixed order with the same String adapter, and in
 * both directions a null JSON value, a missing key or a null object to write raises an exception
 * rather than giving a partial result.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GstinAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GstinAddress>() {
    /**
     * The when branches in fromJson rely on this index order: business_legal_name is 0 and
     * longitude is 8, so reordering these names without renumbering the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("business_legal_name", "address",
        "tehsil", "district", "state", "country", "area_pincode", "latitude", "longitude")

    /**
     * One String adapter is reused for all nine properties, since every field has the same type
     * and no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "businessLegalName")

    override fun fromJson(reader: JsonReader): GstinAddress {
        reader.beginObject()
        // Each slot starts null, so a slot that is still null after the loop means its key never
        // appeared.
        var businessLegalName: String? = null
        var address: String? = null
        var subDistrict: String? = null
        var district: String? = null
        var state: String? = null
        var country: String? = null
        var pinCode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"state":"A","state":"B"} yields
            // state B; the order of keys in the input does not matter.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, naming both the property and the key,
                // instead of being treated as absent.
                0 -> businessLegalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessLegalName", "business_legal_name", reader)
                1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                2 -> subDistrict = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDistrict", "tehsil", reader)
                3 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district", "district", reader)
                4 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                6 -> pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode", "area_pincode", reader)
                7 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                8 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name so the reader lands on the next
                    // key; unknown keys are therefore tolerated, not rejected.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction; the checks below then catch any of the nine
        // keys that were never seen.
        reader.endObject()
        return GstinAddress(
            businessLegalName = businessLegalName ?: throw Util.missingProperty("businessLegalName", "business_legal_name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            subDistrict = subDistrict ?: throw Util.missingProperty("subDistrict", "tehsil", reader),
            district = district ?: throw Util.missingProperty("district", "district", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            pinCode = pinCode ?: throw Util.missingProperty("pinCode", "area_pincode", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GstinAddress?) {
        if (value == null) {
            // Writing a null object is refused; a caller that needs null output has to wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("business_legal_name")
        stringAdapter.toJson(writer, value.businessLegalName)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("tehsil")
        stringAdapter.toJson(writer, value.subDistrict)
        writer.name("district")
        stringAdapter.toJson(writer, value.district)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("area_pincode")
        stringAdapter.toJson(writer, value.pinCode)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    /**
     * The capacity of 38 covers the 34 characters of GeneratedJsonAdapter(GstinAddress), so the
     * builder does not have to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("GstinAddress")
        append(')')
    }
}
