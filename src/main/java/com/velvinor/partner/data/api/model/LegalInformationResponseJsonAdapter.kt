/*
 * Reads and writes LegalInformationResponse as a JSON object with the keys updated_date, content
 * and version. The two string keys are required and reject null. Version passes through as
 * nullable, and it is left null when the key is absent or null. Unknown keys are skipped, and
 * toJson always writes all three keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalInformationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegalInformationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updated_date", "content",
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updatedDate")

  /**
   * javaObjectType asks for the boxed Integer type, so this adapter can carry null where a
   * primitive int type could not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  override fun fromJson(reader: JsonReader): LegalInformationResponse {
    var updatedDate: String? = null
    var content: String? = null
    var version: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Elvis throw makes a JSON null for updated_date fail as soon as it is read, while a
        // missing key fails only after the loop ends.
        0 -> updatedDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updatedDate", "updated_date", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        2 -> version = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Version needs no missing-property check because the constructor accepts null for it.
    return LegalInformationResponse(
        updatedDate = updatedDate ?: throw Util.missingProperty("updatedDate", "updated_date",
            reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        version = version
    )
  }

  override fun toJson(writer: JsonWriter, value: LegalInformationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_date")
    stringAdapter.toJson(writer, value.updatedDate)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LegalInformationResponse)"
}
