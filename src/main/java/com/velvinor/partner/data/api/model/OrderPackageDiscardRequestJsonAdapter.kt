/*
 * Reads and writes OrderPackageDiscardRequest as a JSON object with one key, order_packages, and
 * hands the list to an adapter Moshi resolves for List<OrderDiscardedPackage>. fromJson matches
 * names against the prebuilt options and skips unknown keys. It fails if the key is missing or its
 * value is null. toJson rejects a null request and then writes the key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderPackageDiscardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderPackageDiscardRequest>() {
  val options: JsonReader.Options = JsonReader.Options.of("order_packages")

  /**
   * Looked up once at construction and reused for every read and write.
   */
  val listOfOrderDiscardedPackageAdapter:
      JsonAdapter<List<OrderDiscardedPackage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderDiscardedPackage::class.java),
      emptySet(), "orderPackages")

  override fun fromJson(reader: JsonReader): OrderPackageDiscardRequest {
    var orderPackages: List<OrderDiscardedPackage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for order_packages and -1 for any other key, and a repeated key
      // overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> {
          orderPackages = listOfOrderDiscardedPackageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderPackages", "order_packages", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Null here means the key never appeared, because an explicit null already threw above.
    return OrderPackageDiscardRequest(
        orderPackages = orderPackages ?: throw Util.missingProperty("orderPackages", "order_packages",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderPackageDiscardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_packages")
    listOfOrderDiscardedPackageAdapter.toJson(writer, value_.orderPackages)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("OrderPackageDiscardRequest").append(')') }
}
