/*
 * Reads and writes PelraVexBannerVisibilityUpdateRequest as a two-key JSON object, mapping
 * banner_status to bannerStatus and banner_visible to bannerVisibility. Both fields are required.
 * A JSON null raises unexpectedNull as soon as it is read, while an absent key raises
 * missingProperty only after the whole object has been consumed.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelraVexBannerVisibilityUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PelraVexBannerVisibilityUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banner_status", "banner_visible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerStatus")

  /**
   * Requests the primitive boolean type, so JSON true and false map straight to the property. The
   * last argument is the field name that Moshi uses to label errors.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "bannerVisibility")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PelraVexBannerVisibilityUpdateRequest").append(')') }

  override fun fromJson(reader: JsonReader): PelraVexBannerVisibilityUpdateRequest {
    var bannerStatus: String? = null
    var bannerVisibility: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name gives -1. Both that name and its value are then skipped, so the reader
      // stays positioned at the next key.
      when (reader.selectName(options)) {
        0 -> {
          bannerStatus = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bannerStatus", "banner_status", reader)
        }
        1 -> {
          bannerVisibility = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bannerVisibility", "banner_visible", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PelraVexBannerVisibilityUpdateRequest(
        bannerStatus = bannerStatus ?: throw Util.missingProperty("bannerStatus", "banner_status",
            reader),
        bannerVisibility = bannerVisibility ?: throw Util.missingProperty("bannerVisibility",
            "banner_visible", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. When it is not null, the output
   * always has banner_status before banner_visible, for example
   * {"banner_status":"x","banner_visible":true}.
   */
  override fun toJson(writer: JsonWriter, value: PelraVexBannerVisibilityUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner_status")
    stringAdapter.toJson(writer, value.bannerStatus)
    writer.name("banner_visible")
    booleanAdapter.toJson(writer, value.bannerVisibility)
    writer.endObject()
  }
}
