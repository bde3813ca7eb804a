/*
 * Converts ProductPackageResponse to and from JSON with Moshi. fromJson walks one object and
 * matches keys against a prebuilt options table. It hands the "data" value to the nested
 * ProductPackageData adapter and skips every other key. The response is built only after the
 * object is closed. toJson writes that single key back through the same nested adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A `JsonAdapter` for [ProductPackageResponse]. */
public class ProductPackageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductPackageResponse>() {
  /**
   * Index 0 in this table must stay in step with the branch number matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val productPackageDataAdapter: JsonAdapter<ProductPackageData> =
      moshi.adapter(ProductPackageData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): ProductPackageResponse {
    var data: ProductPackageData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" fails here, while a missing key fails later at construction. If
        // the key repeats, the last value wins.
        0 -> data = productPackageDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductPackageResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ProductPackageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    productPackageDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProductPackageResponse").append(')') }
}
