/*
 * Reads and writes the JSON object for one virtual account as VirtualAccountContent. fromJson
 * walks the object's keys once and matches each one against the options table by index. It hands
 * each value to the adapter for its type and skips unknown keys. Values wait in local variables
 * until the object closes. Then every field except amount_expected must have appeared with a
 * non-null value. toJson writes all nine keys in one fixed order with the same adapters.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VirtualAccountContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VirtualAccountContent>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson. For example, "amount_paid" gives 6, "receivers" gives 8 and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "entity", "status",
      "description", "amount_expected", "amount_paid", "customer_id", "receivers")

  /**
   * One String adapter serves all six string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The boxed Integer type lets a JSON null come back as null, which only amount_expected accepts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amountExpected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountPaid")

  private val listOfReceiverAdapter: JsonAdapter<List<Receiver>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Receiver::class.java), emptySet(),
      "receivers")

  override fun fromJson(reader: JsonReader): VirtualAccountContent {
    // A null here means the key has not been read yet. The checks after endObject turn that into
    // an error for required fields.
    var id: String? = null
    var name: String? = null
    var entity: String? = null
    var status: String? = null
    var description: String? = null
    var amountExpected: Int? = null
    var amountPaid: Int? = null
    var customerId: String? = null
    var receivers: List<Receiver>? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with an explicit null throws unexpectedNull at once, unlike an absent key,
        // which fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("id", "id",
              reader)

        1 -> name = stringAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("name", "name",
              reader)

        2 -> entity = stringAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("entity", "entity",
              reader)

        3 -> status = stringAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("status", "status",
              reader)

        4 -> description = stringAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("description", "description",
              reader)

        // No null check here, so both a JSON null and an absent key leave amountExpected null.
        5 -> amountExpected = nullableIntAdapter.fromJson(reader)
        6 -> amountPaid = intAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("amountPaid", "amount_paid",
              reader)

        7 -> customerId = stringAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("customerId", "customer_id",
              reader)

        8 -> receivers = listOfReceiverAdapter.fromJson(reader)
        			?: throw Util.unexpectedNull("receivers", "receivers",
              reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so if both id and name are missing, only id
    // is reported.
    return VirtualAccountContent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        entity = entity ?: throw Util.missingProperty("entity", "entity", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        amountExpected = amountExpected,
        amountPaid = amountPaid ?: throw Util.missingProperty("amountPaid", "amount_paid", reader),
        customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
        receivers = receivers ?: throw Util.missingProperty("receivers", "receivers", reader)
    )
  }

  /**
   * Null input is rejected rather than written as JSON null. Callers needing that use the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value: VirtualAccountContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("entity")
    stringAdapter.toJson(writer, value.entity)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("amount_expected")
    nullableIntAdapter.toJson(writer, value.amountExpected)
    writer.name("amount_paid")
    intAdapter.toJson(writer, value.amountPaid)
    writer.name("customer_id")
    stringAdapter.toJson(writer, value.customerId)
    writer.name("receivers")
    listOfReceiverAdapter.toJson(writer, value.receivers)
    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(VirtualAccountContent)")
}
