/*
 * Converts FlashSaleBannerResponse to and from JSON using Moshi. Reading walks the object once. It
 * matches each key against the options list and hands each value to a per-type adapter built from
 * the shared Moshi instance. Once the object closes, it checks the required fields and builds the
 * result. Writing emits all three keys in a fixed order and rejects a null top-level value.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlashSaleBannerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlashSaleBannerResponse>() {
  /**
   * The index order here fixes the selectName results 0, 1 and 2 handled in fromJson, so
   * reordering these keys means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val flashSaleDataAdapter: JsonAdapter<FlashSaleData> =
      moshi.adapter(FlashSaleData::class.java, emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(FlashSaleBannerResponse)"

  override fun fromJson(reader: JsonReader): FlashSaleBannerResponse {
    var message: String? = null
    var data_: FlashSaleData? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for message is rejected right away. An absent message key is only
        // caught after endObject.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> data_ = flashSaleDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        // code accepts null, so both {"code": null} and a missing code leave it null.
        2 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlashSaleBannerResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlashSaleBannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    flashSaleDataAdapter.toJson(writer, value_.data)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
