/*
 * Converts RecentlyBoughtProduct to and from JSON with Moshi, matching keys by their position in a
 * fixed name table and handing each value to a per-type adapter. Reading gathers fields into
 * nullable locals and records in a bit mask which of the two defaulted fields appeared. Once the
 * object closes, it checks the required fields and picks either the primary constructor or a
 * cached reflective constructor that fills in defaults. Writing emits the eight keys in one fixed
 * order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentlyBoughtProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecentlyBoughtProduct>() {
    /**
     * The index of each name here is the number selectName returns, so the branches in fromJson
     * must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id", "product_name", "product_technical_name", "company_name", "unit",
        "pic_path", "min_base_unit_price_inclusive_gst", "min_base_unit_price_inc_dis_inc_gst"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "id"
    )

    /**
     * Shared by name, companyName and unit; each call site adds its own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "name"
    )

    /**
     * Lets JSON null through, so technicalName and imagePath hold null when their key is present
     * with a null value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "technicalName"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
        Float::class.javaPrimitiveType!!, emptySet(), "minBaseUnitPriceIncGst"
    )

    /**
     * Cached defaults constructor, looked up once by reflection; volatile so other threads see the
     * stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecentlyBoughtProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecentlyBoughtProduct)"

    override fun fromJson(reader: JsonReader): RecentlyBoughtProduct {
        var id: Int? = null
        var name: String? = null
        var technicalName: String? = null
        var companyName: String? = null
        var unit: String? = null
        var imagePath: String? = null
        var minBaseUnitPriceIncGst: Float? = null
        var minBaseUnitPriceIncDiscountInclusiveGst: Float? = null
        // Starts with every bit set. Bit 0x04 (technicalName, parameter 2) and bit 0x20
        // (imagePath, parameter 5) are cleared when their keys appear, and a bit still set later
        // tells the constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A key present with a JSON null fails at once through unexpectedNull, while an absent
            // key fails only after endObject through missingProperty.
            0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "id", "product_id", reader
            )
            1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "name", "product_name", reader
            )
            2 -> {
                technicalName = nullableStringAdapter.fromJson(reader)
                // The bit is cleared even for an explicit null, so "product_technical_name": null
                // gives null rather than the empty-string default.
                mask = mask and 0x0000_0004.inv()
            }
            3 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "companyName", "company_name", reader
            )
            4 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "unit", "unit", reader
            )
            5 -> {
                imagePath = nullableStringAdapter.fromJson(reader)
                mask = mask and 0x0000_0020.inv()
            }
            6 -> minBaseUnitPriceIncGst = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "minBaseUnitPriceIncGst", "min_base_unit_price_inclusive_gst", reader
            )
            7 -> minBaseUnitPriceIncDiscountInclusiveGst =
                floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minBaseUnitPriceIncDiscountInclusiveGst",
                    "min_base_unit_price_inc_dis_inc_gst", reader
                )
            -1 -> {
                // Keys outside the name table are dropped together with their values, so extra
                // fields from the server do not break parsing.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xffffffdb.toInt()) {
            RecentlyBoughtProduct(
                id = id ?: throw Util.missingProperty("id", "product_id", reader),
                name = name ?: throw Util.missingProperty("name", "product_name", reader),
                technicalName = technicalName, companyName = companyName ?: throw
                Util.missingProperty("companyName", "company_name", reader),
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
                imagePath = imagePath, minBaseUnitPriceIncGst = minBaseUnitPriceIncGst ?: throw
                Util.missingProperty(
                    "minBaseUnitPriceIncGst", "min_base_unit_price_inclusive_gst", reader
                ), minBaseUnitPriceIncDiscountInclusiveGst =
                    minBaseUnitPriceIncDiscountInclusiveGst ?: throw Util.missingProperty(
                        "minBaseUnitPriceIncDiscountInclusiveGst",
                        "min_base_unit_price_inc_dis_inc_gst", reader
                    )
            )
        } else {
            // Reached when an optional key was absent. For example, JSON without pic_path leaves
            // mask at 0xfffffffb, so bit 0x20 stays set and imagePath gets null. The looked-up
            // signature is the eight properties in declaration order, then the int mask and the
            // marker, so reordering the data class parameters breaks this lookup.
            val localConstructor: Constructor<RecentlyBoughtProduct> =
                this.constructorRef ?: RecentlyBoughtProduct::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For a slot whose bit is set, the passed value is ignored in favour of the default,
            // so passing the null local there is harmless; the final null fills the marker
            // parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "product_id", reader),
                name ?: throw Util.missingProperty("name", "product_name", reader),
                technicalName,
                companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                unit ?: throw Util.missingProperty("unit", "unit", reader),
                imagePath,
                minBaseUnitPriceIncGst ?: throw Util.missingProperty(
                    "minBaseUnitPriceIncGst", "min_base_unit_price_inclusive_gst", reader
                ),
                minBaseUnitPriceIncDiscountInclusiveGst ?: throw Util.missingProperty(
                    "minBaseUnitPriceIncDiscountInclusiveGst",
                    "min_base_unit_price_inc_dis_inc_gst", reader
                ),
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecentlyBoughtProduct?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in name-table order; the two nullable fields use the adapter that
        // accepts null.
        writer.name("product_id")
        intAdapter.toJson(writer, value.id)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("product_technical_name")
        nullableStringAdapter.toJson(writer, value.technicalName)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("pic_path")
        nullableStringAdapter.toJson(writer, value.imagePath)
        writer.name("min_base_unit_price_inclusive_gst")
        floatAdapter.toJson(writer, value.minBaseUnitPriceIncGst)
        writer.name("min_base_unit_price_inc_dis_inc_gst")
        floatAdapter.toJson(writer, value.minBaseUnitPriceIncDiscountInclusiveGst)
        writer.endObject()
    }
}
