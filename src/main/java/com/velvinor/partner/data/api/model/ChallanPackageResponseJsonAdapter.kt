/*
 * Converts ChallanPackageResponse to and from JSON. fromJson reads fields in any order into local
 * nullables, skips unknown keys, and then calls the constructor. toJson writes all six keys in a
 * fixed order. Every field except product_image is required: a JSON null raises unexpectedNull
 * while reading, and an absent key raises missingProperty at construction.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallanPackageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChallanPackageResponse>() {
  /**
   * selectName returns the position in this list, so branches 0 to 5 in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "product_image",
      "invoice_id", "company", "sku", "total_price")

  /**
   * Shared by Id and invoiceId; stringAdapter likewise serves both company and sku.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "Id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "company")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(ChallanPackageResponse)"

  override fun fromJson(reader: JsonReader): ChallanPackageResponse {
    var Id: Int? = null
    var image: String? = null
    var invoiceId: Int? = null
    var company: String? = null
    var sku: String? = null
    var price: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          Id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "id", reader)
        }

        // product_image may be JSON null or missing, and stays null in either case.
        1 -> image = nullableStringAdapter.fromJson(reader)

        2 -> {
          invoiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceId",
              "invoice_id", reader)
        }

        3 -> {
          company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
              "company", reader)
        }

        4 -> {
          sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        }

        5 -> {
          price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
              "total_price", reader)
        }

        -1 -> {
          // Unknown key: selectName leaves the name unread, so it is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no default-arguments path here: every property is passed explicitly, so a missing
    // required key fails with missingProperty instead of taking a default.
    return ChallanPackageResponse(
        Id = Id ?: throw Util.missingProperty("Id", "id", reader),
        image = image,
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
        company = company ?: throw Util.missingProperty("company", "company", reader),
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        price = price ?: throw Util.missingProperty("price", "total_price", reader)
    )
  }

  /**
   * A null value throws; callers that need nulls must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ChallanPackageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.Id)
    writer.name("product_image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("invoice_id")
    intAdapter.toJson(writer, value.invoiceId)
    writer.name("company")
    stringAdapter.toJson(writer, value.company)
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("total_price")
    floatAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
