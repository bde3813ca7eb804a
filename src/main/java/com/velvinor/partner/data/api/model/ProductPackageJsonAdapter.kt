/*
 * Converts ProductPackage to and from a JSON object by matching each key to a property by index.
 * fromJson keeps one nullable local per property, fills them while scanning keys in any order, and
 * checks the required ones only after the object is closed. toJson always writes all thirteen keys
 * in a fixed order, writing null for unit and baseUnit when they are null. The four adapters are
 * fetched from Moshi once in the constructor and shared by both directions.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductPackageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPackage>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering or
   * inserting a name without renumbering those branches would route values to the wrong property;
   * for example "sku" is index 9 and lands in branch 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "product_id", "unit_no",
      "quantity", "quantity_limit", "units", "base_unit", "price", "stock", "sku", "discount_rate",
      "base_unit_price_inclusive_gst", "convert_unit")

  /**
   * This one Int adapter is shared by all five Int properties, although the lookup names only id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by all five Float properties.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "quantityLimit")

  /**
   * Used for unit and baseUnit, the only properties allowed to stay null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  /**
   * Non-null String adapter used only for sku.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  override fun fromJson(reader: JsonReader): ProductPackage {
    // For required properties, null in these locals means the key has not been seen yet, because a
    // JSON null for them throws immediately inside the loop.
    var id: Int? = null
    var productId: Int? = null
    var unitNumber: Int? = null
    var quantity: Int? = null
    var quantityLimit: Float? = null
    var unit: String? = null
    var baseUnit: String? = null
    var price: Float? = null
    var stock: Int? = null
    var sku: String? = null
    var discountRate: Float? = null
    var baseUnitPriceInclusiveTax: Float? = null
    var convertUnit: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "product_id", reader)
        2 -> unitNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitNumber",
            "unit_no", reader)
        3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        4 -> quantityLimit = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "quantityLimit", "quantity_limit", reader)
        // A JSON null and an absent "units" key both leave unit null, and a repeated key
        // overwrites the earlier value.
        5 -> unit = nullableStringAdapter.fromJson(reader)
        6 -> baseUnit = nullableStringAdapter.fromJson(reader)
        7 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        8 -> stock = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stock", "stock",
            reader)
        9 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        10 -> discountRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "discountRate", "discount_rate", reader)
        11 -> baseUnitPriceInclusiveTax = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("baseUnitPriceInclusiveTax", "base_unit_price_inclusive_gst",
            reader)
        12 -> convertUnit = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("convertUnit",
            "convert_unit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required property still null here had no key in the input; arguments are evaluated in
    // order, so the first missing one, starting from id, is the one reported.
    return ProductPackage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        unitNumber = unitNumber ?: throw Util.missingProperty("unitNumber", "unit_no", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        quantityLimit = quantityLimit ?: throw Util.missingProperty("quantityLimit",
            "quantity_limit", reader),
        unit = unit,
        baseUnit = baseUnit,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        stock = stock ?: throw Util.missingProperty("stock", "stock", reader),
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        discountRate = discountRate ?: throw Util.missingProperty("discountRate", "discount_rate",
            reader),
        baseUnitPriceInclusiveTax = baseUnitPriceInclusiveTax ?: throw
            Util.missingProperty("baseUnitPriceInclusiveTax", "base_unit_price_inclusive_gst",
            reader),
        convertUnit = convertUnit ?: throw Util.missingProperty("convertUnit", "convert_unit",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductPackage?) {
    // Only non-null values are written; a null value throws instead of emitting a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("product_id")
    intAdapter.toJson(writer, value.productId)
    writer.name("unit_no")
    intAdapter.toJson(writer, value.unitNumber)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("quantity_limit")
    floatAdapter.toJson(writer, value.quantityLimit)
    // The property unit is written under the key "units", the same key fromJson reads at index 5,
    // so a round trip keeps the value.
    writer.name("units")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("base_unit")
    nullableStringAdapter.toJson(writer, value.baseUnit)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.name("stock")
    intAdapter.toJson(writer, value.stock)
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("discount_rate")
    floatAdapter.toJson(writer, value.discountRate)
    writer.name("base_unit_price_inclusive_gst")
    floatAdapter.toJson(writer, value.baseUnitPriceInclusiveTax)
    writer.name("convert_unit")
    floatAdapter.toJson(writer, value.convertUnit)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductPackage)"
}
