/*
 * Converts ProductRequestData to and from a JSON object with snake_case keys, using Moshi. The
 * options table maps each key to an index, and fromJson branches on that index. Four delegate
 * adapters read and write the single values. fromJson gathers every field into a nullable local
 * and builds the object only after the closing brace, so a required key that is absent fails only
 * at that point. toJson writes the same eighteen keys in one fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductRequestData>() {
  /**
   * The position of each name here is the case number in fromJson's when, so inserting or
   * reordering a key shifts every case after it; for example "product_id" is index 3 and lands in
   * productId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id", "status",
      "status_threshold", "product_id", "product_name", "company", "product_unit", "pic_path",
      "package_id", "sku_quantity", "read_receipt", "status_updation_time", "creation_time",
      "updation_time", "offered_quantity", "unit_no", "units", "product_classification")

  /**
   * Backs the required Int fields; fromJson turns a JSON null read through it into an
   * unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * javaObjectType asks for the boxed Integer type, so a JSON null can be held and passed on for
   * optional fields such as status_threshold.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "threshold")

  /**
   * Has the same String type as stringAdapter; the only difference is that callers keep a null
   * result instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "units")

  override fun fromJson(reader: JsonReader): ProductRequestData {
    // Every local starts as null so the end of the method can tell a key that never appeared from
    // one that was read; if a key repeats, the later value overwrites the earlier one.
    var requestId: Int? = null
    var status: String? = null
    var threshold: Int? = null
    var productId: Int? = null
    var productName: String? = null
    var productCompany: String? = null
    var productUnit: String? = null
    var image: String? = null
    var packageId: Int? = null
    var quantity: Int? = null
    var readReceipt: Int? = null
    var statusUpdationTime: String? = null
    var creationTime: String? = null
    var updationTime: String? = null
    var offeredQuantity: Int? = null
    var unitNumber: Int? = null
    var units: String? = null
    var productClass: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here with unexpectedNull, which is a
        // different error from the missingProperty raised later for an absent key.
        0 -> requestId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requestId", "request_id", reader)
        1 -> status =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        // Optional fields treat an explicit null and an absent key the same way: both leave the
        // local as null.
        2 -> threshold = nullableIntAdapter.fromJson(reader)
        3 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "product_id", reader)
        4 -> productName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productName", "product_name", reader)
        5 -> productCompany = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productCompany", "company", reader)
        6 -> productUnit = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productUnit", "product_unit", reader)
        7 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "pic_path", reader)
        8 -> packageId = nullableIntAdapter.fromJson(reader)
        9 -> quantity = nullableIntAdapter.fromJson(reader)
        10 -> readReceipt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readReceipt",
            "read_receipt", reader)
        11 -> statusUpdationTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusUpdationTime", "status_updation_time", reader)
        12 -> creationTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creationTime", "creation_time", reader)
        13 -> updationTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updationTime", "updation_time", reader)
        14 -> offeredQuantity = nullableIntAdapter.fromJson(reader)
        15 -> unitNumber = nullableIntAdapter.fromJson(reader)
        16 -> units = nullableStringAdapter.fromJson(reader)
        17 -> productClass = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops only the key; skipValue must also consume the value, nested or not, or
          // the next hasNext would read that value as if it were a key.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, which leaves the reader positioned on the next token of the
    // enclosing JSON, such as the next element of the requests array.
    reader.endObject()
    // The required fields are checked in argument order and the first one still null throws; for
    // example, input without "status" fails with missingProperty("status", "status"). The optional
    // fields pass through as null.
    return ProductRequestData(
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        productName = productName ?: throw Util.missingProperty("productName", "product_name",
            reader),
        productCompany = productCompany ?: throw Util.missingProperty("productCompany", "company",
            reader),
        productUnit = productUnit ?: throw Util.missingProperty("productUnit", "product_unit",
            reader),
        image = image ?: throw Util.missingProperty("image", "pic_path", reader),
        readReceipt = readReceipt ?: throw Util.missingProperty("readReceipt", "read_receipt",
            reader),
        statusUpdationTime = statusUpdationTime ?: throw
            Util.missingProperty("statusUpdationTime", "status_updation_time", reader),
        creationTime = creationTime ?: throw Util.missingProperty("creationTime", "creation_time",
            reader),
        updationTime = updationTime ?: throw Util.missingProperty("updationTime", "updation_time",
            reader),
        threshold = threshold,
        packageId = packageId,
        quantity = quantity,
        offeredQuantity = offeredQuantity,
        unitNumber = unitNumber,
        units = units,
        productClass = productClass
    )
  }

  /**
   * Writes keys in the same order as options, and a round trip through fromJson gives back equal
   * field values.
   */
  override fun toJson(writer: JsonWriter, value: ProductRequestData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    intAdapter.toJson(writer, value.requestId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("status_threshold")
    nullableIntAdapter.toJson(writer, value.threshold)
    writer.name("product_id")
    intAdapter.toJson(writer, value.productId)
    writer.name("product_name")
    stringAdapter.toJson(writer, value.productName)
    writer.name("company")
    stringAdapter.toJson(writer, value.productCompany)
    writer.name("product_unit")
    stringAdapter.toJson(writer, value.productUnit)
    writer.name("pic_path")
    stringAdapter.toJson(writer, value.image)
    writer.name("package_id")
    nullableIntAdapter.toJson(writer, value.packageId)
    writer.name("sku_quantity")
    nullableIntAdapter.toJson(writer, value.quantity)
    writer.name("read_receipt")
    intAdapter.toJson(writer, value.readReceipt)
    writer.name("status_updation_time")
    stringAdapter.toJson(writer, value.statusUpdationTime)
    writer.name("creation_time")
    stringAdapter.toJson(writer, value.creationTime)
    writer.name("updation_time")
    stringAdapter.toJson(writer, value.updationTime)
    writer.name("offered_quantity")
    nullableIntAdapter.toJson(writer, value.offeredQuantity)
    writer.name("unit_no")
    nullableIntAdapter.toJson(writer, value.unitNumber)
    writer.name("units")
    nullableStringAdapter.toJson(writer, value.units)
    writer.name("product_classification")
    nullableStringAdapter.toJson(writer, value.productClass)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProductRequestData").append(')') }
}
