/*
 * Converts ProfileAddressResponse to and from JSON with Moshi, mapping snake_case keys such as
 * address_id, tehsil and gram onto the Kotlin property names. fromJson reads the object key by key
 * into local nullable holders and records in a bit mask which defaultable parameters it saw. It
 * then calls the primary constructor directly, or, when a defaultable key was absent, a
 * reflectively found synthetic constructor that fills in defaults. toJson writes the same eleven
 * keys in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileAddressResponse>() {
  /**
   * Key order matters: selectName returns the index into this list, so the when branches in
   * fromJson depend on it, and a new key must be appended with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_id", "is_default",
      "name", "address", "area_pincode", "country", "state", "district", "tehsil", "gram", "phone")

  /**
   * The third argument is only a field name Moshi uses in error messages; this one Int adapter
   * serves id, isDefault and pinCode alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * Filled lazily on the first read that needs defaults; volatile so other threads see the stored
   * reference, and a race at worst looks the constructor up twice.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileAddressResponse>? = null

  override fun fromJson(reader: JsonReader): ProfileAddressResponse {
    // Starts with every bit set; a bit is cleared when its parameter is present, so the bits still
    // set mark parameters the synthetic constructor should default. Bit 2 belongs to name and bit
    // 9 to town, matching their positions in the constructor.
    var _mask0 = -1
    var id: Int? = null
    var isDefault: Int? = null
    var name: String? = null
    var address: String? = null
    var pinCode: Int? = null
    var country: String? = null
    var state: String? = null
    var district: String? = null
    var subDistrict: String? = null
    var town: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key just overwrites the earlier value; a JSON null for a non-null field throws
      // at once rather than waiting for the missing-property check.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "address_id",
            reader)
        1 -> isDefault = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "is_default", reader)
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed instead of the default.
          _mask0 = _mask0 and 0x00000004.inv()
        }
        3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        4 -> pinCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
            "area_pincode", reader)
        5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        6 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        7 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
            "district", reader)
        8 -> subDistrict = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDistrict",
            "tehsil", reader)
        9 -> {
          town = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000200.inv()
        }
        // phone has no mask bit, so when it is absent null is passed on both paths.
        10 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffdfb is all bits set except bits 2 and 9, meaning both name and gram were read.
    // Example: if gram is absent the mask ends as 0xfffffffb, which differs, so the reflective
    // path runs.
    if (_mask0 == 0xfffffdfb.toInt()) {
      return ProfileAddressResponse(
          id = id ?: throw Util.missingProperty("id", "address_id", reader),
          isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader),
          name = name,
          address = address ?: throw Util.missingProperty("address", "address", reader),
          pinCode = pinCode ?: throw Util.missingProperty("pinCode", "area_pincode", reader),
          country = country ?: throw Util.missingProperty("country", "country", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          district = district ?: throw Util.missingProperty("district", "district", reader),
          subDistrict = subDistrict ?: throw Util.missingProperty("subDistrict", "tehsil", reader),
          town = town,
          phoneNumber = phoneNumber
      )
    } else {
      val localConstructorRef = constructorRef
      val constructor: Constructor<ProfileAddressResponse> = if (localConstructorRef
          == null) {
        // The parameter list is the eleven properties followed by the mask Int and the marker
        // type, as Kotlin emits for constructors with default arguments; it must match the
        // property types exactly or the lookup fails.
        val newConstructor = ProfileAddressResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = newConstructor
        newConstructor
      } else {
        localConstructorRef
      }
      // Required fields are still checked here, so a missing address_id throws before the
      // constructor runs; the trailing null fills the marker parameter.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "address_id", reader),
          isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader),
          name,
          address ?: throw Util.missingProperty("address", "address", reader),
          pinCode ?: throw Util.missingProperty("pinCode", "area_pincode", reader),
          country ?: throw Util.missingProperty("country", "country", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          district ?: throw Util.missingProperty("district", "district", reader),
          subDistrict ?: throw Util.missingProperty("subDistrict", "tehsil", reader),
          town,
          phoneNumber,
          _mask0,
          null
      )
    }
  }

  /**
   * Writes every key, nullable ones included; how a null value appears in the output is up to the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileAddressResponse?) {
    if (value_ == null) {
      // Null values must go through a nullSafe() wrapper instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_default")
    intAdapter.toJson(writer, value_.isDefault)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("area_pincode")
    intAdapter.toJson(writer, value_.pinCode)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("district")
    stringAdapter.toJson(writer, value_.district)
    writer.name("tehsil")
    stringAdapter.toJson(writer, value_.subDistrict)
    writer.name("gram")
    nullableStringAdapter.toJson(writer, value_.town)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ProfileAddressResponse)"
  }
}
