/*
 * Converts ShopImage to and from a JSON object keyed id, image_type and image_url, and one String
 * adapter serves all three keys. fromJson reads the keys in any order into nullable locals and
 * skips unknown keys. It builds the object only after endObject. toJson writes the keys in a fixed
 * order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopImage>() {
  /**
   * selectName returns an index into this list, so cases 0, 1 and 2 below depend on its order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image_type",
      "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(ShopImage)"

  override fun fromJson(reader: JsonReader): ShopImage {
    var id: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "image_type", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key given as JSON null already threw unexpectedNull above. A key that never appeared
    // reaches missingProperty here, so {"id":"a","image_type":"b"} fails on url.
    return ShopImage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "image_type", reader),
        url = url ?: throw Util.missingProperty("url", "image_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
          stringAdapter.toJson(writer, value.id)
    writer.name("image_type")
          stringAdapter.toJson(writer, value.type)
    writer.name("image_url")
          stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
