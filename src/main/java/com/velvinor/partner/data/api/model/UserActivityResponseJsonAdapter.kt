/*
 * Reads and writes UserActivityResponse as a JSON object with one integer key "id", using a Moshi
 * Int adapter for the value.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserActivityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserActivityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): UserActivityResponse {
    var id: Int? = null
    reader.beginObject()
    // For {"id":7,"extra":true}, "id" matches index 0 and sets id to 7, while "extra" gives -1 and
    // is skipped along with its value, so the result holds id 7.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserActivityResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * A null value throws, so callers that may hold null must use the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value: UserActivityResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserActivityResponse").append(')') }
}
