/*
 * Converts ProductSkuUpdate to and from a JSON object with the keys sku_id, order_detail_id,
 * sku_name, ordered_rate and current_rate. fromJson reads keys in any order into nullable locals
 * and skips keys it does not know. It throws at once on an explicit JSON null. Once the object
 * closes, it throws if any key never appeared. toJson writes all five keys in one fixed order. The
 * index of each name in options must match its branch in fromJson's when.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductSkuUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSkuUpdate>() {
  /**
   * selectName returns the position in this list, so 0 is sku_id and 4 is current_rate. Reordering
   * these names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku_id", "order_detail_id",
      "sku_name", "ordered_rate", "current_rate")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "skuId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "skuName")
  /**
   * One Float adapter serves both prices: ordered_rate fills priceBefore and current_rate fills
   * priceAfter.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "priceBefore")

  override fun fromJson(reader: JsonReader): ProductSkuUpdate {
    reader.beginObject()
    // Each local starts as null, so a null after the loop means the key never appeared. An
    // explicit JSON null is rejected inside the loop instead.
    var skuId: Int? = null
    var orderDetailId: Int? = null
    var skuName: String? = null
    var priceBefore: Float? = null
    var priceAfter: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For example, {"sku_id": null} throws unexpectedNull here, while an object with no
          // sku_id key reaches missingProperty below. If a key appears twice, the later value
          // overwrites the earlier one.
          skuId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("skuId", "sku_id", reader)
        }
        1 -> {
          orderDetailId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("orderDetailId", "order_detail_id", reader)
        }
        2 -> {
          skuName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("skuName", "sku_name", reader)
        }
        3 -> {
          priceBefore = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("priceBefore", "ordered_rate", reader)
        }
        4 -> {
          priceAfter = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("priceAfter", "current_rate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched pair such as "discount": 5 is consumed and ignored, so extra server
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The properties are checked in order and the first absent one throws, so the error names only
    // that first missing key.
    return ProductSkuUpdate(
        skuId = skuId ?: throw Util.missingProperty("skuId", "sku_id", reader),
        orderDetailId = orderDetailId ?: throw Util.missingProperty("orderDetailId",
            "order_detail_id", reader),
        skuName = skuName ?: throw Util.missingProperty("skuName", "sku_name", reader),
        priceBefore = priceBefore ?: throw Util.missingProperty("priceBefore", "ordered_rate",
            reader),
        priceAfter = priceAfter ?: throw Util.missingProperty("priceAfter", "current_rate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductSkuUpdate?) {
    if (value == null) {
      // Only non-null values can be written; nullable values need the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names, not the Kotlin property names, so output read back
    // by fromJson maps to the same fields.
    writer.beginObject()
    writer.name("sku_id")
    intAdapter.toJson(writer, value.skuId)
    writer.name("order_detail_id")
    intAdapter.toJson(writer, value.orderDetailId)
    writer.name("sku_name")
    stringAdapter.toJson(writer, value.skuName)
    writer.name("ordered_rate")
    floatAdapter.toJson(writer, value.priceBefore)
    writer.name("current_rate")
    floatAdapter.toJson(writer, value.priceAfter)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ProductSkuUpdate").append(')')
  }
}
