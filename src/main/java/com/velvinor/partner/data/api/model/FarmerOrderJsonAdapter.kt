/*
 * Reads and writes FarmerOrder as a JSON object with the single key farmer_request_id, skipping
 * any other key on input. fromJson always calls the constructor directly, passing null when the
 * key is missing or holds JSON null. toJson rejects a null order instead of writing JSON null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FarmerOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FarmerOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("farmer_request_id")

  private val nullableStringAdapter: JsonAdapter<String?> = 
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FarmerOrder").append(')')
  }

  override fun fromJson(reader: JsonReader): FarmerOrder {
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated farmer_request_id key overwrites the earlier value.
        0 -> id = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return FarmerOrder(id = id)
    
  }
  
  override fun toJson(writer: JsonWriter, value: FarmerOrder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("farmer_request_id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.endObject()
  }
}
