/*
 * Reads and writes ProductRequestDataObject, a JSON object whose single "requests" key holds an
 * array of product requests. This class handles only the wrapper object. Each array element goes
 * to whatever adapter Moshi resolves for ProductRequestData.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductRequestDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductRequestDataObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requests")

  /**
   * newParameterizedType keeps the element type, so array entries are decoded as
   * ProductRequestData rather than as plain maps.
   */
  private val listOfProductRequestDataAdapter: JsonAdapter<List<ProductRequestData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductRequestData::class.java),
      emptySet(), "requests")

  override fun fromJson(reader: JsonReader): ProductRequestDataObject {
    var requests: List<ProductRequestData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null in place of the array throws here, while an empty array yields an empty
        // list.
        0 -> requests = listOfProductRequestDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requests", "requests", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input that has no "requests" key at all fails here with missingProperty.
    return ProductRequestDataObject(
        requests = requests ?: throw Util.missingProperty("requests", "requests", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductRequestDataObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requests")
    listOfProductRequestDataAdapter.toJson(writer, value.requests)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProductRequestDataObject").append(')') }
}
