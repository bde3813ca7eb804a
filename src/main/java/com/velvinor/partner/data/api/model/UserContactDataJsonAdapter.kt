/*
 * Converts UserContactData to and from a JSON object whose "user_contact_info" key holds a nested
 * UserContactInfo, and hands that nested object to the adapter Moshi supplies for the type.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserContactDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserContactData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_contact_info")

  private val nullableUserContactInfoAdapter: JsonAdapter<UserContactInfo?> =
      moshi.adapter(UserContactInfo::class.java, emptySet(), "userContactInfo")

  override fun fromJson(reader: JsonReader): UserContactData {
    var userContactInfo: UserContactInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check applies here, and nothing is checked after the loop, so a JSON null and an
        // absent key both give a UserContactData whose info is null.
        0 -> userContactInfo = nullableUserContactInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserContactData(
        userContactInfo = userContactInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: UserContactData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_contact_info")
    // The key is written even when the info is null, and the null is passed to the nested adapter.
    nullableUserContactInfoAdapter.toJson(writer, value.userContactInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserContactData").append(')') }
}
