/*
 * Converts between promotion JSON objects and PromotionResponse values for Moshi. Keys are read by
 * their position in a fixed name table and written back in that same order. fromJson gathers
 * fields into nullable locals and rejects JSON null for the required fields. It then calls the
 * primary constructor when all three optional id fields were present. Otherwise it falls back to a
 * reflectively found defaults constructor driven by a bit mask, which is looked up once and cached
 * in a field shared by all calls.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionResponse>() {
    /**
     * Each key's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order, and any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message_id",
        "title",
        "subtitle",
        "message_content",
        "message_type",
        "linked_product_id",
        "linked_category_id",
        "fk_depot_id",
        "creation_time",
        "update_time",
    )
    /**
     * Int::class.java is the primitive int type, so values read through this adapter are non-null
     * Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subTitle")
    /**
     * The boxed Integer type lets this adapter return null for the three optional id fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")

    @Volatile
    private var constructorRef: Constructor<PromotionResponse>? = null

    override fun fromJson(reader: JsonReader): PromotionResponse {
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        var id: Int? = null
        var title: String? = null
        var subTitle: String? = null
        var text: String? = null
        var type: String? = null
        var productId: Int? = null
        var categoryId: Int? = null
        var depotId: Int? = null
        var createTime: String? = null
        var updateTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails here at once, while an absent key is
                    // only reported after the object closes.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "message_id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "message_content", reader)
                }

                4 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "message_type", reader)
                }

                5 -> {
                    // A JSON null still clears the bit, so an explicit null is kept as null rather
                    // than replaced by a default.
                    productId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    depotId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    createTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTime", "creation_time", reader)
                }

                9 -> {
                    updateTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                }

                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The missing-property checks below run only after the whole object has been consumed.
        reader.endObject()
        // -225: productId, categoryId and depotId were all present, so no defaults are needed.
        if (mask == -225) {
            return PromotionResponse(
                id = id ?: throw Util.missingProperty("id", "message_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subTitle = subTitle,
                text = text ?: throw Util.missingProperty("text", "message_content", reader),
                type = type ?: throw Util.missingProperty("type", "message_type", reader),
                productId = productId,
                categoryId = categoryId,
                depotId = depotId,
                createTime = createTime ?: throw Util.missingProperty("createTime", "creation_time", reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader)
            )
        } else {
            // For example, if only linked_product_id was sent, mask is -1 with 0x20 cleared, or
            // -33. Bits 0x40 and 0x80 stay set, so the constructor uses the class defaults for
            // categoryId and depotId. The lookup signature is the ten properties followed by the
            // Int mask and the marker type Kotlin adds to constructors with default arguments.
            val localConstructor: Constructor<PromotionResponse> = this.constructorRef
                ?: PromotionResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which carries no value.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "message_id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                subTitle,
                text ?: throw Util.missingProperty("text", "message_content", reader),
                type ?: throw Util.missingProperty("type", "message_type", reader),
                productId,
                categoryId,
                depotId,
                createTime ?: throw Util.missingProperty("createTime", "creation_time", reader),
                updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes all ten keys in the same order as options, the nullable ones included. A null root
     * value is rejected instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: PromotionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("message_content")
        stringAdapter.toJson(writer, value.text)
        writer.name("message_type")
        stringAdapter.toJson(writer, value.type)
        writer.name("linked_product_id")
        nullableIntAdapter.toJson(writer, value.productId)
        writer.name("linked_category_id")
        nullableIntAdapter.toJson(writer, value.categoryId)
        writer.name("fk_depot_id")
        nullableIntAdapter.toJson(writer, value.depotId)
        writer.name("creation_time")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotionResponse)"
}
