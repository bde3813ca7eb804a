/*
 * Converts an AddInventoryProductVariantRequest to and from a JSON object with the keys
 * product_variant_id, price and in_stock, using one Moshi adapter per field type. fromJson reads
 * the keys in any order and stores each one in a nullable local. It builds the request only after
 * the object closes. So an absent key fails through missingProperty, while an explicit JSON null
 * fails earlier through unexpectedNull. toJson writes the three keys in a fixed order and rejects
 * a null value.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddInventoryProductVariantRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddInventoryProductVariantRequest>() {
  /**
   * The positions 0, 1 and 2 here are the branch numbers in fromJson, so reordering these names
   * without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_variant_id", "price",
      "in_stock")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "variantId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "inStock")

  public override fun toString(): String = "GeneratedJsonAdapter(AddInventoryProductVariantRequest)"

  public override fun fromJson(reader: JsonReader): AddInventoryProductVariantRequest {
    var variantId: String? = null
    var price: Double? = null
    var inStock: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of a matching key in options, or -1 for any other key. For
      // example, {"price": 9.5, "extra": 1} sets price through branch 1 and skips extra. A
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> variantId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("variantId", "product_variant_id", reader)
        1 -> price = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "price", reader)
        2 -> inStock = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inStock", "in_stock", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddInventoryProductVariantRequest(
        variantId = variantId ?: throw Util.missingProperty("variantId", "product_variant_id",
            reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        inStock = inStock ?: throw Util.missingProperty("inStock", "in_stock", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddInventoryProductVariantRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always uses the order product_variant_id, price, in_stock, whatever order the input
    // had.
    writer.beginObject()
    writer.name("product_variant_id")
    stringAdapter.toJson(writer, value.variantId)
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("in_stock")
    booleanAdapter.toJson(writer, value.inStock)
    writer.endObject()
  }
}
