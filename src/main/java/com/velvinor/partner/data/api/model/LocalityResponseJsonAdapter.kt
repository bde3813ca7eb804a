/*
 * Reads and writes LocalityResponse, whose three nullable properties all have defaults. fromJson
 * records in a bit mask which keys were seen. When all three were read it uses the primary
 * constructor. Otherwise it uses the defaults constructor, found through reflection and cached
 * after the first lookup. toJson emits the three properties under the keys state, district and
 * tehsil.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "district", "tehsil")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "state")

  /**
   * Volatile, so a constructor looked up on one thread is seen by other threads; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocalityResponse>? = null

  override fun fromJson(reader: JsonReader): LocalityResponse {
    var state: String? = null
    var district: String? = null
    var subDistrict: String? = null
    // Bit i stays set until key i is read, even when the value read is null. Starting from -1 and
    // clearing bits 0 to 2 gives -8. If only "state" is read, the mask is -2, and its set bits 1
    // and 2 tell the defaults constructor to use the defaults for district and subDistrict.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          district = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          subDistrict = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three properties present: call the primary constructor, otherwise the defaults one.
    return if (mask0 == -8) {
      LocalityResponse(
          state = state,
          district = district,
          subDistrict = subDistrict
      )
    } else {
      val localConstructor = this.constructorRef ?:
          LocalityResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(state, district, subDistrict, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LocalityResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value.district)
    writer.name("tehsil")
    nullableStringAdapter.toJson(writer, value.subDistrict)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LocalityResponse)"
}
