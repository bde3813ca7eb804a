/*
 * Converts DukaanProductResponse to and from a JSON object with nine keys. It hands the nested
 * company, category extension and variant list to adapters obtained from Moshi once, at
 * construction. fromJson walks the object's keys, stores each value in a local, and tracks in
 * mask0 whether category_extension and product_variants appeared. Once the object is closed, it
 * checks the required fields and builds the result directly or through the reflective defaults
 * constructor. toJson emits every key in the declaration order of the properties.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DukaanProductResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DukaanProductResponse>() {
  /**
   * The index in this list equals the branch number in fromJson and the constructor parameter
   * position, so bits 0x80 and 0x100 match indexes 7 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "localized_name",
      "category", "company", "fullsize_image_url", "thumbnail_image_url", "category_extension",
      "product_variants")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * Shared by localized_name and both image URL keys; stringAdapter likewise serves id, name and
   * category.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "localizedName")

  private val dukaanProductCompanyResponseAdapter: JsonAdapter<DukaanProductCompanyResponse> =
      moshi.adapter(DukaanProductCompanyResponse::class.java, emptySet(), "company")

  private val nullableDukaanProductCategoryExtensionResponseAdapter:
      JsonAdapter<DukaanProductCategoryExtensionResponse?> =
      moshi.adapter(DukaanProductCategoryExtensionResponse::class.java, emptySet(),
      "categoryExtension")

  private val nullableListOfDukaanProductVariantResponseAdapter:
      JsonAdapter<List<DukaanProductVariantResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DukaanProductVariantResponse::class.java),
      emptySet(), "variants")

  /**
   * Cached after the first fromJson call that needs default values.
   */
  @Volatile
  private var constructorRef: Constructor<DukaanProductResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DukaanProductResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DukaanProductResponse {
    var productId: String? = null
    var name: String? = null
    var localizedName: String? = null
    var category: String? = null
    var company: DukaanProductCompanyResponse? = null
    var imageUrlFull: String? = null
    var imageUrlThumbnail: String? = null
    var categoryExtension: DukaanProductCategoryExtensionResponse? = null
    var variants: List<DukaanProductVariantResponse>? = null
    // Only categoryExtension and variants have defaults, so only bits 0x80 and 0x100 are ever
    // cleared; localizedName and the image URLs simply stay null when absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "id",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          localizedName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        }
        4 -> {
          // A null company value throws rather than falling back, since company is non-null in the
          // model.
          company = dukaanProductCompanyResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("company", "company", reader)
        }
        5 -> {
          imageUrlFull = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          imageUrlThumbnail = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          categoryExtension = nullableDukaanProductCategoryExtensionResponseAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          // A JSON null here still clears the bit, so variants ends up null instead of the
          // empty-list default.
          variants = nullableListOfDukaanProductVariantResponseAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffe7f is -1 with 0x80 and 0x100 cleared, meaning both defaulted keys were present.
    if (mask0 == 0xfffffe7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DukaanProductResponse(
        productId = productId ?: throw Util.missingProperty("productId", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        localizedName = localizedName,
        category = category ?: throw Util.missingProperty("category", "category", reader),
        company = company ?: throw Util.missingProperty("company", "company", reader),
        imageUrlFull = imageUrlFull,
        imageUrlThumbnail = imageUrlThumbnail,
        categoryExtension = categoryExtension,
        variants = variants
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DukaanProductResponse> = this.constructorRef ?: DukaanProductResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          DukaanProductCompanyResponse::class.java, String::class.java, String::class.java,
          DukaanProductCategoryExtensionResponse::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: a body without product_variants leaves mask0 at 0xfffffeff. Bit 0x100 stays set,
      // so the constructor gives variants its default empty list, while categoryExtension keeps
      // the parsed value because its bit is clear. Required fields still throw missingProperty
      // here if their key never appeared.
      return localConstructor.newInstance(
          productId ?: throw Util.missingProperty("productId", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          localizedName,
          category ?: throw Util.missingProperty("category", "category", reader),
          company ?: throw Util.missingProperty("company", "company", reader),
          imageUrlFull,
          imageUrlThumbnail,
          categoryExtension,
          variants,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: DukaanProductResponse?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.productId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    // Nullable properties are still passed to their adapters; with the writer's serializeNulls
    // off, Moshi drops the name and null value pair.
    writer.name("localized_name")
    nullableStringAdapter.toJson(writer, value.localizedName)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("company")
    dukaanProductCompanyResponseAdapter.toJson(writer, value.company)
    writer.name("fullsize_image_url")
    nullableStringAdapter.toJson(writer, value.imageUrlFull)
    writer.name("thumbnail_image_url")
    nullableStringAdapter.toJson(writer, value.imageUrlThumbnail)
    writer.name("category_extension")
    nullableDukaanProductCategoryExtensionResponseAdapter.toJson(writer, value.categoryExtension)
    writer.name("product_variants")
    // A null variants list is written as null, not as an empty list, so a round trip keeps the
    // null that fromJson produced.
    nullableListOfDukaanProductVariantResponseAdapter.toJson(writer, value.variants)
    writer.endObject()
  }
}
