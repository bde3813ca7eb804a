/*
 * Reads and writes AlreadyRequestedData as a JSON object with the single key already_requested,
 * which holds a nullable boolean. Reading walks the names, keeps the matched value, skips every
 * other key and its value, then builds the object.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlreadyRequestedDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlreadyRequestedData>() {
  /**
   * Prepared once, so selectName returns 0 for the key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("already_requested")

  /**
   * javaObjectType requests the boxed Boolean adapter, which can carry null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "alreadyRequested")

  override fun fromJson(reader: JsonReader): AlreadyRequestedData {
    var alreadyRequested: Boolean? = null
    reader.beginObject()
    // A repeated key is read again, so its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both an explicit null and an absent key leave alreadyRequested null.
        0 -> alreadyRequested = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlreadyRequestedData(
        alreadyRequested = alreadyRequested
    )
  }

  override fun toJson(writer: JsonWriter, value: AlreadyRequestedData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("already_requested")
    nullableBooleanAdapter.toJson(writer, value.alreadyRequested)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact output length: 21 for the prefix, 20 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AlreadyRequestedData").append(')') }
}
