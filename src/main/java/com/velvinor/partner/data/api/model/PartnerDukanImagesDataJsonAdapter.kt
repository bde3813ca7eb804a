/*
 * Reads and writes PartnerDukanImagesData as a JSON object with the required string keys "id",
 * "image_type" and "image_url". One string adapter handles all three values. fromJson collects
 * each known key into a nullable local and skips unknown keys. An explicit JSON null throws as
 * soon as it is read, and a missing key throws after endObject. toJson writes the three keys in a
 * fixed order and throws on a null value instead of writing JSON null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerDukanImagesDataJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerDukanImagesData>() {
  /**
   * The position of each name in this list is the value selectName returns, so the when branches
   * 0, 1 and 2 must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image_type", "image_url")

  /**
   * The lookup is labelled "imageId", but this single adapter is reused for all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageId")

  override fun toString(): String = "GeneratedJsonAdapter(PartnerDukanImagesData)"

  override fun fromJson(reader: JsonReader): PartnerDukanImagesData {
    var imageId: String? = null
    var imageType: String? = null
    var imageURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId", "id",
            reader)
        1 -> imageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType",
            "image_type", reader)
        2 -> imageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageURL",
            "image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PartnerDukanImagesData(
        imageId = imageId ?: throw Util.missingProperty("imageId", "id", reader),
        imageType = imageType ?: throw Util.missingProperty("imageType", "image_type", reader),
        imageURL = imageURL ?: throw Util.missingProperty("imageURL", "image_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartnerDukanImagesData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.imageId)
    writer.name("image_type")
    stringAdapter.toJson(writer, value_.imageType)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageURL)
    writer.endObject()
  }
}
