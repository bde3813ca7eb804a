/*
 * Converts SchemeItem objects to and from JSON objects with snake_case keys, using Moshi's
 * streaming reader and writer. fromJson reads the object once, matches each key by its position in
 * options and keeps each value in a local variable. It then builds the SchemeItem and fails if any
 * required field never appeared. toJson writes all ten keys in a fixed order, passing null
 * optional values to the nullable adapters. The four delegate adapters are fetched from the Moshi
 * instance once, at construction, and reused on every call.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SchemeItemJsonAdapter(moshi: Moshi) : JsonAdapter<SchemeItem>() {
    /**
     * The position of each key here is the number selectName returns for it, so the when branches
     * in fromJson depend on this order; for example "depot_id" is entry 8 and is stored in
     * depotId.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "scheme_id", "scheme_name", "scheme_image", "call_to_action",
        "product_id", "contact_number", "whatsapp_link", "description",
        "depot_id", "scheme_index"
    )
    /**
     * intAdapter and stringAdapter serve the required fields, the nullable pair serves the
     * optional ones, and Int::class.javaObjectType requests the boxed Integer type so that a JSON
     * null can come back as a Kotlin null.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contactNumber")

    override fun fromJson(reader: JsonReader): SchemeItem {
        // Each local starts as null, so after the loop a null means the key never appeared; if a
        // key repeats, the later value overwrites the earlier one.
        var id: Int? = null
        var name: String? = null
        var imagePath: String? = null
        var callToAction: String? = null
        var productId: Int? = null
        var contactNumber: String? = null
        var whatsAppLink: String? = null
        var description: String? = null
        var depotId: Int? = null
        var index: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present with an explicit JSON null fails at once with
                // unexpectedNull, whereas branches 4 to 7 keep the null.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "scheme_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "scheme_name", reader)
                2 -> imagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePath", "scheme_image", reader)
                3 -> callToAction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callToAction", "call_to_action", reader)
                4 -> productId = nullableIntAdapter.fromJson(reader)
                5 -> contactNumber = nullableStringAdapter.fromJson(reader)
                6 -> whatsAppLink = nullableStringAdapter.fromJson(reader)
                7 -> description = nullableStringAdapter.fromJson(reader)
                8 -> depotId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depotId", "depot_id", reader)
                9 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "scheme_index", reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and the value are skipped so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any required local still null at this point was missing from the input and raises
        // missingProperty; absent optional fields simply become null.
        return SchemeItem(
            id = id ?: throw Util.missingProperty("id", "scheme_id", reader),
            name = name ?: throw Util.missingProperty("name", "scheme_name", reader),
            imagePath = imagePath ?: throw Util.missingProperty("imagePath", "scheme_image", reader),
            callToAction = callToAction ?: throw Util.missingProperty("callToAction", "call_to_action", reader),
            productId = productId,
            contactNumber = contactNumber,
            whatsAppLink = whatsAppLink,
            description = description,
            depotId = depotId ?: throw Util.missingProperty("depotId", "depot_id", reader),
            index = index ?: throw Util.missingProperty("index", "scheme_index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SchemeItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheme_id"); intAdapter.toJson(writer, value.id)
        writer.name("scheme_name"); stringAdapter.toJson(writer, value.name)
        writer.name("scheme_image"); stringAdapter.toJson(writer, value.imagePath)
        writer.name("call_to_action"); stringAdapter.toJson(writer, value.callToAction)
        writer.name("product_id"); nullableIntAdapter.toJson(writer, value.productId)
        writer.name("contact_number"); nullableStringAdapter.toJson(writer, value.contactNumber)
        writer.name("whatsapp_link"); nullableStringAdapter.toJson(writer, value.whatsAppLink)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("depot_id"); intAdapter.toJson(writer, value.depotId)
        writer.name("scheme_index"); intAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SchemeItem)"
}
