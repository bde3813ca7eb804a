/*
 * Converts a GeoLocationAddress to and from a JSON object whose seven string keys are all required
 * and non-null. fromJson accepts keys in any order and skips unknown ones. It fails as soon as a
 * value is JSON null. After the object closes, it fails on the first missing key in constructor
 * order. toJson writes all seven keys in a fixed order, using one string adapter for every field.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GeoLocationAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoLocationAddress>() {
  /**
   * Index order here must match the branches in fromJson, or values land in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "area_pincode", "gram",
      "tehsil", "district", "state", "country")

  /**
   * This one non-null String adapter is reused for all seven fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  public override fun fromJson(reader: JsonReader): GeoLocationAddress {
    var address: String? = null
    var pinCode: String? = null
    var town: String? = null
    var subDistrict: String? = null
    var district: String? = null
    var state: String? = null
    var country: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each error names both the Kotlin property and its JSON key, for example pinCode and
        // area_pincode.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
            "area_pincode", reader)
        2 -> town = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("town", "gram",
            reader)
        3 -> subDistrict = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDistrict",
            "tehsil", reader)
        4 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
            "district", reader)
        5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        6 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested objects included, are consumed so
          // that the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so if both "gram" and "state" are absent, the
    // error reports town.
    return GeoLocationAddress(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        pinCode = pinCode ?: throw Util.missingProperty("pinCode", "area_pincode", reader),
        town = town ?: throw Util.missingProperty("town", "gram", reader),
        subDistrict = subDistrict ?: throw Util.missingProperty("subDistrict", "tehsil", reader),
        district = district ?: throw Util.missingProperty("district", "district", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GeoLocationAddress?): Unit {
    if (value == null) {
      // This adapter rejects a null value; callers that need to write nulls must wrap it with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("area_pincode")
    stringAdapter.toJson(writer, value.pinCode)
    writer.name("gram")
    stringAdapter.toJson(writer, value.town)
    writer.name("tehsil")
    stringAdapter.toJson(writer, value.subDistrict)
    writer.name("district")
    stringAdapter.toJson(writer, value.district)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GeoLocationAddress").append(')') }
}
