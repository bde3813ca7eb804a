/*
 * Reads and writes ProductOfCategoryResponse, whose single JSON key "data" is required and must
 * not be null. The nested object is handled entirely by the ProductOfCategoryData adapter that
 * Moshi supplies at construction. Unknown top-level keys are skipped, so the response only has to
 * contain "data".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOfCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOfCategoryResponse>() {
  /**
   * With a single name, selectName returns 0 for "data" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val productOfCategoryDataAdapter: JsonAdapter<ProductOfCategoryData> =
      moshi.adapter(ProductOfCategoryData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ProductOfCategoryResponse {
    var data: ProductOfCategoryData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" throws here. A missing key throws after the loop instead. Both
        // errors label the property "data_".
        0 -> data = productOfCategoryDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This drops the unrecognised key's whole value, even a nested object or array, before
          // the next key is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductOfCategoryResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null response throws instead of being written. Otherwise the method writes a one-key object
   * and hands the payload to the nested adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ProductOfCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    productOfCategoryDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductOfCategoryResponse)"
}
