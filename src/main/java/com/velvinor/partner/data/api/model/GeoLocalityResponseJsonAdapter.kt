/*
 * Converts a GeoLocalityResponse to and from a JSON object of six optional strings. fromJson
 * records which keys appeared in a bit mask. When all six were read, it calls the primary
 * constructor directly. Otherwise it calls the Kotlin default-arguments constructor through
 * reflection, so the missing properties take their declared defaults. That reflected constructor
 * is looked up once and cached in a volatile field shared by later calls. toJson writes all six
 * keys in a fixed order, nulls included.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GeoLocalityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoLocalityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "area_pincode",
      "country", "state", "district", "tehsil")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; threads that race here
   * each repeat the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GeoLocalityResponse>? = null

  public override fun fromJson(reader: JsonReader): GeoLocalityResponse {
    var address: String? = null
    var pinCode: String? = null
    var country: String? = null
    var state: String? = null
    var district: String? = null
    var subDistrict: String? = null
    // Bit i is cleared when the key at option index i is read, starting from -1 (all bits set);
    // any bit still set marks a parameter that should take its default.
    var mask0 = -1

    reader.beginObject()
    // A key that repeats in the input overwrites its earlier value, because each branch only
    // reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so an explicit null counts as supplied rather than
          // defaulted.
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          pinCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          district = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
          subDistrict = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all six bits cleared, the mask is 0xffffffc0. For example, a body with only "state"
    // leaves -1 and not 0x0008, which is 0xfffffff7, so the else branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return GeoLocalityResponse(
        address = address,
        pinCode = pinCode,
        country = country,
        state = state,
        district = district,
        subDistrict = subDistrict
      )
    } else {
      // The parameter list is the six strings, the mask int and the marker type, in the same order
      // the default-arguments constructor declares them.
      val localConstructor: Constructor<GeoLocalityResponse> = this.constructorRef ?:
          GeoLocalityResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter, and the mask tells the constructor which of
      // the arguments before it to replace with defaults.
      return localConstructor.newInstance(
          address,
          pinCode,
          country,
          state,
          district,
          subDistrict,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: GeoLocalityResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("area_pincode")
    nullableStringAdapter.toJson(writer, value.pinCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value.district)
    writer.name("tehsil")
    nullableStringAdapter.toJson(writer, value.subDistrict)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GeoLocalityResponse").append(')') }
}
