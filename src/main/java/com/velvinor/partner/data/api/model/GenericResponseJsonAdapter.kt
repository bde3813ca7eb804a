/*
 * Converts a GenericResponse to and from a JSON object with a required integer "code" and an
 * optional "message" string. fromJson reads the keys in any order and skips unknown ones. It
 * builds the object only after the closing brace. toJson always writes both keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GenericResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenericResponse>() {
  /**
   * Each option's index matches a branch in fromJson: 0 is "code" and 1 is "message".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): GenericResponse {
    var code: Int? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code fails at once, while a missing code key fails later, when the
        // object is built.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenericResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value: GenericResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    // A null message is still written under its key, so both keys always appear in the output.
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GenericResponse").append(')') }
}
