/*
 * Converts AddressByGstinResponse to and from JSON with nine keys, using one adapter for the six
 * required strings and another for the three optional ones. fromJson fills local nullables in
 * whatever order the keys arrive, ignores unknown keys, and builds the object only after
 * endObject, checking each required field then. A required key that is present but null fails at
 * once with unexpectedNull, while one that never appears fails afterwards with missingProperty.
 * toJson writes all nine keys in a fixed order under their JSON names.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressByGstinResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<AddressByGstinResponse>() {
  /**
   * The position of each name here is the index selectName returns, so when branches 0 to 8 depend
   * on this exact order; for example, area_pincode is index 6 and lands in pinCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "business_legal_name",
      "address", "tehsil", "district", "state", "area_pincode", "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Serves tehsil, district and state, the only fields whose JSON null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subDistrict")

  public override fun fromJson(reader: JsonReader): AddressByGstinResponse {
    var name: String? = null
    var businessLegalName: String? = null
    var address: String? = null
    var subDistrict: String? = null
    var district: String? = null
    var state: String? = null
    var pinCode: String? = null
    var latitude: String? = null
    var longitude: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> businessLegalName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("businessLegalName", "business_legal_name", reader)
        2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        // tehsil is read into subDistrict; an absent or null tehsil leaves it null.
        3 -> subDistrict = nullableStringAdapter.fromJson(reader)
        4 -> district = nullableStringAdapter.fromJson(reader)
        5 -> state = nullableStringAdapter.fromJson(reader)
        6 -> pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
            "area_pincode", reader)
        7 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        8 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in constructor argument order, so if both name and address are
    // missing, the error names name first.
    return AddressByGstinResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        businessLegalName = businessLegalName ?: throw
            Util.missingProperty("businessLegalName", "business_legal_name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        subDistrict = subDistrict,
        district = district,
        state = state,
        pinCode = pinCode ?: throw Util.missingProperty("pinCode", "area_pincode", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  /**
   * Throws on a null value rather than writing JSON null; callers that need null written must wrap
   * the adapter with nullSafe(), as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: AddressByGstinResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("business_legal_name")
    stringAdapter.toJson(writer, value_.businessLegalName)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    // Writes subDistrict back under tehsil, so a value read from tehsil round-trips under the same
    // key.
    writer.name("tehsil")
    nullableStringAdapter.toJson(writer, value_.subDistrict)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("area_pincode")
    stringAdapter.toJson(writer, value_.pinCode)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AddressByGstinResponse").append(')') }
}
