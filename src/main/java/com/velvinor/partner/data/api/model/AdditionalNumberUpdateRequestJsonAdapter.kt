/*
 * Converts AdditionalNumberUpdateRequest to and from a JSON object with a single is_verified key,
 * using a Boolean adapter taken from the Moshi instance passed in. fromJson walks the object's
 * names, keeps the is_verified value, and skips every other name. It fails if that key is absent
 * or null. toJson writes exactly that one key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdditionalNumberUpdateRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AdditionalNumberUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_verified")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVerified")

  public override fun fromJson(reader: JsonReader): AdditionalNumberUpdateRequest {
    var isVerified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for is_verified) or -1 for any other
      // name; a repeated is_verified overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified",
            "is_verified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so an object with no is_verified key at all, such as {}, fails
    // here with missingProperty.
    return AdditionalNumberUpdateRequest(
        isVerified = isVerified ?: throw Util.missingProperty("isVerified", "is_verified", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdditionalNumberUpdateRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_verified")
    booleanAdapter.toJson(writer, value_.isVerified)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AdditionalNumberUpdateRequest").append(')') }
}
