/*
 * Reads and writes ShopImageUpdateResponse as a JSON object with a single data key. That nested
 * object goes to the adapter Moshi supplies for ShopImageUpdateData, which in turn passes images
 * to the ShopImage adapter. Reading a full response walks three levels: data, then images, then
 * the id, image_type and image_url strings.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopImageUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopImageUpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val shopImageUpdateDataAdapter: JsonAdapter<ShopImageUpdateData> =
      moshi.adapter(ShopImageUpdateData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ShopImageUpdateResponse)"

  override fun fromJson(reader: JsonReader): ShopImageUpdateResponse {
    var data: ShopImageUpdateData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the property data_ while the JSON key is data. A null value throws
        // here, and an absent key throws missingProperty below.
        0 -> data = shopImageUpdateDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShopImageUpdateResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopImageUpdateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
          shopImageUpdateDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
