/*
 * Converts between PelraVexBannerResponse and a JSON object with keys "message", "data" and
 * "code". Each value goes to a child adapter that is obtained from Moshi once, at construction.
 * fromJson gathers the fields into nullable locals while it walks the object and builds the
 * response only after endObject, so the checks for required fields run once the whole object has
 * been consumed. toJson writes the three keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelraVexBannerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PelraVexBannerResponse>() {
  /**
   * selectName returns the index of a name in this list, so the when branches 0, 1 and 2 must stay
   * in the same order; reordering the names would silently swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val pelravexDataAdapter: JsonAdapter<PelravexData> =
      moshi.adapter(PelravexData::class.java, emptySet(), "pelravexData")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PelraVexBannerResponse").append(')') }

  override fun fromJson(reader: JsonReader): PelraVexBannerResponse {
    var message: String? = null
    var pelravexData: PelravexData? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. A name not in options
      // gives -1 and is skipped together with its value; for example, "extra" in
      // {"message":"m","data":{},"extra":5} is ignored.
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("message", "message", reader)
        }
        1 -> {
          pelravexData = pelravexDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pelravexData", "data", reader)
        }
        // A null or absent code leaves the field null without error, unlike message and data.
        2 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PelraVexBannerResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        pelravexData = pelravexData ?: throw Util.missingProperty("pelravexData", "data", reader),
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value: PelraVexBannerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    pelravexDataAdapter.toJson(writer, value.pelravexData)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
