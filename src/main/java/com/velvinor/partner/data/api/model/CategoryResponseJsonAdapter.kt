/*
 * Reads and writes the JSON form of CategoryResponse, mapping keys such as category_id and
 * thumbnail onto its properties. fromJson collects each field into a local nullable and decodes
 * nested children through the list adapter. It then builds the object with the normal constructor,
 * or with the Kotlin default-arguments constructor, looked up by reflection and cached, when
 * children was absent. For required fields, a JSON null raises unexpectedNull and a missing key
 * raises missingProperty.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {
  /**
   * selectName returns the index of the matched name here, so this order must match the when
   * branches in fromJson: 0 is category_id and 7 is children.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_id",
      "category_name", "root_category_name", "thumbnail", "productCount", "category_discount",
      "ranking", "children")

  /**
   * One Int adapter serves id, productCount and ranking, and one String adapter serves name and
   * rootCategoryName.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "imagePath")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "categoryDiscount")

  /**
   * Each element of the children array is itself a CategoryResponse, so categories can nest to any
   * depth.
   */
  private val listOfCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>> =
      moshi.adapter<List<CategoryResponse>>(Types.newParameterizedType(List::class.java,
      CategoryResponse::class.java), emptySet(), "children")

  @Volatile
  private var constructorRef: Constructor<CategoryResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CategoryResponse)"

  override fun fromJson(reader: JsonReader): CategoryResponse {
    var id: Int? = null
    var name: String? = null
    var rootCategoryName: String? = null
    var imagePath: String? = null
    var productCount: Int? = null
    var categoryDiscount: Float? = null
    var ranking: Int? = null
    var children: List<CategoryResponse>? = null
    // Bit mask for the default-arguments constructor: it starts with every bit set, meaning use
    // the default, and a bit is cleared when its parameter is read. Only bit 7 (children) is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "category_id",
              reader)
        }

        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "category_name", reader)
        }

        2 -> {
          rootCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootCategoryName", "root_category_name",
              reader)
        }

        // thumbnail is the only field that may be JSON null or absent, and in either case it stays
        // null.
        3 -> imagePath = nullableStringAdapter.fromJson(reader)

        4 -> {
          productCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCount",
              "productCount", reader)
        }

        5 -> {
          categoryDiscount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryDiscount",
              "category_discount", reader)
        }

        6 -> {
          ranking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking", "ranking",
              reader)
        }

        7 -> {
          children = listOfCategoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children",
              "children", reader)
          // Clear the default-value bit for "children" (parameter 7)
          mask0 = mask0 and 0x00000080.inv()
        }

        -1 -> {
          // selectName returned -1 without consuming the unknown name, so both the name and its
          // value are skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: -1 with bit 0x80 cleared is 0xffffff7f. This happens only when children was
    // read, so every argument is known and the plain constructor is used.
    return if (mask0 == 0xffffff7f.toInt()) {
      CategoryResponse(
          id = id ?: throw Util.missingProperty("id", "category_id", reader),
          name = name ?: throw Util.missingProperty("name", "category_name", reader),
          rootCategoryName = rootCategoryName ?: throw Util.missingProperty("rootCategoryName", "root_category_name",
              reader),
          imagePath = imagePath,
          productCount = productCount ?: throw Util.missingProperty("productCount",
              "productCount", reader),
          categoryDiscount = categoryDiscount ?: throw Util.missingProperty("categoryDiscount",
              "category_discount", reader),
          ranking = ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
          children = children!!
      )
    } else {
      // Otherwise children was absent and mask0 is still -1, so bit 7 asks the synthetic
      // constructor to supply children's default. The trailing null fills its marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CategoryResponse> = this.constructorRef ?:
          CategoryResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java, Float::class.java, Int::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "category_id", reader),
          name ?: throw Util.missingProperty("name", "category_name", reader),
          rootCategoryName ?: throw Util.missingProperty("rootCategoryName", "root_category_name",
              reader),
          imagePath,
          productCount ?: throw Util.missingProperty("productCount", "productCount", reader),
          categoryDiscount ?: throw Util.missingProperty("categoryDiscount", "category_discount",
              reader),
          ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
          children,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null. Keys are written with the same
   * names fromJson reads, so the output can be read back.
   */
  override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    intAdapter.toJson(writer, value.id)
    writer.name("category_name")
    stringAdapter.toJson(writer, value.name)
    writer.name("root_category_name")
    stringAdapter.toJson(writer, value.rootCategoryName)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.imagePath)
    writer.name("productCount")
    intAdapter.toJson(writer, value.productCount)
    writer.name("category_discount")
    floatAdapter.toJson(writer, value.categoryDiscount)
    writer.name("ranking")
    intAdapter.toJson(writer, value.ranking)
    writer.name("children")
    listOfCategoryResponseAdapter.toJson(writer, value.children)
    writer.endObject()
  }
}
