/*
 * Converts OrderPackage objects to and from JSON objects with Moshi, mapping each Kotlin property
 * to a JSON key that often differs from its name, such as challanCount to "invoiced" or unit to
 * "units". fromJson reads keys in any order into local nullable slots, matching each by its
 * position in the options table, and builds the OrderPackage only after the whole object is
 * consumed. toJson writes the same 22 keys back in table order, so its output can be read again by
 * fromJson. The five delegate adapters are fetched once from Moshi at construction and shared by
 * both directions. Only productImagePath and loyaltyDiscountValue may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only by the field initializers below to look up delegate adapters,
 * and no per-call state is kept in fields, so one instance can be reused for many reads and
 * writes.
 */
class OrderPackageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPackage>() {
    /**
     * Key table for selectName: the position of each name is the index that the when in fromJson
     * branches on. Reordering, inserting or removing a name must be matched by renumbering those
     * branches; for example "units" sits at index 9, which feeds unit.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "quantity",
        "accepted",
        "rejected",
        "invoiced",
        "shipped",
        "prodPicpath",
        "productName",
        "compName",
        "units",
        "packetQuantity",
        "packetUnit",
        "packetUnitNo",
        "price",
        "initial_price_ordered",
        "order_status",
        "sku_state",
        "orderDetailVatPrice",
        "orderDetailDisPrice",
        "discount",
        "loyalty_discount_value",
        "package_pending_review"
    )
    /**
     * The third argument does not choose which JSON key is read, since keys come from options.
     * This single Int adapter therefore serves every integer field, not just id.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )
    /**
     * Used only for productImagePath, the one nullable string field, read and written under
     * "prodPicpath".
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productImagePath"
    )
    /**
     * Non-null strings: productName, companyName, unit, status and pendingReview all go through
     * this one adapter.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productName"
    )
    /**
     * Float::class.java is the primitive float type, so this adapter backs the non-null price,
     * VAT, discount and price-at-order fields.
     */
    @JvmField
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "packagePrice"
    )
    /**
     * javaObjectType asks for the boxed java.lang.Float, so this adapter can carry a JSON null
     * into loyaltyDiscountValue.
     */
    @JvmField
    val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "loyaltyDiscountValue"
    )

    /**
     * Each slot starts as null, meaning the key has not been seen yet. A key that appears twice
     * overwrites the earlier value, and absent keys are detected only after endObject.
     */
    override fun fromJson(reader: JsonReader): OrderPackage {
        var id: Int? = null
        var quantityOrdered: Int? = null
        var acceptedCount: Int? = null
        var rejectedCount: Int? = null
        var challanCount: Int? = null
        var shippedCount: Int? = null
        var productImagePath: String? = null
        var productName: String? = null
        var companyName: String? = null
        var unit: String? = null
        var packageQuantity: Int? = null
        var packageUnit: Int? = null
        var packageUnitNumber: Int? = null
        var packagePrice: Float? = null
        var priceAtOrder: Float? = null
        var status: String? = null
        var skuState: Int? = null
        var vatPrice: Float? = null
        var disPrice: Float? = null
        var discountValue: Float? = null
        var loyaltyDiscountValue: Float? = null
        var pendingReview: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            // For example, {"units":"kg"} returns 9 and sets unit to "kg".
            when (reader.selectName(options)) {
                // For a required field, a null from the delegate is rejected at once with an error
                // naming both the property and its JSON key. It is not treated as if the key were
                // absent.
                0 -> id = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> quantityOrdered = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("quantityOrdered", "quantity", reader)

                2 -> acceptedCount = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("acceptedCount", "accepted", reader)

                3 -> rejectedCount = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("rejectedCount", "rejected", reader)

                4 -> challanCount = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("challanCount", "invoiced", reader)

                5 -> shippedCount = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("shippedCount", "shipped", reader)

                // No null check here, so an explicit null and a missing "prodPicpath" both leave
                // productImagePath null and cannot be told apart afterwards.
                6 -> productImagePath = this.nullableStringAdapter.fromJson(
                    reader
                )

                7 -> productName = this.stringAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("productName", "productName", reader)

                8 -> companyName = this.stringAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("companyName", "compName", reader)

                9 -> unit = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "units", reader)

                10 -> packageQuantity = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("packageQuantity", "packetQuantity", reader)

                11 -> packageUnit = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("packageUnit", "packetUnit", reader)

                12 -> packageUnitNumber = this.intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("packageUnitNumber", "packetUnitNo", reader)

                13 -> packagePrice = this.floatAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull("packagePrice", "price", reader)

                14 -> priceAtOrder = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceAtOrder", "initial_price_ordered", reader)

                15 -> status = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "order_status", reader)

                16 -> skuState = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skuState", "sku_state", reader)

                17 -> vatPrice = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vatPrice", "orderDetailVatPrice", reader)

                18 -> disPrice = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disPrice", "orderDetailDisPrice", reader)

                19 -> discountValue = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountValue", "discount", reader)

                // As with productImagePath, a JSON null and an absent "loyalty_discount_value"
                // both end as null.
                20 -> loyaltyDiscountValue = this.nullableFloatAdapter.fromJson(
                    reader
                )

                21 -> pendingReview = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pendingReview",
                        "package_pending_review",
                        reader
                    )

                -1 -> {
                    // On -1 the name has not been consumed yet, so skipName must run before
                    // skipValue drops the value. This lets unknown keys pass without failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so a missing key is reported only after
        // the whole object has been read.
        reader.endObject()
        // A required slot that is still null means its key never appeared, and the read throws a
        // missing-property error. Arguments are checked in order starting with id, so when several
        // keys are missing only the first is reported; a body lacking only "discount" fails on
        // discountValue.
        return OrderPackage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantityOrdered = quantityOrdered
                ?: throw Util.missingProperty("quantityOrdered", "quantity", reader),
            acceptedCount = acceptedCount
                ?: throw Util.missingProperty("acceptedCount", "accepted", reader),
            rejectedCount = rejectedCount
                ?: throw Util.missingProperty("rejectedCount", "rejected", reader),
            challanCount = challanCount
                ?: throw Util.missingProperty("challanCount", "invoiced", reader),
            shippedCount = shippedCount
                ?: throw Util.missingProperty("shippedCount", "shipped", reader),
            productImagePath = productImagePath,
            productName = productName
                ?: throw Util.missingProperty("productName", "productName", reader),
            companyName = companyName
                ?: throw Util.missingProperty("companyName", "compName", reader),
            unit = unit ?: throw Util.missingProperty("unit", "units", reader),
            packageQuantity = packageQuantity
                ?: throw Util.missingProperty("packageQuantity", "packetQuantity", reader),
            packageUnit = packageUnit
                ?: throw Util.missingProperty("packageUnit", "packetUnit", reader),
            packageUnitNumber = packageUnitNumber
                ?: throw Util.missingProperty("packageUnitNumber", "packetUnitNo", reader),
            packagePrice = packagePrice
                ?: throw Util.missingProperty("packagePrice", "price", reader),
            priceAtOrder = priceAtOrder
                ?: throw Util.missingProperty(
                    "priceAtOrder",
                    "initial_price_ordered",
                    reader
                ),
            status = status
                ?: throw Util.missingProperty("status", "order_status", reader),
            skuState = skuState
                ?: throw Util.missingProperty("skuState", "sku_state", reader),
            vatPrice = vatPrice
                ?: throw Util.missingProperty("vatPrice", "orderDetailVatPrice", reader),
            disPrice = disPrice
                ?: throw Util.missingProperty("disPrice", "orderDetailDisPrice", reader),
            discountValue = discountValue
                ?: throw Util.missingProperty("discountValue", "discount", reader),
            loyaltyDiscountValue = loyaltyDiscountValue,
            pendingReview = pendingReview
                ?: throw Util.missingProperty(
                    "pendingReview",
                    "package_pending_review",
                    reader
                )
        )
    }

    /**
     * Every key is written unconditionally, in the same order as options. A null orderPackage is
     * refused rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, orderPackage: OrderPackage?) {
        val op = orderPackage
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, op.id)
        writer.name("quantity")
        this.intAdapter.toJson(writer, op.quantityOrdered)
        writer.name("accepted")
        this.intAdapter.toJson(writer, op.acceptedCount)
        writer.name("rejected")
        this.intAdapter.toJson(writer, op.rejectedCount)
        writer.name("invoiced")
        this.intAdapter.toJson(writer, op.challanCount)
        writer.name("shipped")
        this.intAdapter.toJson(writer, op.shippedCount)
        writer.name("prodPicpath")
        // The nullable adapter passes a null on to the writer, whose serializeNulls setting
        // decides whether the "prodPicpath" key appears at all.
        this.nullableStringAdapter.toJson(writer, op.productImagePath)
        writer.name("productName")
        this.stringAdapter.toJson(writer, op.productName)
        writer.name("compName")
        this.stringAdapter.toJson(writer, op.companyName)
        writer.name("units")
        this.stringAdapter.toJson(writer, op.unit)
        writer.name("packetQuantity")
        this.intAdapter.toJson(writer, op.packageQuantity)
        writer.name("packetUnit")
        this.intAdapter.toJson(writer, op.packageUnit)
        writer.name("packetUnitNo")
        this.intAdapter.toJson(writer, op.packageUnitNumber)
        writer.name("price")
        this.floatAdapter.toJson(writer, op.packagePrice)
        writer.name("initial_price_ordered")
        // priceAtOrder goes out under "initial_price_ordered", the same key fromJson reads, so the
        // value survives a write-then-read round trip.
        this.floatAdapter.toJson(writer, op.priceAtOrder)
        writer.name("order_status")
        this.stringAdapter.toJson(writer, op.status)
        writer.name("sku_state")
        this.intAdapter.toJson(writer, op.skuState)
        writer.name("orderDetailVatPrice")
        this.floatAdapter.toJson(writer, op.vatPrice)
        writer.name("orderDetailDisPrice")
        this.floatAdapter.toJson(writer, op.disPrice)
        writer.name("discount")
        this.floatAdapter.toJson(writer, op.discountValue)
        writer.name("loyalty_discount_value")
        // A null loyaltyDiscountValue is handled like productImagePath, and whether its key is
        // emitted depends on serializeNulls.
        this.nullableFloatAdapter.toJson(writer, op.loyaltyDiscountValue)
        writer.name("package_pending_review")
        // pendingReview is the last required key, which keeps the write order in line with index
        // 21 in options.
        this.stringAdapter.toJson(writer, op.pendingReview)
        writer.endObject()
    }

    /**
     * This label names the adapter in logs and debug output and has no effect on conversion.
     */
    override fun toString() = "GeneratedJsonAdapter(OrderPackage)"
}
