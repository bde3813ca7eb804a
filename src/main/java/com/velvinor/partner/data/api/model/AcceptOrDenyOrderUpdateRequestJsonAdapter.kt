/*
 * Converts AcceptOrDenyOrderUpdateRequest to and from JSON with Moshi. fromJson walks the object
 * once, matches each key against the options table by index, and hands each value to a child
 * adapter built in the constructor. Values collect in nullable locals that are checked only after
 * the object closes. toJson writes all three keys in a fixed order. Unknown keys are skipped,
 * while a JSON null or a missing key for any property throws JsonDataException.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AcceptOrDenyOrderUpdateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AcceptOrDenyOrderUpdateRequest>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is purchase_id, 1 is
     * accepted, 2 is order_detail_ids.
     */
    private val options = JsonReader.Options.of("purchase_id", "accepted", "order_detail_ids")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "orderId")

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "isAccepted"
    )

    /**
     * The element type is boxed Integer because generic type arguments cannot be primitive.
     */
    private val listOfIntAdapter = moshi.adapter<List<Int>>(
        Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
        emptySet(),
        "orderDetailIds"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(AcceptOrDenyOrderUpdateRequest)"

    override fun fromJson(reader: JsonReader): AcceptOrDenyOrderUpdateRequest {
        // Locals start as null so that a key absent from the input can be told apart from one that
        // was read.
        var orderId: Int? = null
        var isAccepted: Boolean? = null
        var orderDetailIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails at once and names both the property and its key, so
                    // {"purchase_id": null} throws before any later key is read.
                    orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderId",
                        "purchase_id", reader
                    )
                }

                1 -> {
                    isAccepted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAccepted", "accepted", reader)
                }

                2 -> {
                    orderDetailIds = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderDetailIds", "order_detail_ids", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed, because skipping only the name would leave its value
                    // to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are detected only here, after the whole object is consumed. A key that
        // appears twice keeps the last value read.
        return AcceptOrDenyOrderUpdateRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "purchase_id", reader),
            isAccepted = isAccepted ?: throw Util.missingProperty("isAccepted", "accepted", reader),
            orderDetailIds = orderDetailIds ?: throw Util.missingProperty(
                "orderDetailIds", "order_detail_ids", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptOrDenyOrderUpdateRequest?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("purchase_id")
        intAdapter.toJson(writer, value.orderId)

        writer.name("accepted")
        booleanAdapter.toJson(writer, value.isAccepted)

        writer.name("order_detail_ids")
        listOfIntAdapter.toJson(writer, value.orderDetailIds)

        writer.endObject()
    }
}
