/*
 * Reads and writes TransactionPaidRequest as a flat JSON object with ten keys. fromJson stores
 * each value in a local nullable variable as its key appears, in any order. It checks the required
 * fields only after the object is closed, so a missing key is reported after the whole object has
 * been consumed. Three shared adapters cover the field types: optional strings, required strings
 * and the float amount. toJson emits every key in the order of options.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionPaidRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionPaidRequest>() {
  /**
   * This order fixes the indices used by the when branches in fromJson; adding or reordering a key
   * without renumbering those branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gateway_payment_id",
      "razorpay_payment_signature", "razorpay_order_id", "status", "date", "type", "amount",
      "description", "order_id", "payment_gateway")

  /**
   * Serves the four optional strings, so a JSON null or an absent key leaves the property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gateWayPaymentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The value is held as a Float, so precision beyond about seven significant digits is lost, for
   * example 12345678.9 is kept as 12345679.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): TransactionPaidRequest {
    // Every local starts null so that "never seen" can be detected after the loop; for the
    // optional fields this simply becomes the final value.
    var gateWayPaymentId: String? = null
    var razorPaySignature: String? = null
    var razorPayOrderId: String? = null
    var status: String? = null
    var date: String? = null
    var type: String? = null
    var amount: Float? = null
    var description: String? = null
    var orderId: String? = null
    var gateway: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gateWayPaymentId = nullableStringAdapter.fromJson(reader)
        1 -> razorPaySignature = nullableStringAdapter.fromJson(reader)
        2 -> razorPayOrderId = nullableStringAdapter.fromJson(reader)
        // Required fields reject an explicit JSON null here. For example, "status": null fails on
        // this line, whereas a missing "status" key fails only when the object is built below.
        3 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        4 -> date = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        5 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        6 -> amount = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        7 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        8 -> orderId = nullableStringAdapter.fromJson(reader)
        // The property name and the JSON key differ here, so both are passed to make the error
        // message precise.
        9 -> gateway = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gateway", "payment_gateway", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be skipped to keep the reader aligned; nested objects
          // or arrays under an unknown key are skipped in full.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys surface here. If "date" never appeared, date is still null and
    // missingProperty throws before any object is created.
    return TransactionPaidRequest(
        gateWayPaymentId = gateWayPaymentId,
        razorPaySignature = razorPaySignature,
        razorPayOrderId = razorPayOrderId,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        orderId = orderId,
        gateway = gateway ?: throw Util.missingProperty("gateway", "payment_gateway", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionPaidRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including optional ones holding null; whether those null entries reach
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("gateway_payment_id")
    nullableStringAdapter.toJson(writer, value.gateWayPaymentId)
    writer.name("razorpay_payment_signature")
    nullableStringAdapter.toJson(writer, value.razorPaySignature)
    writer.name("razorpay_order_id")
    nullableStringAdapter.toJson(writer, value.razorPayOrderId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("payment_gateway")
    stringAdapter.toJson(writer, value.gateway)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionPaidRequest").append(')')
  }
}
