/*
 * Converts PelravexData to and from JSON while keeping the constructor default for banner_visible
 * when that key is absent. fromJson records in a bit mask which defaulted parameters were seen. It
 * then calls either the normal constructor or a reflective defaults constructor that receives the
 * mask. The reflective constructor is looked up once and cached in a volatile field shared across
 * calls.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PelravexDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PelravexData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banner_status",
      "banner_visible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "bannerVisible")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PelravexData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PelravexData)"

  override fun fromJson(reader: JsonReader): PelravexData {
    var bannerStatus: String? = null
    var bannerVisible: Boolean? = false
    // All bits start set, and bit 1 (value 2) is cleared when banner_visible is read. A mask0 of
    // -1 means the key was absent, and 0xfffffffd means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bannerStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerStatus", "banner_status", reader)
        1 -> {
          bannerVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerVisible", "banner_visible", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"banner_status":"on"} leaves mask0 at -1, which takes the reflective path so
    // that the constructor supplies true for bannerVisible.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PelravexData(
          bannerStatus = bannerStatus ?: throw Util.missingProperty("bannerStatus", "banner_status", reader),
          bannerVisible = bannerVisible!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PelravexData> = this.constructorRef ?:
          PelravexData::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. When mask0 is -1, the false placeholder
      // passed for bannerVisible is replaced by the declared default.
      localConstructor.newInstance(
          bannerStatus ?: throw Util.missingProperty("bannerStatus", "banner_status", reader),
          bannerVisible,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PelravexData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner_status")
    stringAdapter.toJson(writer, value_.bannerStatus)
    writer.name("banner_visible")
    booleanAdapter.toJson(writer, value_.bannerVisible)
    writer.endObject()
  }
}
