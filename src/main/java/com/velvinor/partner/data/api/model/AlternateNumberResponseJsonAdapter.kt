/*
 * Reads and writes AlternateNumberResponse as a JSON object whose only known key, data, is parsed
 * by the nested UserContactData adapter. Any other key is skipped together with its value. A
 * missing or null data field gives a response with null data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlternateNumberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlternateNumberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableUserContactDataAdapter: JsonAdapter<UserContactData?> =
      moshi.adapter(UserContactData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): AlternateNumberResponse {
    var data: UserContactData? = null
    reader.beginObject()
    // With a duplicate data key, the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both an explicit null and an absent key leave data null.
        0 -> data = nullableUserContactDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlternateNumberResponse(
        data = data
    )
  }

  /**
   * A null top-level value is rejected; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AlternateNumberResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableUserContactDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 45 = 21 + 23 + 1, so the builder never grows.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AlternateNumberResponse").append(')') }
}
