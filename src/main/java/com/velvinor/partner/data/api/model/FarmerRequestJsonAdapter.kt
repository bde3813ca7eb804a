/*
 * Converts FarmerRequest to and from a JSON object using Moshi. fromJson reads the object once,
 * matches each key against the options table by index, and keeps each value in a nullable local.
 * It builds the FarmerRequest only after endObject, and throws if a required key never appeared.
 * toJson writes the five keys back in a fixed order through the same delegate adapters, which are
 * created once from the shared Moshi and reused on every call.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FarmerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FarmerRequest>() {
  /**
   * The position of each name here is the number its when branch in fromJson matches: "id" is 0
   * and "order_items" is 4. Reordering this list without changing those branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "status", "zoho_lead_id", "date_created", "order_items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Unlike stringAdapter, this adapter accepts JSON null. Only the zoho_lead_id key uses it, so
   * that key alone may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "zohoLeadId")

  /**
   * Types.newParameterizedType keeps the FarmerRequestItem element type, which a plain List class
   * would lose at runtime.
   */
  private val listOfFarmerRequestItemAdapter:
      JsonAdapter<List<FarmerRequestItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FarmerRequestItem::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): FarmerRequest {
    var id: String? = null
    var status: String? = null
    var zohoLeadId: String? = null
    var date: String? = null
    var items: List<FarmerRequestItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once, naming both the Kotlin property and the
        // JSON key. A repeated key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("status", "status", reader)
        2 -> zohoLeadId = nullableStringAdapter.fromJson(reader)
        3 -> date = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("date", "date_created", reader)
        4 -> items = listOfFarmerRequestItemAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("items", "order_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are checked in argument order after the whole object is consumed. For
    // example, {"id":"1","status":"x"} throws for date ("date_created") before items is checked.
    return FarmerRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        zohoLeadId = zohoLeadId,
        date = date ?: throw Util.missingProperty("date", "date_created", reader),
        items = items ?: throw Util.missingProperty("items", "order_items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FarmerRequest?) {
    // A null top-level value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("zoho_lead_id")
    nullableStringAdapter.toJson(writer, value_.zohoLeadId)
    writer.name("date_created")
    stringAdapter.toJson(writer, value_.date)
    writer.name("order_items")
    listOfFarmerRequestItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(FarmerRequest)"
  }
}
