/*
 * Maps a JSON object with keys token and pelravex_client_api_key to PelraVexTokenData and back.
 * Both values are plain strings, so one String adapter serves both fields for reading and writing.
 * Parsing accepts the keys in any order, skips unknown ones and checks that both are present only
 * after endObject.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelraVexTokenDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PelraVexTokenData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "pelravex_client_api_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userToken")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PelraVexTokenData").append(')') }

  override fun fromJson(reader: JsonReader): PelraVexTokenData {
    var userToken: String? = null
    var apiKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"extra":1,"pelravex_client_api_key":"k","token":"t"} skips extra through -1,
      // sets apiKey to k and then userToken to t, and returns PelraVexTokenData(userToken = t,
      // apiKey = k). Leaving out token instead throws missingProperty.
      when (reader.selectName(options)) {
        0 -> {
          userToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userToken", "token", reader)
        }
        1 -> {
          apiKey = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("apiKey", "pelravex_client_api_key", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PelraVexTokenData(
        userToken = userToken ?: throw Util.missingProperty("userToken", "token", reader),
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "pelravex_client_api_key", reader)
    )
  }

  /**
   * When the value is not null, the output always holds both keys, with token first.
   */
  override fun toJson(writer: JsonWriter, value: PelraVexTokenData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.userToken)
    writer.name("pelravex_client_api_key")
    stringAdapter.toJson(writer, value.apiKey)
    writer.endObject()
  }
}
