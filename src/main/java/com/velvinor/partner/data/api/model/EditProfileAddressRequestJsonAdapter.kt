/*
 * Converts EditProfileAddressRequest to and from JSON. It uses an Int adapter for the required
 * address_id, a nullable Int adapter for area_pincode, and one nullable String adapter shared by
 * the other nine keys. fromJson reads the keys in any order, skips unknown ones, and records in a
 * bit mask which optional keys appeared. That mask decides how the object is built: the plain
 * constructor when all ten optional keys were present, otherwise a defaults constructor found by
 * reflection and cached in constructorRef.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class EditProfileAddressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditProfileAddressRequest>() {
  /**
   * The positions in this list are the indexes selectName returns, so reordering it means
   * reordering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_id", "area_pincode",
      "address", "address2", "country", "state", "district", "tehsil", "gram", "name", "phone")

  /**
   * Non-null adapter for address_id, so a JSON null for that key is an error rather than a value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pinCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  // Constructor taking the defaults mask, looked up once when some fields are absent.
  @Volatile
  private var constructorRef: Constructor<EditProfileAddressRequest>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EditProfileAddressRequest").append(')') }

  public override fun fromJson(reader: JsonReader): EditProfileAddressRequest {
    var id: Int? = null
    var pinCode: Int? = null
    var address: String? = null
    var address2: String? = null
    var country: String? = null
    var state: String? = null
    var district: String? = null
    var subDistrict: String? = null
    var town: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    // Starts with all bits set, and reading the option at index n (1 through 10) clears bit n. So
    // bit 1 stands for area_pincode and bit 10 for phone, while bit 0, for address_id, is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "address_id",
            reader)
        1 -> {
          pinCode = nullableIntAdapter.fromJson(reader)
          // Clearing the bit marks the key as present even when its value is JSON null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          district = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          subDistrict = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          town = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff801 is -1 with bits 1 through 10 cleared, meaning every optional key appeared. For
    // example, a body with only address_id and address leaves mask0 at 0xfffffffb, which takes the
    // else branch.
    if (mask0 == 0xfffff801.toInt()) {
      return EditProfileAddressRequest(
        id = id ?: throw Util.missingProperty("id", "address_id", reader),
        pinCode = pinCode,
        address = address,
        address2 = address2,
        country = country,
        state = state,
        district = district,
        subDistrict = subDistrict,
        town = town,
        name = name,
        phoneNumber = phoneNumber
      )
    } else {
      // This constructor takes the eleven properties, then the Int mask whose set bits select
      // default values, then a marker. It is looked up on first use and stored in constructorRef
      // for later calls.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EditProfileAddressRequest> = this.constructorRef
          ?: EditProfileAddressRequest::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // A missing address_id still throws before the instance is made, and each optional argument
      // whose bit is still set is replaced by its default, which is null.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "address_id", reader),
        pinCode,
        address,
        address2,
        country,
        state,
        district,
        subDistrict,
        town,
        name,
        phoneNumber,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EditProfileAddressRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written on each call in a fixed order, whatever keys the decoded JSON held.
    writer.name("address_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("area_pincode")
    nullableIntAdapter.toJson(writer, value_.pinCode)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("tehsil")
    nullableStringAdapter.toJson(writer, value_.subDistrict)
    writer.name("gram")
    nullableStringAdapter.toJson(writer, value_.town)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
