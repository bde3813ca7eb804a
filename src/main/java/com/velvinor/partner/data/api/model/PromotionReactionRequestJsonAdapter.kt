/*
 * Converts PromotionReactionRequest to and from a JSON object that holds one string under
 * "buyer_reaction". The reaction text passes through unchanged with no check on its content, so an
 * empty string is accepted like any other.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromotionReactionRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<PromotionReactionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buyer_reaction")

  /**
   * The last argument only names the field for error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reaction")

  public override fun fromJson(reader: JsonReader): PromotionReactionRequest {
    var reaction: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws immediately, and a repeated key keeps the last value.
        0 -> reaction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction",
            "buyer_reaction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, throws a missing-property error instead of building
    // the request.
    return PromotionReactionRequest(
        reaction = reaction ?: throw Util.missingProperty("reaction", "buyer_reaction", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PromotionReactionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buyer_reaction")
    stringAdapter.toJson(writer, value.reaction)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PromotionReactionRequest").append(')') }
}
