/*
 * Reads and writes PromotionBannerItemResponse as a JSON object whose single "data" key holds a
 * PromotionScheme. The nested value is handed to the adapter that Moshi supplies for
 * PromotionScheme. Other keys are skipped, and a null or absent "data" throws.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromotionBannerItemResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PromotionBannerItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val promotionSchemeAdapter: JsonAdapter<PromotionScheme> =
      moshi.adapter(PromotionScheme::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): PromotionBannerItemResponse {
    var data_: PromotionScheme? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "data" value fails here, while a missing key fails only after endObject.
        0 -> data_ = promotionSchemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This skips values of any shape, so extra nested fields in the response do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionBannerItemResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PromotionBannerItemResponse?) {
    // Rejects null; nullSafe() is needed to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    promotionSchemeAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PromotionBannerItemResponse").append(')') }
}
