/*
 * Converts UserContacts to and from JSON objects using the same four snake_case keys as the
 * model's annotations. Reading walks the object once, matches each key against a prepared option
 * list, decodes through shared per-type delegates, and holds results in nullable locals until the
 * object closes. Writing emits the four fields in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserContactsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserContacts>() {
    /**
     * selectName returns positions in this list, so they must stay in step with the when branches
     * in fromJson: index 0 is contact_number and index 3 is is_verified.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contact_number",
            "user_contact_id", "is_primary", "is_verified")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contactNumber")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "contactId")

    /**
     * This one delegate reads and writes both is_primary and is_verified.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPrimary")

    override fun toString(): String = "GeneratedJsonAdapter(UserContacts)"

    override fun fromJson(reader: JsonReader): UserContacts {
        // Null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var contactNumber: String? = null
        var contactId: Int? = null
        var isPrimary: Boolean? = null
        var isVerified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws instead of being stored, because
                // every property is non-null.
                0 -> contactNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactNumber",
                        "contact_number", reader)
                1 -> contactId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactId",
                        "user_contact_id", reader)
                2 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary",
                        "is_primary", reader)
                3 -> isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified",
                        "is_verified", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For example, a "label": 1 entry is consumed together with its value and
                    // ignored, so extra fields do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is consumed; an object lacking
        // is_verified throws a missing-property error here.
        return UserContacts(
                contactNumber = contactNumber ?: throw Util.missingProperty("contactNumber",
                        "contact_number", reader),
                contactId = contactId ?: throw Util.missingProperty("contactId", "user_contact_id",
                        reader),
                isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "is_primary",
                        reader),
                isVerified = isVerified ?: throw Util.missingProperty("isVerified", "is_verified",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserContacts?) {
        // Null input cannot be written by this adapter on its own; callers that need null output
        // must wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contact_number")
        stringAdapter.toJson(writer, value.contactNumber)
        writer.name("user_contact_id")
        intAdapter.toJson(writer, value.contactId)
        writer.name("is_primary")
        booleanAdapter.toJson(writer, value.isPrimary)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.isVerified)
        writer.endObject()
    }
}
