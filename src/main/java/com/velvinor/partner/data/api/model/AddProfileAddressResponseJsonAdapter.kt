/*
 * Reads and writes AddProfileAddressResponse as a JSON object whose only known key is "id".
 * fromJson skips every other key and fails if "id" is null or absent, and toJson always writes the
 * id.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddProfileAddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddProfileAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): AddProfileAddressResponse {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails immediately, and a later duplicate "id" overwrites an earlier one.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with id still null means the object had no "id" key, so missingProperty is
    // thrown.
    return AddProfileAddressResponse(id ?: throw Util.missingProperty("id", "id", reader))
  }

  override fun toJson(writer: JsonWriter, value: AddProfileAddressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * 67 is a starting capacity; the result is 47 characters.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AddProfileAddressResponse").append(')') }
}
