/*
 * Converts an AddInventoryProductVariantResponse to and from a JSON object holding a single id
 * string. fromJson skips every other key and requires id to be present and non-null. toJson writes
 * only id and throws on a null value.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddInventoryProductVariantResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddInventoryProductVariantResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "retailerProductVariantId")

  public override fun toString(): String = "GeneratedJsonAdapter(AddInventoryProductVariantResponse)"

  public override fun fromJson(reader: JsonReader): AddInventoryProductVariantResponse {
    var retailerProductVariantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"id": "v1", "status": "ok"} yields retailerProductVariantId "v1". {"status":
      // "ok"} reaches missingProperty after endObject, and {"id": null} throws unexpectedNull at
      // once.
      when (reader.selectName(options)) {
        0 -> retailerProductVariantId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("retailerProductVariantId", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddInventoryProductVariantResponse(
        retailerProductVariantId = retailerProductVariantId ?:
            throw Util.missingProperty("retailerProductVariantId", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddInventoryProductVariantResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.retailerProductVariantId)
    writer.endObject()
  }
}
