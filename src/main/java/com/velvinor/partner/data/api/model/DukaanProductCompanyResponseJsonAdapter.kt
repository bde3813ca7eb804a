/*
 * Reads and writes DukaanProductCompanyResponse as a JSON object with the keys id, name and
 * image_url. fromJson matches each key against options by index and parses its value with the
 * shared string adapters. It also records in mask0 which defaulted parameters it has seen. After
 * the object closes, it builds the result with either the normal constructor or a cached
 * reflective defaults constructor. toJson writes the three keys back in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DukaanProductCompanyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DukaanProductCompanyResponse>() {
  /**
   * The order of this list fixes the indexes that selectName returns below: 0 is id, 1 is name and
   * 2 is image_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  @Volatile
  private var constructorRef: Constructor<DukaanProductCompanyResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DukaanProductCompanyResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DukaanProductCompanyResponse {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    // Every bit starts set, and clearing the bit for parameter index i means that value was read
    // from JSON; only imageUrl, at index 2 with bit 0x4, is tracked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id or name throws here, while a missing key is only caught
          // after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with bit 0x4 cleared, so this branch runs only when image_url was present,
    // even if its value was null.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DukaanProductCompanyResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl = imageUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DukaanProductCompanyResponse> =
          this.constructorRef ?: DukaanProductCompanyResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 with bit 0x4 still set tells the synthetic constructor to use the declared
      // default for imageUrl; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          imageUrl,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: DukaanProductCompanyResponse?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
