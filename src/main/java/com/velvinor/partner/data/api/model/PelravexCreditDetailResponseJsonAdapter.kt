/*
 * Reads and writes PelravexCreditDetailResponse as a JSON object with the keys message, data and
 * code, using Moshi. fromJson accepts keys in any order, dispatches on their index in options and
 * skips unknown ones. It then requires message and data before building the response, while code
 * stays optional. toJson writes the same three keys in a fixed order and fails on a null top-level
 * value.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelravexCreditDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PelravexCreditDetailResponse>() {
  /**
   * Positions 0, 1 and 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The property is pelravexCreditData but the JSON key is data, so errors report both names.
   */
  private val pelravexCreditDataAdapter: JsonAdapter<PelravexCreditData> =
      moshi.adapter(PelravexCreditData::class.java, emptySet(), "pelravexCreditData")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(PelravexCreditDetailResponse)"

  override fun fromJson(reader: JsonReader): PelravexCreditDetailResponse {
    var message: String? = null
    var pelravexCreditData: PelravexCreditData? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A data key that is present but null fails here, and the error names both the property
        // and the key, for example {"message":"ok","data":null}.
        1 -> pelravexCreditData = pelravexCreditDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pelravexCreditData", "data", reader)
        // Duplicate keys are not rejected; each branch simply overwrites the earlier value, so the
        // last occurrence wins.
        2 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without having seen data, as with {"message":"ok"}, throws a
    // missing-property error instead of building a partial response.
    return PelravexCreditDetailResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        pelravexCreditData = pelravexCreditData ?: throw Util.missingProperty("pelravexCreditData",
            "data", reader),
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value_: PelravexCreditDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    pelravexCreditDataAdapter.toJson(writer, value_.pelravexCreditData)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
