/*
 * Reads and writes the ProductsRecentlyBoughtResponse envelope, handing the nested "data" object
 * to the adapter Moshi supplies for RecentBoughtProductData. fromJson skips every other key and
 * throws if data is null or absent. toJson writes the single data key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductsRecentlyBoughtResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductsRecentlyBoughtResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")
  private val recentBoughtProductDataAdapter: JsonAdapter<RecentBoughtProductData> =
      moshi.adapter(RecentBoughtProductData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ProductsRecentlyBoughtResponse {
    reader.beginObject()
    var data: RecentBoughtProductData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors name the property data_ while quoting the JSON key data.
          data = recentBoughtProductDataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without data means the key was absent, which throws missingProperty.
    return ProductsRecentlyBoughtResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductsRecentlyBoughtResponse?) {
    if (value == null) {
      // Nullable values must go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    recentBoughtProductDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("ProductsRecentlyBoughtResponse").append(')')
  }
}
