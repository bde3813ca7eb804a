/*
 * Converts PaymentResponse to and from a JSON object whose snake_case keys, such as bank_name,
 * amount and transaction_ref_id, map onto the model's camelCase properties. Reading walks the
 * object key by key, matches each name against the options table, and passes the value to one of
 * three delegate adapters taken from the Moshi instance at construction. All nine properties are
 * required: a JSON null throws as soon as it is read, and an absent key throws after the object
 * closes. Writing emits all nine keys in a fixed order through the same delegates.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResponse>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order. For example, "bank_name" is index 3 and lands in
     * bankName; reordering this list without renumbering the branches would send values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "date",
        "bank_name",
        "amount",
        "transaction_ref_id",
        "order_id",
        "vpa",
        "status"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * One string adapter instance serves all eight String properties, not only type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * Reads and writes the amount key, whose value becomes orderAmount.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "orderAmount"
    )

    override fun fromJson(reader: JsonReader): PaymentResponse {
        // Each local starts null so the checks after the loop can tell a key that never appeared
        // from one that was read. If a key appears twice, the later value overwrites the earlier
        // one.
        var id: Int? = null
        var type: String? = null
        var date: String? = null
        var bankName: String? = null
        var orderAmount: Double? = null
        var txnId: String? = null
        var orderId: String? = null
        var vpa: String? = null
        var paymentStatus: String? = null

        // The input must be a JSON object, because beginObject throws on any other token.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for any other key, so the
            // when needs no else branch.
            when (reader.selectName(
                options
            )) {
                0 -> {
                    id =
                        intAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here, and the error names
                    // both the Kotlin property and the JSON key instead of treating the key as
                    // absent.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }

                }

                1 -> {
                    type =
                        stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }

                }

                2 -> {
                    date =
                        stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull(
                            "date",
                            "date",
                            reader
                        )
                    }

                }
                3 -> {
                    bankName =
                        stringAdapter.fromJson(reader)
                    if (bankName == null) {
                        throw Util.unexpectedNull(
                            "bankName",
                            "bank_name",
                            reader
                        )
                    }
                }
                4 -> {
                    orderAmount =
                        doubleAdapter.fromJson(reader)
                    if (orderAmount == null) {
                        throw Util.unexpectedNull(
                            "orderAmount",
                            "amount",
                            reader
                        )
                    }
                }
                5 -> {
                    txnId =
                        stringAdapter.fromJson(reader)
                    if (txnId == null) {
                        throw Util.unexpectedNull(
                            "txnId",
                            "transaction_ref_id",
                            reader
                        )
                    }
                }
                6 -> {
                    orderId =
                        stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull(
                            "orderId",
                            "order_id",
                            reader
                        )
                    }
                }
                7 -> {
                    vpa =
                        stringAdapter.fromJson(reader)
                    if (vpa == null) {
                        throw Util.unexpectedNull(
                            "vpa",
                            "vpa",
                            reader
                        )
                    }
                }
                8 -> {
                    paymentStatus =
                        stringAdapter.fromJson(reader)
                    if (paymentStatus == null) {
                        throw Util.unexpectedNull(
                            "paymentStatus",
                            "status",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name and skipValue consumes
                    // the whole value, including nested objects or arrays. So an "extra":{"a":1}
                    // entry is ignored, and the other keys are read as if it were not there.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Once the object is closed, every key has been seen, so a local that is still null below
        // can only mean its key was absent.
        reader.endObject()

        // The checks run in declaration order, so when several keys are missing, the error names
        // the first of id, type, date and so on.
        if (id == null) {
            throw Util.missingProperty("id",
                "id",
                reader)
        }
        if (type == null) {
            throw Util.missingProperty("type",
                "type",
                reader)
        }
        if (date == null) {
            throw Util.missingProperty("date",
                "date",
                reader)
        }
        if (bankName == null) {
            throw Util.missingProperty("bankName",
                "bank_name",
                reader)
        }
        if (orderAmount == null) {
            throw Util.missingProperty("orderAmount",
                "amount",
                reader)
        }
        if (txnId == null) {
            throw Util.missingProperty("txnId",
                "transaction_ref_id",
                reader)
        }
        if (orderId == null) {
            throw Util.missingProperty("orderId",
                "order_id",
                reader)
        }
        if (vpa == null) {
            throw Util.missingProperty("vpa",
                "vpa",
                reader)
        }
        if (paymentStatus == null) {
            throw Util.missingProperty("paymentStatus",
                "status",
                reader)
        }
        // Kotlin smart-casts each local to its non-null type here. The arguments are passed by
        // position, so their order must match PaymentResponse's constructor parameters.
        return PaymentResponse(
            id,
            type,
            date,
            bankName,
            orderAmount,
            txnId,
            orderId,
            vpa,
            paymentStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table and with the same JSON spelling,
        // so output from toJson carries every key that fromJson requires.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer,
            value_.id)
        writer.name("type")
        stringAdapter.toJson(writer,
            value_.type)
        writer.name("date")
        stringAdapter.toJson(writer,
            value_.date)
        writer.name("bank_name")
        stringAdapter.toJson(writer,
            value_.bankName)
        writer.name("amount")
        doubleAdapter.toJson(writer,
            value_.orderAmount)
        writer.name("transaction_ref_id")
        stringAdapter.toJson(writer,
            value_.txnId)
        writer.name("order_id")
        stringAdapter.toJson(writer,
            value_.orderId)
        writer.name("vpa")
        stringAdapter.toJson(writer,
            value_.vpa)
        writer.name("status")
        stringAdapter.toJson(writer,
            value_.paymentStatus)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the model type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentResponse)"
    }
}
