/*
 * Reads and writes DistrictResponse, using a bit mask to record whether district appeared. When
 * the key was read, the plain constructor is called. When it was not, a reflective constructor
 * that takes the mask lets the class's own default apply. That constructor is looked up once and
 * then cached.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DistrictResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DistrictResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("district")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "district")

  @Volatile
  private var constructorRef: Constructor<DistrictResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DistrictResponse)"

  override fun fromJson(reader: JsonReader): DistrictResponse {
    var district: String? = null
    // All bits start set (-1); while bit 0 stays set, district has not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          district = nullableStringAdapter.fromJson(reader)
          // This clears bit 0 even when the value was JSON null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of ~1 means district was read, as in {"district":"X"}, where -1 and ~1 gives ~1.
    return if (mask0 == 0x00000001.inv()) {
      DistrictResponse(
          district = district
      )
    } else {
      // The Volatile cache means a race between threads at worst repeats the lookup.
      val localConstructor = constructorRef
          ?: DistrictResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // For {} the mask stays -1, and the default constructor path fills district from its
      // default.
      localConstructor.newInstance(
          district,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DistrictResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.endObject()
  }
}
