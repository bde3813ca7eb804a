/*
 * Converts FeedbackRequestData to and from JSON with Moshi. fromJson matches keys by index against
 * options, keeps each value in a nullable local, and skips unknown keys. It builds the object
 * after endObject, throwing if any of the three required keys is absent. toJson writes the keys in
 * the same order with the same delegate adapters.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackRequestData>() {
  /**
   * The indexes 0 to 2 of these names must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("main_reason", "feedback",
      "sub_reasons")

  /**
   * The two plain string fields share this one adapter, and it rejects null for both.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mainReason")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subReason")

  override fun fromJson(reader: JsonReader): FeedbackRequestData {
    var mainReason: String? = null
    var feedback: String? = null
    var subReason: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mainReason = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mainReason", "main_reason", reader)
        1 -> feedback = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("feedback", "feedback", reader)
        // The list itself must not be null. Its elements are decoded by the String adapter that
        // Moshi supplies.
        2 -> subReason = listOfStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("subReason", "sub_reasons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order. For example, {"feedback":"ok"} fails on mainReason
    // ("main_reason") first.
    return FeedbackRequestData(
        mainReason = mainReason ?: throw Util.missingProperty("mainReason", "main_reason", reader),
        feedback = feedback ?: throw Util.missingProperty("feedback", "feedback", reader),
        subReason = subReason ?: throw Util.missingProperty("subReason", "sub_reasons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackRequestData?) {
    // A null top-level value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main_reason")
    stringAdapter.toJson(writer, value_.mainReason)
    writer.name("feedback")
    stringAdapter.toJson(writer, value_.feedback)
    writer.name("sub_reasons")
    listOfStringAdapter.toJson(writer, value_.subReason)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(FeedbackRequestData)"
  }
}
