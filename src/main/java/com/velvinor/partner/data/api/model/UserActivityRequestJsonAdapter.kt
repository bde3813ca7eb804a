/*
 * Converts UserActivityRequest to and from a JSON object whose single key "user_agent" carries the
 * user agent string. fromJson collects the value while walking the object's keys and builds the
 * request only after the closing brace, and toJson writes the one key back.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserActivityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserActivityRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_agent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userAgent")

  override fun fromJson(reader: JsonReader): UserActivityRequest {
    var userAgent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, and a missing key is caught after the loop, so both
        // cases end in an exception rather than a request with no user agent.
        0 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent",
            "user_agent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserActivityRequest(
        userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserActivityRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_agent")
    stringAdapter.toJson(writer, value.userAgent)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserActivityRequest").append(')') }
}
