/*
 * Maps AppVersionResponse to and from a JSON object whose one key, is_update_required, must hold a
 * boolean. Unlike the nullable response models, a missing key or a null value stops parsing with a
 * JsonDataException instead of defaulting. Unknown keys are skipped.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_update_required")

  /**
   * The primitive boolean class is requested, which matches the non-null property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isUpdateRequired")

  override fun fromJson(reader: JsonReader): AppVersionResponse {
    // Nullable only while reading, so a missing key can be told apart from false.
    var isUpdateRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isUpdateRequired = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isUpdateRequired", "is_update_required", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked after the loop, so an object that lacks the key fails here even though no null was
    // read.
    return AppVersionResponse(
        isUpdateRequired = isUpdateRequired
            ?: throw Util.missingProperty("isUpdateRequired", "is_update_required", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppVersionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_update_required")
    booleanAdapter.toJson(writer, value.isUpdateRequired)
    writer.endObject()
  }

  /**
   * 40 = 21 + 18 + 1, the exact output length.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppVersionResponse").append(')') }
}
