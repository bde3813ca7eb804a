/*
 * Reads and writes ShopStatusData as a JSON object with a single "statuses" key, delegating the
 * nested value to the Statuses adapter obtained from Moshi. Unknown keys are skipped while
 * reading, and the object is built only after endObject.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopStatusDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShopStatusData>() {
  val options: JsonReader.Options = JsonReader.Options.of("statuses")

  val statusesAdapter: JsonAdapter<Statuses> = moshi.adapter<Statuses>(Statuses::class.java,
      emptySet<Annotation>(), "statuses")

  override fun toString(): String = "GeneratedJsonAdapter(ShopStatusData)"

  override fun fromJson(reader: JsonReader): ShopStatusData {
    var statuses1: Statuses? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here and an absent key fails at construction, so statuses is never
          // null. If the key appears twice, the last value wins.
          statuses1 = statusesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuses", "statuses",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShopStatusData(
        statuses = statuses1 ?: throw Util.missingProperty("statuses", "statuses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopStatusData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statuses")
    statusesAdapter.toJson(writer, value.statuses)
    writer.endObject()
  }
}
