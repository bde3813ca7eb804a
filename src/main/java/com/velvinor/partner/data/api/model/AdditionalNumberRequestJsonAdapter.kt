/*
 * Converts AdditionalNumberRequest to and from a JSON object with keys "contact_number" and
 * "is_verified". fromJson collects both values in any order and skips unknown keys. It builds the
 * request only after the closing brace. toJson writes both keys in the order shown.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalNumberRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalNumberRequest>() {
  /**
   * Indexes 0 and 1 here match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact_number", "is_verified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contactNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVerified")

  override fun fromJson(reader: JsonReader): AdditionalNumberRequest {
    var contactNumber: String? = null
    var isVerified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contactNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactNumber",
              "contact_number", reader)
        }
        1 -> {
          // A null flag fails here rather than defaulting to false.
          isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified",
              "is_verified", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing throws missingProperty, so an object holding only "contact_number" fails
    // naming isVerified.
    return AdditionalNumberRequest(contactNumber ?: throw Util.missingProperty("contactNumber",
        "contact_number", reader), isVerified ?: throw Util.missingProperty("isVerified",
        "is_verified", reader))
  }

  override fun toJson(writer: JsonWriter, value: AdditionalNumberRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact_number")
    stringAdapter.toJson(writer, value.contactNumber)
    writer.name("is_verified")
    booleanAdapter.toJson(writer, value.isVerified)
    writer.endObject()
  }

  /**
   * 59 is only a starting capacity; the text built is 45 characters.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AdditionalNumberRequest").append(')') }
}
