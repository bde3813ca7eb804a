/*
 * Converts between JSON objects and PartnerDukanRetailerData, mapping snake_case keys such as
 * "owner_full_name" to the constructor parameters. fromJson matches each key against options by
 * index and hands the value to one of four helper adapters taken from the Moshi instance. It
 * builds the object only after the whole JSON object has been consumed. toJson writes the same
 * twenty keys back in the same order. The options list and the when branches in fromJson share
 * index positions, so adding or reordering a key means changing both.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [PartnerDukanRetailerData].
 *
 * @see [JsonAdapter.nullSafe]
 * @see [JsonAdapter.nonNull]
 */
@Suppress("DEPRECATION", "unused", "LocalVariableName",
        "RedundantSuppression")
public class PartnerDukanRetailerDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<PartnerDukanRetailerData>() {
    /**
     * Key order here fixes the index that selectName returns: "id" is 0, "images" is 12,
     * "latitude" is 18 and "longitude" is 19, and each index must match its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "owner_full_name",
            "shop_name", "street_address", "sub_district", "district", "town", "state",
            "state_code", "country", "area_pincode", "language", "images", "landmark",
            "webshop_url", "webshop_url_with_params", "partner_webshop_id",
            "mirror_partner_webshop_subdomain", "latitude", "longitude")

    /**
     * Used only for the required id; the nullable adapter below serves the 16 optional string
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "ownerName")

    /**
     * Built for the parameterized type List<ImageObject>, so Moshi resolves the element adapter
     * for ImageObject from the same instance.
     */
    private val listOfImageObjectAdapter: JsonAdapter<List<ImageObject>> =
            moshi.adapter<List<ImageObject>>(Types.newParameterizedType(List::class.java,
            ImageObject::class.java), emptySet(), "images")

    /**
     * javaObjectType requests the boxed java.lang.Double rather than primitive double, so latitude
     * and longitude can hold a JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): PartnerDukanRetailerData {
        // Every field starts as null so that an absent key can be detected after the loop; a key
        // that appears twice keeps its last value.
        var id: String? = null
        var ownerName: String? = null
        var shopName: String? = null
        var streetAddress: String? = null
        var subDistrict: String? = null
        var district: String? = null
        var town: String? = null
        var state: String? = null
        var stateCode: String? = null
        var countryName: String? = null
        var areaPinCode: String? = null
        var language: String? = null
        var images: List<ImageObject>? = null
        var landMart: String? = null
        var webShopURL: String? = null
        var webShopURLWithParameter: String? = null
        var partnerWebShopId: String? = null
        var mirrorPartnerSubDomain: String? = null
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when the name is not listed,
            // and in that case it leaves the name unconsumed.
            when (reader.selectName(options)) {
                // A present but null id fails here at once, before the missing-property check
                // below is ever reached.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // Optional strings accept JSON null and leave the field null, and a later
                // duplicate key overwrites an earlier one.
                1 -> ownerName = nullableStringAdapter.fromJson(reader)
                2 -> shopName = nullableStringAdapter.fromJson(reader)
                3 -> streetAddress = nullableStringAdapter.fromJson(reader)
                4 -> subDistrict = nullableStringAdapter.fromJson(reader)
                5 -> district = nullableStringAdapter.fromJson(reader)
                6 -> town = nullableStringAdapter.fromJson(reader)
                7 -> state = nullableStringAdapter.fromJson(reader)
                8 -> stateCode = nullableStringAdapter.fromJson(reader)
                9 -> countryName = nullableStringAdapter.fromJson(reader)
                10 -> areaPinCode = nullableStringAdapter.fromJson(reader)
                11 -> language = nullableStringAdapter.fromJson(reader)
                // images is required like id: an explicit null throws here, and an absent key
                // throws after the loop.
                12 -> images = listOfImageObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("images", "images", reader)
                13 -> landMart = nullableStringAdapter.fromJson(reader)
                14 -> webShopURL = nullableStringAdapter.fromJson(reader)
                15 -> webShopURLWithParameter = nullableStringAdapter.fromJson(reader)
                16 -> partnerWebShopId = nullableStringAdapter.fromJson(reader)
                17 -> mirrorPartnerSubDomain = nullableStringAdapter.fromJson(reader)
                18 -> lat = nullableDoubleAdapter.fromJson(reader)
                19 -> lng = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // keys not in options are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction so the reader sits past this object when control
        // returns to an enclosing adapter such as the one for PartnerDukanRetailer.
        reader.endObject()
        // Only id and images are checked here, and missingProperty throws a JsonDataException when
        // either key never appeared; for example {"id":"7"} without images fails, while every
        // other field defaults to null.
        return PartnerDukanRetailerData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            ownerName = ownerName,
            shopName = shopName,
            streetAddress = streetAddress,
            subDistrict = subDistrict,
            district = district,
            town = town,
            state = state,
            stateCode = stateCode,
            countryName = countryName,
            areaPinCode = areaPinCode,
            language = language,
            images = images ?: throw Util.missingProperty("images", "images", reader),
            landMart = landMart,
            webShopURL = webShopURL,
            webShopURLWithParameter = webShopURLWithParameter,
            partnerWebShopId = partnerWebShopId,
            mirrorPartnerSubDomain = mirrorPartnerSubDomain,
            lat = lat,
            lng = lng
        )
    }

    /**
     * A null value is rejected with a NullPointerException, so callers that need to write null
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PartnerDukanRetailerData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with their JSON names in the same order as options, so output from
        // toJson reads back through fromJson into an equal object.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("owner_full_name")
        nullableStringAdapter.toJson(writer, value.ownerName)
        writer.name("shop_name")
        nullableStringAdapter.toJson(writer, value.shopName)
        writer.name("street_address")
        nullableStringAdapter.toJson(writer, value.streetAddress)
        writer.name("sub_district")
        nullableStringAdapter.toJson(writer, value.subDistrict)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value.town)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("state_code")
        nullableStringAdapter.toJson(writer, value.stateCode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.countryName)
        writer.name("area_pincode")
        nullableStringAdapter.toJson(writer, value.areaPinCode)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("images")
        listOfImageObjectAdapter.toJson(writer, value.images)
        writer.name("landmark")
        nullableStringAdapter.toJson(writer, value.landMart)
        writer.name("webshop_url")
        nullableStringAdapter.toJson(writer, value.webShopURL)
        writer.name("webshop_url_with_params")
        nullableStringAdapter.toJson(writer, value.webShopURLWithParameter)
        writer.name("partner_webshop_id")
        nullableStringAdapter.toJson(writer, value.partnerWebShopId)
        writer.name("mirror_partner_webshop_subdomain")
        nullableStringAdapter.toJson(writer, value.mirrorPartnerSubDomain)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    /**
     * The number passed to buildString is only the builder's starting capacity; the result is
     * "GeneratedJsonAdapter(PartnerDukanRetailerData)".
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("PartnerDukanRetailerData").append(')') }
}
