/*
 * Converts UnAvailableProductRequest to and from a JSON object with an optional integer cart_id
 * and a required request_items array. The array goes through a List<RequestData> adapter obtained
 * from Moshi, which resolves the RequestData adapter for each element. fromJson collects both
 * values before it checks that the list is present.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnAvailableProductRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnAvailableProductRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cart_id", "request_items")

  /**
   * javaObjectType requests the boxed Integer type, so a JSON null is accepted and gives a null
   * cartId instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cartId")

  private val listOfRequestDataAdapter: JsonAdapter<List<RequestData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RequestData::class.java),
      emptySet(), "requestData")

  override fun fromJson(reader: JsonReader): UnAvailableProductRequest {
    var cartId: Int? = null
    var requestData: List<RequestData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cartId = nullableIntAdapter.fromJson(reader)
        // An empty array is accepted and gives an empty list; only a null here, or a missing key
        // at construction, fails.
        1 -> requestData = listOfRequestDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestData", "request_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnAvailableProductRequest(
        cartId = cartId,
        requestData = requestData ?: throw Util.missingProperty("requestData", "request_items",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnAvailableProductRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart_id")
    nullableIntAdapter.toJson(writer, value.cartId)
    writer.name("request_items")
    listOfRequestDataAdapter.toJson(writer, value.requestData)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UnAvailableProductRequest").append(')')
  }
}
