/*
 * Reads and writes AlreadyRequestedResponse as a JSON object whose only known key, data, is parsed
 * by the nested AlreadyRequestedData adapter. Unknown keys are skipped with their values. The
 * nested value may be null or missing.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlreadyRequestedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlreadyRequestedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The nested adapter comes from the same Moshi instance, so parsing the inner object is
   * delegated to whatever adapter that instance provides.
   */
  private val nullableAlreadyRequestedDataAdapter: JsonAdapter<AlreadyRequestedData?> =
      moshi.adapter(AlreadyRequestedData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): AlreadyRequestedResponse {
    var data: AlreadyRequestedData? = null
    reader.beginObject()
    // If data appears twice, the second value replaces the first.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both an explicit null and an absent key leave data null.
        0 -> data = nullableAlreadyRequestedDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlreadyRequestedResponse(
        data = data
    )
  }

  /**
   * A null top-level value is rejected here; a null data field is passed on to the nested adapter.
   */
  override fun toJson(writer: JsonWriter, value: AlreadyRequestedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableAlreadyRequestedDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 46 = 21 + 24 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AlreadyRequestedResponse").append(')') }
}
