/*
 * Reads and writes ShopImageUpdateData as a JSON object whose images key holds one ShopImage
 * object. The adapter Moshi supplies for ShopImage handles that nested object. Unknown keys are
 * skipped, and the object is built only after endObject.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopImageUpdateDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopImageUpdateData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images")

  private val shopImageAdapter: JsonAdapter<ShopImage> = moshi.adapter(ShopImage::class.java,
      emptySet(), "image")

  override fun toString(): String = "GeneratedJsonAdapter(ShopImageUpdateData)"

  override fun fromJson(reader: JsonReader): ShopImageUpdateData {
    var image: ShopImage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under images throws here, while an absent images key is reported by
        // missingProperty below.
        0 -> image = shopImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "images", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If images appears more than once, the last value wins, because each match overwrites image.
    return ShopImageUpdateData(
        image = image ?: throw Util.missingProperty("image", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopImageUpdateData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
          shopImageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
