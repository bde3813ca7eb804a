/*
 * Converts PromotedCategoryProductResponse to and from a JSON object with six snake_case keys
 * using Moshi. fromJson reads the keys in any order into nullable locals and builds the object
 * only after every key has been seen. toJson writes all six keys back in a fixed order. Two
 * delegate adapters from the shared Moshi instance do the value work: one for the two Int fields
 * and one for the four String fields.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromotedCategoryProductResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PromotedCategoryProductResponse>() {
  /**
   * The index of each name in this list is what selectName returns, so the order must match
   * branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "product_name",
      "product_technical_name", "company_name", "pic_path", "count_ordered")

  /**
   * Shared by id and countOrdered; the last argument only names a field for error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productName")

  public override fun fromJson(reader: JsonReader): PromotedCategoryProductResponse {
    var id: Int? = null
    var productName: String? = null
    var productTechnicalName: String? = null
    var companyName: String? = null
    var imagePath: String? = null
    var countOrdered: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, and an explicit JSON null throws at once rather
      // than waiting for the missing-key check.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "product_id", reader)
        1 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
            "product_name", reader)
        2 -> productTechnicalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "productTechnicalName", "product_technical_name", reader)
        3 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
            "company_name", reader)
        4 -> imagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePath",
            "pic_path", reader)
        5 -> countOrdered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countOrdered",
            "count_ordered", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, nested objects included, leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws here, naming both the Kotlin property and the JSON key.
    return PromotedCategoryProductResponse(
        id = id ?: throw Util.missingProperty("id", "product_id", reader),
        productName = productName ?: throw Util.missingProperty("productName", "product_name",
            reader),
        productTechnicalName = productTechnicalName ?: throw Util.missingProperty(
            "productTechnicalName", "product_technical_name", reader),
        companyName = companyName ?: throw Util.missingProperty("companyName", "company_name",
            reader),
        imagePath = imagePath ?: throw Util.missingProperty("imagePath", "pic_path", reader),
        countOrdered = countOrdered ?: throw Util.missingProperty("countOrdered", "count_ordered",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PromotedCategoryProductResponse?) {
    // Nulls are rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    intAdapter.toJson(writer, value.id)
    writer.name("product_name")
    stringAdapter.toJson(writer, value.productName)
    writer.name("product_technical_name")
    stringAdapter.toJson(writer, value.productTechnicalName)
    writer.name("company_name")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("pic_path")
    stringAdapter.toJson(writer, value.imagePath)
    writer.name("count_ordered")
    intAdapter.toJson(writer, value.countOrdered)
    writer.endObject()
  }

  /**
   * 53 is the exact length: 21 characters for the prefix, 31 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PromotedCategoryProductResponse").append(')') }
}
