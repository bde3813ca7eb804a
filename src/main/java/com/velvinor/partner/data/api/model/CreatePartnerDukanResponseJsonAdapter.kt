/*
 * Reads and writes CreatePartnerDukanResponse as a JSON object with a message string and an
 * optional integer code. Values are collected key by key into locals through the fixed name table
 * and then checked. Message must be present and non-null; code may be absent or null. Writing
 * emits both names in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePartnerDukanResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePartnerDukanResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Uses the boxed Integer class so that a null code can be read and written; the primitive int
   * type could not hold it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

  override fun fromJson(reader: JsonReader): CreatePartnerDukanResponse {
    var message: String? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("message", "message", reader)
        // An absent code leaves the local at null, so the response gets null for it. Unknown keys
        // fall to the -1 branch, which skips both name and value so reading can continue.
        1 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePartnerDukanResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value: CreatePartnerDukanResponse?) {
    // A null response is refused outright. Callers that need to write null must wrap this adapter
    // with nullSafe first.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreatePartnerDukanResponse").append(')') }
}
