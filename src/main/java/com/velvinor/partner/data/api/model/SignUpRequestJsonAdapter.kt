/*
 * Converts SignUpRequest to and from JSON with Moshi, using one key table and delegate adapters
 * fetched once from the given Moshi instance. Reading walks the object key by key, keeps each
 * recognised value in a local variable, skips unknown keys, then builds the data class and throws
 * if a required key never appeared. Writing emits all sixteen keys in a fixed order through the
 * same delegates.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Delegates are looked up at construction, so the Moshi instance must already be able to supply
 * adapters for GeoLocationAddress and GstinAddress.
 */
class SignUpRequestJsonAdapter(moshi: Moshi)
    : JsonAdapter<SignUpRequest>() {

    override fun toString(): String = "GeneratedJsonAdapter(SignUpRequest)"

    /**
     * selectName returns a key's position in this list, so index 0 is "name" and 15 is
     * "business_legal_name"; reordering or inserting entries shifts every numbered branch in
     * fromJson.
     */
    private val options = JsonReader.Options.of(*arrayOf(
            "name",
            "phone",
            "address",
            "tehsil",
            "district",
            "state",
            "country",
            "type",
            "zip",
            "geolocation_address",
            "sms",
            "mail",
            "push",
            "gstin",
            "gstin_address",
            "business_legal_name",

            ))
    /**
     * One non-null String adapter serves all nine required string properties; the last argument
     * names a property only for Moshi's lookup error message.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf<Annotation>(), "companyName")


    private val geoLocationAddressAdapter: JsonAdapter<GeoLocationAddress> = moshi.adapter<GeoLocationAddress>(GeoLocationAddress::class.java, emptySet<Annotation>(), "geoLocationAddress")
    /**
     * Int::class.javaPrimitiveType is int, so the !! cannot fail here; this adapter reads and
     * writes the three notification flags.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf<Annotation>(), "canReceiveSms")
    /**
     * Shared by gstin and businessLegalName; unlike stringAdapter its result may be null and is
     * stored without a check.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf<Annotation>(), "gstin")
    private val nullableGstinAddressAdapter = moshi.adapter<GstinAddress?>(GstinAddress::class.java, setOf<Annotation>(), "gstinAddress")


    override fun fromJson(reader: JsonReader): SignUpRequest? {
        // Each required property starts as null so that a key never seen can be detected after the
        // loop.
        reader.beginObject()
        var companyName: String? = null
        var phoneNumber: String? = null
        var address: String? = null
        var subDistrict: String? = null
        var district: String? = null
        var state: String? = null
        var country: String? = null
        var type: String? = null
        var pinCode: String? = null
        var geoLocationAddress: GeoLocationAddress? = null
        var canReceiveSms: Int? = null
        var canReceiveMail: Int? = null
        var canReceivePush: Int? = null
        var gstin: String? = null
        var gstinAddress: GstinAddress? = null
        var businessLegalName: String? = null


        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                // A required key present with a JSON null fails here with unexpectedNull, while a
                // key that is absent altogether is caught later by missingProperty.
                0 -> companyName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyName", "name", reader)
                1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber", "phone", reader)
                2 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address", reader)
                3 -> subDistrict = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subDistrict", "tehsil", reader)
                4 -> district = stringAdapter.fromJson(reader) ?: throw unexpectedNull("district", "district", reader)
                5 -> state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                6 -> country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country", reader)
                7 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                8 -> {
                    pinCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pinCode", "zip", reader)
                }
                9 -> geoLocationAddress = geoLocationAddressAdapter.fromJson(reader) ?: throw unexpectedNull("geoLocationAddress", "geolocation_address", reader)
                10 -> canReceiveSms = intAdapter.fromJson(reader) ?: throw unexpectedNull("canReceiveSms", "sms", reader)
                11 -> canReceiveMail = intAdapter.fromJson(reader) ?: throw unexpectedNull("canReceiveMail", "mail", reader)
                12 -> canReceivePush = intAdapter.fromJson(reader) ?: throw unexpectedNull("canReceivePush", "push", reader)
                // For the optional keys, a JSON null and a missing key both leave the property
                // null.
                13 -> gstin = nullableStringAdapter.fromJson(reader)
                14 -> gstinAddress = nullableGstinAddressAdapter.fromJson(reader)
                15 -> businessLegalName = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue discards its whole value,
                    // nested objects or arrays included, so a payload with {"extra": {"a": 1}}
                    // still parses.
                    reader.skipValue()
                }
            }
        }
        // The reader is left past the closing brace, ready for any enclosing adapter to continue.
        reader.endObject()
        // The checks run in parameter order, so with both "name" and "phone" absent the error
        // reports companyName.
        return SignUpRequest(
                companyName = companyName ?: throw missingProperty("companyName", "name", reader),
                phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phone", reader),
                address = address ?: throw missingProperty("address", "address", reader),
                subDistrict = subDistrict ?: throw missingProperty("subDistrict", "tehsil", reader),
                district = district ?: throw missingProperty("district", "district", reader),
                state = state ?: throw missingProperty("state", "state", reader),
                country = country ?: throw missingProperty("country", "country", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                pinCode = pinCode ?: throw missingProperty("pinCode", "zip", reader),
                geoLocationAddress = geoLocationAddress ?: throw missingProperty("geoLocationAddress", "geolocation_address", reader),
                canReceiveSms = canReceiveSms ?: throw missingProperty("canReceiveSms", "sms", reader),
                canReceiveMail = canReceiveMail ?: throw missingProperty("canReceiveMail", "mail", reader),
                canReceivePush = canReceivePush ?: throw missingProperty("canReceivePush", "push", reader),
                gstin = gstin,
                gstinAddress = gstinAddress,
                businessLegalName = businessLegalName,
        )
    }

    /**
     * Callers holding a nullable SignUpRequest must use the nullSafe wrapper, since a null value
     * is rejected outright.
     */
    override fun toJson(writer: JsonWriter, value: SignUpRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call; the three nullable properties go through the nullable
        // adapters instead of being checked here.
        writer.beginObject()
        writer.name("name");
        stringAdapter.toJson(writer, value.companyName)

        writer.name("phone");
        stringAdapter.toJson(writer, value.phoneNumber)

        writer.name("address");
        stringAdapter.toJson(writer, value.address)

        writer.name("tehsil");
        stringAdapter.toJson(writer, value.subDistrict)

        writer.name("district");
        stringAdapter.toJson(writer, value.district)

        writer.name("state");
        stringAdapter.toJson(writer, value.state)

        writer.name("country");
        stringAdapter.toJson(writer, value.country)

        writer.name("type");
        stringAdapter.toJson(writer, value.type)

        writer.name("zip");
        stringAdapter.toJson(writer, value.pinCode)

        writer.name("geolocation_address");
        geoLocationAddressAdapter.toJson(writer, value.geoLocationAddress)

        writer.name("sms");
        intAdapter.toJson(writer, value.canReceiveSms)

        writer.name("mail");
        intAdapter.toJson(writer, value.canReceiveMail)

        writer.name("push");
        intAdapter.toJson(writer, value.canReceivePush)

        writer.name("gstin");
        nullableStringAdapter.toJson(writer, value.gstin)

        writer.name("gstin_address");
        nullableGstinAddressAdapter.toJson(writer, value.gstinAddress)

        writer.name("business_legal_name");
        nullableStringAdapter.toJson(writer, value.businessLegalName)

        writer.endObject()
    }
}
