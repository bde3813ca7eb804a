/*
 * Converts PartnerDukanImageRequestData to and from a JSON object whose "image_type" and
 * "image_data" keys are both required non-null strings. fromJson reads each field into a nullable
 * local, skips unknown keys, and builds the object only after endObject. toJson writes both keys
 * in a fixed order and throws on a null value instead of writing JSON null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerDukanImageRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerDukanImageRequestData>() {
  /**
   * The order here sets the indices that selectName returns: 0 for image_type, 1 for image_data
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_type", "image_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imageType")

  override fun toString(): String = "GeneratedJsonAdapter(PartnerDukanImageRequestData)"

  override fun fromJson(reader: JsonReader): PartnerDukanImageRequestData {
    var imageType: String? = null
    var imageData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType",
            "image_type", reader)
        1 -> imageData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageData",
            "image_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null was already rejected for each key above, so a null local here means
    // the key never appeared. With duplicate keys, the last value wins.
    return PartnerDukanImageRequestData(
        imageType = imageType ?: throw Util.missingProperty("imageType", "image_type", reader),
        imageData = imageData ?: throw Util.missingProperty("imageData", "image_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartnerDukanImageRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_type")
    stringAdapter.toJson(writer, value_.imageType)
    writer.name("image_data")
    stringAdapter.toJson(writer, value_.imageData)
    writer.endObject()
  }
}
