/*
 * Converts AddProfileAddressRequest to and from a JSON object with snake_case keys, such as
 * "tehsil" for subDistrict and "gram" for town. fromJson matches each key by its index in options
 * and keeps each value in a local. It builds the request only after the closing brace, so key
 * order in the JSON does not matter. Seven fields must be present and non-null, while town, name
 * and phone may be absent or null. toJson writes all ten keys in the order of options.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddProfileAddressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddProfileAddressRequest>() {
  /**
   * Each name's position is the index selectName returns, so reordering names here means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "area_pincode",
      "address", "country", "state", "district", "tehsil", "gram", "name", "phone")

  /**
   * The same Int adapter serves both userId and pinCode.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "town")

  override fun fromJson(reader: JsonReader): AddProfileAddressRequest {
    // A local still null after the loop means its key never appeared; a repeated key keeps its
    // last value.
    var userId: Int? = null
    var pinCode: Int? = null
    var address: String? = null
    var country: String? = null
    var state: String? = null
    var district: String? = null
    var subDistrict: String? = null
    var town: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key fails here at once with unexpectedNull.
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        1 -> {
          pinCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
              "area_pincode", reader)
        }
        2 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        3 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
        }
        4 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        5 -> {
          district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
              "district", reader)
        }
        6 -> {
          subDistrict = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDistrict",
              "tehsil", reader)
        }
        7 -> {
          // Null is accepted here, so "gram": null and a missing "gram" both give a null town.
          town = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader ends after this object.
    reader.endObject()
    // Any required local still null throws here; for example, an object without "tehsil" throws
    // missingProperty naming subDistrict and tehsil.
    return AddProfileAddressRequest(userId ?: throw Util.missingProperty("userId", "user_id",
        reader), pinCode ?: throw Util.missingProperty("pinCode", "area_pincode", reader),
        address ?: throw Util.missingProperty("address", "address", reader), country ?:
        throw Util.missingProperty("country", "country", reader), state ?: throw
        Util.missingProperty("state", "state", reader), district ?: throw
        Util.missingProperty("district", "district", reader), subDistrict ?:
        throw Util.missingProperty("subDistrict", "tehsil", reader), town,
        name, phoneNumber)
  }

  override fun toJson(writer: JsonWriter, value: AddProfileAddressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("area_pincode")
    intAdapter.toJson(writer, value.pinCode)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("district")
    stringAdapter.toJson(writer, value.district)
    writer.name("tehsil")
    stringAdapter.toJson(writer, value.subDistrict)
    writer.name("gram")
    // A null town is handed to the nullable adapter rather than being left out at this point.
    nullableStringAdapter.toJson(writer, value.town)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  /**
   * 66 is only the builder's starting capacity; the text built is 46 characters.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AddProfileAddressRequest").append(')') }
}
