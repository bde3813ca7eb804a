/*
 * Reads and writes the object that wraps one request detail under the key "requestDetail", which
 * maps to the Kotlin property requestDetails. The nested object is parsed and written by the
 * RequestDetail adapter that Moshi supplies. Keys other than "requestDetail" are skipped with
 * their values.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductRequestDetailDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductRequestDetailData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestDetail")

  private val requestDetailAdapter: JsonAdapter<RequestDetail> =
      moshi.adapter(RequestDetail::class.java, emptySet(), "requestDetails")

  override fun fromJson(reader: JsonReader): ProductRequestDetailData {
    var requestDetails: RequestDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "requestDetail" throws at once, whereas an absent key is only
        // caught after the loop.
        0 -> requestDetails = requestDetailAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requestDetails", "requestDetail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The wrapper can never hold a null detail, because either path to a null result throws first.
    return ProductRequestDetailData(
        requestDetails = requestDetails ?: throw Util.missingProperty("requestDetails",
            "requestDetail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductRequestDetailData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestDetail")
    requestDetailAdapter.toJson(writer, value.requestDetails)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductRequestDetailData").append(')') }
}
