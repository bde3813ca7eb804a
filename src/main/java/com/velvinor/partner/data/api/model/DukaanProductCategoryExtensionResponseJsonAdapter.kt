/*
 * Converts DukaanProductCategoryExtensionResponse to and from JSON, keeping the subcategory key in
 * subCategory. A one-bit mask records whether the key was read. If it was, the value goes to the
 * plain constructor. Otherwise a cached reflective constructor receives the mask so the declared
 * default applies.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DukaanProductCategoryExtensionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DukaanProductCategoryExtensionResponse>() {
  /**
   * Index 0 in options is the branch that assigns subCategory.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subcategory")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subCategory")

  @Volatile
  private var constructorRef: Constructor<DukaanProductCategoryExtensionResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DukaanProductCategoryExtensionResponse)"

  override fun fromJson(reader: JsonReader): DukaanProductCategoryExtensionResponse {
    var subCategory: String? = null
    // Starts as -1; bit 0 still set after the loop means subcategory was never present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subCategory = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that the key was present, even if its value was null.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only ~1 (all bits set but bit 0) proves the key was read, so the plain constructor gets the
    // read value.
    return if (mask0 == 0x00000001.inv()) {
      DukaanProductCategoryExtensionResponse(
          subCategory = subCategory
      )
    } else {
      // The lookup happens on the first body without subcategory; later calls reuse
      // constructorRef.
      val localConstructor = constructorRef
          ?: DukaanProductCategoryExtensionResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // For an empty object, -1 is passed as the mask, so subCategory takes its default.
      localConstructor.newInstance(
          subCategory,
          mask0,
          null
      )
    }
  }

  /**
   * A null subCategory passes through the nullable adapter without error.
   */
  override fun toJson(writer: JsonWriter, value_: DukaanProductCategoryExtensionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subcategory")
    nullableStringAdapter.toJson(writer, value_.subCategory)
    writer.endObject()
  }
}
