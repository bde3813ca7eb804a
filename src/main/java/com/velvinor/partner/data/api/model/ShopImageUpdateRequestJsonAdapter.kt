/*
 * Converts ShopImageUpdateRequest to and from a JSON object with the string keys image_type and
 * image_data, and one String adapter serves both fields. fromJson accepts the keys in any order
 * and skips others. It checks for missing values only after the whole object is read. toJson
 * always writes image_type before image_data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopImageUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopImageUpdateRequest>() {
  /**
   * Index 0 maps to imageType and index 1 to image in fromJson, so this order must match the when
   * cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_type", "image_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageType")

  override fun toString(): String = "GeneratedJsonAdapter(ShopImageUpdateRequest)"

  override fun fromJson(reader: JsonReader): ShopImageUpdateRequest {
    var imageType: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType",
            "image_type", reader)
        1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value. For {"image_type":"a"} alone, image stays null and
    // missingProperty throws for image_data.
    return ShopImageUpdateRequest(
        imageType = imageType ?: throw Util.missingProperty("imageType", "image_type", reader),
        image = image ?: throw Util.missingProperty("image", "image_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopImageUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_type")
          stringAdapter.toJson(writer, value.imageType)
    writer.name("image_data")
          stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
