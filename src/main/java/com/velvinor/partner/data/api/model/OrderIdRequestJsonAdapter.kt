/*
 * Converts OrderIdRequest to and from a JSON object using adapters fetched from Moshi once, in the
 * constructor. fromJson matches each name against a prebuilt options table and holds each value in
 * a nullable local. It builds the object only after the whole JSON object is read, so field order
 * in the input does not matter and unknown names are skipped. toJson writes all seven names in a
 * fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OrderIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderIdRequest>() {
    /**
     * The index of each name here is the case number fromJson matches on, so reordering this list
     * must be matched by reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date",
            "type", "amount", "description", "status", "order_id", "payment_gateway")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "date")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * Same String lookup as stringAdapter, but the nullable type lets fromJson accept a JSON null
     * for order_id without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): OrderIdRequest {
        var date: String? = null
        var type: String? = null
        var amount: Float? = null
        var description: String? = null
        var status: String? = null
        var orderId: String? = null
        var gateway: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> amount = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // No elvis check here, so an explicit null and a missing order_id both leave
                // orderId null in the result.
                5 -> orderId = nullableStringAdapter.fromJson(reader)
                6 -> gateway = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gateway", "payment_gateway", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run after endObject, so a required field may appear anywhere in the
        // object; JSON lacking "status", for example, fails here with a missing-property error for
        // status.
        return OrderIdRequest(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                orderId = orderId,
                gateway = gateway ?: throw Util.missingProperty("gateway", "payment_gateway", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderIdRequest?) {
        if (value_ == null) {
            // A null top-level value is refused; the message points to the nullSafe() wrapper for
            // writing nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("payment_gateway")
        stringAdapter.toJson(writer, value_.gateway)
        writer.endObject()
    }

    /**
     * The capacity is only an initial buffer size; the text names the model type when the adapter
     * is printed.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OrderIdRequest").append(')')
    }
}
