/*
 * Maps UserContactInfo to and from a JSON object whose "user_contact_id" key holds the integer
 * stored in contactId. Because the JSON name and the property name differ, both names are passed
 * to the error helpers.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserContactInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserContactInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_contact_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contactId")

  override fun fromJson(reader: JsonReader): UserContactInfo {
    var contactId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contactId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactId",
            "user_contact_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserContactInfo(
        contactId = contactId ?: throw Util.missingProperty("contactId", "user_contact_id", reader)
    )
  }

  /**
   * Only one key is written, so any unknown keys skipped on read are lost in a round trip.
   */
  override fun toJson(writer: JsonWriter, value: UserContactInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_contact_id")
    intAdapter.toJson(writer, value.contactId)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserContactInfo").append(')') }
}
