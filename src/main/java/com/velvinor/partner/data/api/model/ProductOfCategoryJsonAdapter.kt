/*
 * Converts ProductOfCategory to and from a JSON object through Moshi, mapping each snake_case key
 * to a Kotlin property. fromJson walks the object's keys in whatever order they arrive and matches
 * each one by its position in the options table. It stores each value in a nullable local, then
 * builds the object once the whole object has been read. Required fields fail in one of two ways:
 * an explicit JSON null fails at the key itself, and an absent key fails at construction. toJson
 * writes all nineteen properties in the same key order, reusing the four delegate adapters created
 * once from the Moshi instance in the constructor.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOfCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOfCategory>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the numbered when
   * branches in fromJson. Adding a key means appending it here and adding a branch with the next
   * index. The key "packagesCount" is matched literally, camelCase and all.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "category_name",
      "product_technical_name", "company", "description", "unit", "pic_path", "gst",
      "discount_rate", "category_discount", "discount_per_unit_in_inr", "packagesCount",
      "min_base_unit_price_inclusive_gst", "min_base_unit_price_exclusive_gst",
      "min_base_unit_price_inc_dis_inc_gst", "dispatch_label", "dispatch_from_day",
      "dispatch_to_day")

  /**
   * This single Int adapter serves id, packagesCount and both dispatch days; the trailing name is
   * only passed along to Moshi.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter resolves the same String class as stringAdapter but is typed nullable. It serves
   * the optional fields, where a JSON null is simply kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "technicalName")

  /**
   * This Float adapter is shared by gst, the discount fields and the three minimum base unit
   * prices.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "goodsAndServiceTax")

  /**
   * Keeping every field in a nullable local lets the method tell "never seen" apart from a value.
   * A repeated key overwrites the earlier value. For example, {"id":5} sets id to 5 and ends the
   * loop, and construction then throws missingProperty for name, the first required field still
   * null.
   */
  override fun fromJson(reader: JsonReader): ProductOfCategory {
    var id: Int? = null
    var name: String? = null
    var categoryName: String? = null
    var technicalName: String? = null
    var companyName: String? = null
    var description: String? = null
    var unit: String? = null
    var imagePath: String? = null
    var goodsAndServiceTax: Float? = null
    var discountRate: Float? = null
    var categoryDiscount: Float? = null
    var discountPerUnitInInr: Float? = null
    var packagesCount: Int? = null
    var minBaseUnitPriceIncGst: Float? = null
    var minBaseUnitPriceExcGst: Float? = null
    var minBaseUnitPriceIncDiscountInclusiveGst: Float? = null
    var dispatchLabel: String? = null
    var dispatchFromDay: Int? = null
    var dispatchToDay: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The result is an index into options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        // For a required field, an explicit JSON null throws unexpectedNull here. The error names
        // both the Kotlin property and the JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "categoryName", "category_name", reader)
        // For optional fields, a JSON null and an absent key both leave the local null, and that
        // null is passed through unchanged.
        3 -> technicalName = nullableStringAdapter.fromJson(reader)
        4 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "companyName", "company", reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> unit = nullableStringAdapter.fromJson(reader)
        7 -> imagePath = nullableStringAdapter.fromJson(reader)
        8 -> goodsAndServiceTax = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "goodsAndServiceTax", "gst", reader)
        9 -> discountRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "discountRate", "discount_rate", reader)
        10 -> categoryDiscount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "categoryDiscount", "category_discount", reader)
        11 -> discountPerUnitInInr = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "discountPerUnitInInr", "discount_per_unit_in_inr", reader)
        12 -> packagesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "packagesCount", "packagesCount", reader)
        13 -> minBaseUnitPriceIncGst = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "minBaseUnitPriceIncGst", "min_base_unit_price_inclusive_gst", reader)
        14 -> minBaseUnitPriceExcGst = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "minBaseUnitPriceExcGst", "min_base_unit_price_exclusive_gst", reader)
        15 -> minBaseUnitPriceIncDiscountInclusiveGst = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minBaseUnitPriceIncDiscountInclusiveGst",
                "min_base_unit_price_inc_dis_inc_gst", reader)
        16 -> dispatchLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dispatchLabel", "dispatch_label", reader)
        17 -> dispatchFromDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dispatchFromDay", "dispatch_from_day", reader)
        18 -> dispatchToDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dispatchToDay", "dispatch_to_day", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the value that belongs to the skipped name. Without it, the next
          // hasNext/selectName call would find a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    // This closes the object so the reader sits after it, which lets an enclosing adapter, such as
    // the response wrapper's, keep reading.
    reader.endObject()
    // Nulls were already rejected key by key, so a required local that is still null here means
    // its key never appeared. The optional four (technicalName, description, unit, imagePath) go
    // through as they are.
    return ProductOfCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name",
            reader),
        technicalName = technicalName,
        companyName = companyName ?: throw Util.missingProperty("companyName", "company", reader),
        description = description,
        unit = unit,
        imagePath = imagePath,
        goodsAndServiceTax = goodsAndServiceTax ?: throw Util.missingProperty("goodsAndServiceTax",
            "gst", reader),
        discountRate = discountRate ?: throw Util.missingProperty("discountRate", "discount_rate",
            reader),
        categoryDiscount = categoryDiscount ?: throw Util.missingProperty("categoryDiscount",
            "category_discount", reader),
        discountPerUnitInInr = discountPerUnitInInr ?: throw Util.missingProperty(
            "discountPerUnitInInr", "discount_per_unit_in_inr", reader),
        packagesCount = packagesCount ?: throw Util.missingProperty("packagesCount",
            "packagesCount", reader),
        minBaseUnitPriceIncGst = minBaseUnitPriceIncGst ?: throw
            Util.missingProperty("minBaseUnitPriceIncGst", "min_base_unit_price_inclusive_gst",
                reader),
        minBaseUnitPriceExcGst = minBaseUnitPriceExcGst ?: throw
            Util.missingProperty("minBaseUnitPriceExcGst", "min_base_unit_price_exclusive_gst",
                reader),
        minBaseUnitPriceIncDiscountInclusiveGst = minBaseUnitPriceIncDiscountInclusiveGst ?: throw
            Util.missingProperty("minBaseUnitPriceIncDiscountInclusiveGst",
                "min_base_unit_price_inc_dis_inc_gst", reader),
        dispatchLabel = dispatchLabel ?: throw Util.missingProperty("dispatchLabel",
            "dispatch_label", reader),
        dispatchFromDay = dispatchFromDay ?: throw Util.missingProperty("dispatchFromDay",
            "dispatch_from_day", reader),
        dispatchToDay = dispatchToDay ?: throw Util.missingProperty("dispatchToDay",
            "dispatch_to_day", reader)
    )
  }

  /**
   * A null value is rejected rather than written. Callers needing to write null wrap the adapter
   * with nullSafe(). Keys go out in the options order.
   */
  override fun toJson(writer: JsonWriter, value_: ProductOfCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("product_technical_name")
    nullableStringAdapter.toJson(writer, value_.technicalName)
    writer.name("company")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("pic_path")
    nullableStringAdapter.toJson(writer, value_.imagePath)
    writer.name("gst")
    floatAdapter.toJson(writer, value_.goodsAndServiceTax)
    writer.name("discount_rate")
    floatAdapter.toJson(writer, value_.discountRate)
    writer.name("category_discount")
    floatAdapter.toJson(writer, value_.categoryDiscount)
    writer.name("discount_per_unit_in_inr")
    floatAdapter.toJson(writer, value_.discountPerUnitInInr)
    writer.name("packagesCount")
    intAdapter.toJson(writer, value_.packagesCount)
    writer.name("min_base_unit_price_inclusive_gst")
    floatAdapter.toJson(writer, value_.minBaseUnitPriceIncGst)
    writer.name("min_base_unit_price_exclusive_gst")
    floatAdapter.toJson(writer, value_.minBaseUnitPriceExcGst)
    writer.name("min_base_unit_price_inc_dis_inc_gst")
    floatAdapter.toJson(writer, value_.minBaseUnitPriceIncDiscountInclusiveGst)
    writer.name("dispatch_label")
    stringAdapter.toJson(writer, value_.dispatchLabel)
    writer.name("dispatch_from_day")
    intAdapter.toJson(writer, value_.dispatchFromDay)
    writer.name("dispatch_to_day")
    intAdapter.toJson(writer, value_.dispatchToDay)
    writer.endObject()
  }

  /**
   * This label is what appears when the adapter is printed, for example in Moshi error messages.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ProductOfCategory)"
}
