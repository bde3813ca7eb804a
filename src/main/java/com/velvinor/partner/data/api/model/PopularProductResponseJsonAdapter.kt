/*
 * Converts PopularProductResponse to and from a JSON object keyed pid, pname, company, rank, unit
 * and pic_path. Adapters for Int, String and their nullable forms are taken from the given Moshi
 * once and reused on every call. fromJson reads the keys in any order into locals and checks the
 * required ones after the object ends, while toJson writes every key in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class PopularProductResponse(
 *    @Json(name = "pid") val id: Int,
 *    @Json(name = "pname") val name: String,
 *    @Json(name = "company") val companyName: String,
 *    @Json(name = "rank") val rank: Int?,
 *    @Json(name = "unit") val unit: String?,
 *    @Json(name = "pic_path") val imagePath: String?,
 * )
 * ```
 */
@Suppress("unused")
class PopularProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularProductResponse>() {
    /**
     * Each key's position here (0 to 5) is the case number selectName returns, so the when
     * branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pid",
        "pname",
        "company",
        "rank",
        "unit",
        "pic_path"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null for rank reads as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "rank"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "unit"
    )

    override fun fromJson(reader: JsonReader): PopularProductResponse {
        // Each local stays null until its key is read, and a repeated key overwrites it, so the
        // last occurrence wins.
        var id: Int? = null
        var name: String? = null
        var shopId: String? = null
        var rnk: Int? = null
        var unit: String? = null
        var picPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included, so
                    // unknown fields never reach the result.
                    reader.skipValue()
                }

                // A pid that is present but null fails here at once, while an absent pid is caught
                // only after the loop.
                0 -> {
                    // pid: Int
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "pid", reader
                    )
                }

                1 -> {
                    // pname: String
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "pname", reader
                    )
                }

                2 -> {
                    // company: String
                    shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companyName", "company", reader
                    )
                }

                3 -> rnk = nullableIntAdapter.fromJson(reader)
                4 -> unit = nullableStringAdapter.fromJson(reader)
                5 -> picPath = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"pid": 7, "pname": "Tea"} the loop ends with shopId still null, so the third check
        // throws a missing-property error for companyName.
        if (id == null) {
            throw Util.missingProperty("id", "pid", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "pname", reader)
        }
        if (shopId == null) {
            throw Util.missingProperty("companyName", "company", reader)
        }
        return PopularProductResponse(
            id = id,
            name = name,
            companyName = shopId,
            rank = rnk,
            unit = unit,
            imagePath = picPath,
        )
    }

    /**
     * Whether null optional values appear as explicit nulls depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: PopularProductResponse?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("pid")
        intAdapter.toJson(writer, value.id)
        writer.name("pname")
        stringAdapter.toJson(writer, value.name)
        writer.name("company")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("pic_path")
        nullableStringAdapter.toJson(writer, value.imagePath)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PopularProductResponse)"
}
