/*
 * Converts NearByRetailerProductItemResponse to and from JSON with Moshi's streaming reader and
 * writer. fromJson matches each key against the options table, keeps each value in a local, skips
 * unknown keys, and then checks required fields. A bit mask records whether product_technical_name
 * was seen. If it was, the data class constructor is called directly; if not, the Kotlin defaults
 * constructor is found by reflection, cached in constructorRef, and given the mask so
 * technicalName gets its default. toJson writes all nine keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NearByRetailerProductItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NearByRetailerProductItemResponse>() {
    /**
     * Key order here fixes the indices selectName returns in fromJson, so adding, removing or
     * reordering a key must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "product_name",
            "product_technical_name", "company_name", "rank", "product_unit", "pic_path",
            "min_base_unit_price_inclusive_gst", "min_base_unit_price_inc_dis_inc_gst")

    /**
     * Delegate adapters are fetched once at construction and shared by properties of the same
     * type: stringAdapter serves name and companyName, floatAdapter both prices.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Shared by technicalName, unit and imagePath, whose JSON values may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "technicalName")

    /**
     * The boxed Integer type, unlike the primitive int used for id, lets rank carry a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rank")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "minBaseUnitPriceIncGst")

    /**
     * 55 is only the initial StringBuilder capacity hint; it does not limit the text.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NearByRetailerProductItemResponse")
                .append(')')
    }

    /**
     * Each property is held in a nullable local so a missing key can be told apart from a present
     * one; if a key appears twice, the later value overwrites the earlier.
     */
    override fun fromJson(reader: JsonReader): NearByRetailerProductItemResponse {
        var id: Int? = null
        var name: String? = null
        var technicalName: String? = null
        var companyName: String? = null
        var rank: Int? = null
        var unit: String? = null
        var imagePath: String? = null
        var minBaseUnitPriceIncGst: Float? = null
        var minBaseUnitPriceIncDiscountInclusiveGst: Float? = null
        // All bits set means every defaulted parameter is still unset; only bit 2, for the third
        // constructor parameter technicalName, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                // For required fields a JSON null that reaches this point throws unexpectedNull at
                // once instead of waiting for the missing-key check.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "product_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "product_name", reader)
                // An explicit null still clears the bit, so {"product_technical_name": null}
                // yields technicalName = null rather than the empty-string default.
                2 -> {
                    technicalName = nullableStringAdapter.fromJson(reader)
                    // Clear bit 2 so the default for technicalName is not applied
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> companyName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                // Nullable fields simply stay null when their key is absent.
                4 -> rank = nullableIntAdapter.fromJson(reader)
                5 -> unit = nullableStringAdapter.fromJson(reader)
                6 -> imagePath = nullableStringAdapter.fromJson(reader)
                7 -> minBaseUnitPriceIncGst =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "minBaseUnitPriceIncGst",
                                "min_base_unit_price_inclusive_gst", reader)
                8 -> minBaseUnitPriceIncDiscountInclusiveGst =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "minBaseUnitPriceIncDiscountInclusiveGst",
                                "min_base_unit_price_inc_dis_inc_gst", reader)
                -1 -> {
                    // Both name and value of an unknown key are consumed so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffffb (-5) only after product_technical_name was read, so every
        // argument is known and the plain constructor suffices; a payload without that key leaves
        // mask0 at -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffb.toInt()) {
            // Required fields never assigned throw missingProperty, naming both the Kotlin
            // property and the JSON key.
            NearByRetailerProductItemResponse(id = id ?: throw Util.missingProperty("id",
                    "product_id", reader),
                    name = name ?: throw Util.missingProperty("name", "product_name", reader),
                    technicalName = technicalName,
                    companyName = companyName ?: throw Util.missingProperty("companyName",
                            "company_name", reader),
                    rank = rank,
                    unit = unit,
                    imagePath = imagePath,
                    minBaseUnitPriceIncGst = minBaseUnitPriceIncGst
                            ?: throw Util.missingProperty("minBaseUnitPriceIncGst",
                                    "min_base_unit_price_inclusive_gst", reader),
                    minBaseUnitPriceIncDiscountInclusiveGst =
                            minBaseUnitPriceIncDiscountInclusiveGst
                                    ?: throw Util.missingProperty(
                                            "minBaseUnitPriceIncDiscountInclusiveGst",
                                            "min_base_unit_price_inc_dis_inc_gst", reader))
        } else {
            // The parameter list must mirror the data class constructor in order and type, then
            // the Int mask and the marker; changing the data class means changing this list.
            val localConstructor: Constructor<NearByRetailerProductItemResponse> = this.constructorRef
                    ?: NearByRetailerProductItemResponse::class.java.getDeclaredConstructor(
                            Int::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaObjectType, String::class.java,
                            String::class.java, Float::class.java, Float::class.java,
                            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caching avoids repeating the reflective lookup; two threads may both
                        // look it up, and each stores an equivalent constructor.
                        this.constructorRef = it
                    }
            // With bit 2 set in mask0, Kotlin replaces the passed null technicalName with its
            // default ""; the final null fills the marker parameter.
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "product_id", reader),
                    name ?: throw Util.missingProperty("name", "product_name", reader),
                    technicalName,
                    companyName ?: throw Util.missingProperty("companyName", "company_name",
                            reader), rank, unit, imagePath,
                    minBaseUnitPriceIncGst ?: throw Util.missingProperty(
                            "minBaseUnitPriceIncGst",
                            "min_base_unit_price_inclusive_gst", reader),
                    minBaseUnitPriceIncDiscountInclusiveGst ?: throw Util.missingProperty(
                            "minBaseUnitPriceIncDiscountInclusiveGst",
                            "min_base_unit_price_inc_dis_inc_gst", reader), mask0, null)
        }
    }

    /**
     * Volatile so a constructor stored by one thread is seen by others reading constructorRef in
     * fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<NearByRetailerProductItemResponse>? = null

    override fun toJson(writer: JsonWriter, value: NearByRetailerProductItemResponse?) {
        // A null value is refused; as the message says, wrapping the adapter with nullSafe() is
        // how nulls get written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are written in the same order as options, with nullable properties going
        // through the nullable adapters.
        writer.beginObject()
        writer.name("product_id")
        intAdapter.toJson(writer, value.id)

        writer.name("product_name")
        stringAdapter.toJson(writer, value.name)

        writer.name("product_technical_name")
        nullableStringAdapter.toJson(writer, value.technicalName)

        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)

        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)

        writer.name("product_unit")
        nullableStringAdapter.toJson(writer, value.unit)

        writer.name("pic_path")
        nullableStringAdapter.toJson(writer, value.imagePath)

        writer.name("min_base_unit_price_inclusive_gst")
        floatAdapter.toJson(writer, value.minBaseUnitPriceIncGst)

        writer.name("min_base_unit_price_inc_dis_inc_gst")
        floatAdapter.toJson(writer, value.minBaseUnitPriceIncDiscountInclusiveGst)
        writer.endObject()
    }
}
