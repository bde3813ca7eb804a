/*
 * Converts PartnerDukanCreateRequest objects to and from JSON objects with snake_case keys. The
 * four per-type adapters are looked up once from the Moshi instance at construction and shared by
 * both directions. fromJson matches each incoming name against the options table by index, hands
 * the value to the matching adapter and keeps the result in a local nullable variable. Once the
 * object closes, it builds the request and fails for any required field that never arrived. toJson
 * writes the same nineteen keys in the options order, so the options list, the when branches and
 * the writer calls must stay aligned.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerDukanCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerDukanCreateRequest>() {

    /**
     * Each name's position is the index selectName returns, so inserting or reordering a name here
     * shifts every branch in fromJson; for example "shop_name" sits at index 7 and is stored in
     * shopName.
     */
    private val options = JsonReader.Options.of(
        "origin", "country_code", "country_name", "calling_enabled", "messaging_enabled",
        "whatsapp_enabled", "owner_full_name", "shop_name", "state", "state_code", "district",
        "sub_district", "town", "area_pincode", "street_address", "landmark", "longitude",
        "latitude", "language"
    )
    /**
     * Shared by every required string field; when it returns null, fromJson throws instead of
     * storing the value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "origin")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "callingEnabled")
    /**
     * Same value type as stringAdapter, but used for the optional fields, whose null results are
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "state")
    /**
     * Used for both coordinates, which are required.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "longitude")

    /**
     * Every local starts as null so that a key never seen can be told apart after the loop; a key
     * that appears twice simply overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): PartnerDukanCreateRequest {
        var origin: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var callingEnabled: Boolean? = null
        var messagingEnabled: Boolean? = null
        var whatsappEnabled: Boolean? = null
        var ownerFullName: String? = null
        var shopName: String? = null
        var state: String? = null
        var stateCode: String? = null
        var district: String? = null
        var subDistrict: String? = null
        var town: String? = null
        var areaPincode: String? = null
        var streetAddress: String? = null
        var landmark: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var language: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Required fields fail at once with unexpectedNull when their value reads as null,
            // while absence is caught later by missingProperty.
            when (reader.selectName(options)) {
                0 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
                1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                2 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName", "country_name", reader)
                3 -> callingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callingEnabled", "calling_enabled", reader)
                4 -> messagingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messagingEnabled", "messaging_enabled", reader)
                5 -> whatsappEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsappEnabled", "whatsapp_enabled", reader)
                6 -> ownerFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerFullName", "owner_full_name", reader)
                7 -> shopName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopName", "shop_name", reader)
                // For the optional fields from here through landmark, an explicit JSON null and a
                // missing key both end up as null.
                8 -> state = nullableStringAdapter.fromJson(reader)
                9 -> stateCode = nullableStringAdapter.fromJson(reader)
                10 -> district = nullableStringAdapter.fromJson(reader)
                11 -> subDistrict = nullableStringAdapter.fromJson(reader)
                12 -> town = nullableStringAdapter.fromJson(reader)
                13 -> areaPincode = nullableStringAdapter.fromJson(reader)
                14 -> streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress", "street_address", reader)
                15 -> landmark = nullableStringAdapter.fromJson(reader)
                16 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                17 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                18 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                -1 -> {
                    // The unknown name and its whole value, including any nested object or array,
                    // are consumed so that extra keys from the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so if origin and language are both absent, the
        // error reports origin.
        return PartnerDukanCreateRequest(
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            countryName = countryName ?: throw Util.missingProperty("countryName", "country_name", reader),
            callingEnabled = callingEnabled ?: throw Util.missingProperty("callingEnabled", "calling_enabled", reader),
            messagingEnabled = messagingEnabled ?: throw Util.missingProperty("messagingEnabled", "messaging_enabled", reader),
            whatsappEnabled = whatsappEnabled ?: throw Util.missingProperty("whatsappEnabled", "whatsapp_enabled", reader),
            ownerFullName = ownerFullName ?: throw Util.missingProperty("ownerFullName", "owner_full_name", reader),
            shopName = shopName ?: throw Util.missingProperty("shopName", "shop_name", reader),
            state = state,
            stateCode = stateCode,
            district = district,
            subDistrict = subDistrict,
            town = town,
            areaPincode = areaPincode,
            streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress", "street_address", reader),
            landmark = landmark,
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    /**
     * Writing only accepts a non-null value; callers needing null support have to use the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: PartnerDukanCreateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("country_name")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("calling_enabled")
        booleanAdapter.toJson(writer, value.callingEnabled)
        writer.name("messaging_enabled")
        booleanAdapter.toJson(writer, value.messagingEnabled)
        writer.name("whatsapp_enabled")
        booleanAdapter.toJson(writer, value.whatsappEnabled)
        writer.name("owner_full_name")
        stringAdapter.toJson(writer, value.ownerFullName)
        writer.name("shop_name")
        stringAdapter.toJson(writer, value.shopName)
        writer.name("state")
        // A null optional field still goes through the writer, and whether its key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("state_code")
        nullableStringAdapter.toJson(writer, value.stateCode)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("sub_district")
        nullableStringAdapter.toJson(writer, value.subDistrict)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value.town)
        writer.name("area_pincode")
        nullableStringAdapter.toJson(writer, value.areaPincode)
        writer.name("street_address")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("landmark")
        nullableStringAdapter.toJson(writer, value.landmark)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    /**
     * This label identifies the adapter and its target type when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PartnerDukanCreateRequest)"
    }
}
