/*
 * Reads and writes the FarmerRequestResponse envelope, whose only key is "data". fromJson passes
 * that value to the FarmerRequestData adapter, skips every other key, and builds the envelope
 * after the object closes. toJson writes the single key back the same way.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FarmerRequestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FarmerRequestResponse>() {
  /**
   * With one entry, selectName returns 0 for "data" and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val farmerRequestDataAdapter: JsonAdapter<FarmerRequestData> =
      moshi.adapter(FarmerRequestData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): FarmerRequestResponse {
    var data_: FarmerRequestData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The reported property name is "data_" because that is the name of the local.
        0 -> data_ = farmerRequestDataAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "data", such as {}, gets here with data_ still null and throws
    // missingProperty.
    return FarmerRequestResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FarmerRequestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    farmerRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(FarmerRequestResponse)"
  }
}
