/*
 * Converts DashboardWidget values to and from JSON objects with Moshi, mapping eight JSON keys
 * onto constructor parameters. fromJson walks the object once, matches each key against options,
 * and reads its value with one of four delegate adapters. For each of the six keys from
 * numberOfItems onward it also clears one bit in a mask. Once the object closes, the mask decides
 * between calling the primary constructor directly and calling a cached reflective constructor
 * that lets the class fill in defaults for absent keys. toJson writes all eight keys back in a
 * fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DashboardWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardWidget>() {
    /**
     * selectName returns the position of the current key in this list, or -1 for any other key, so
     * the order here must match the branch numbers in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "visible", "type", "numberOfItems", "emailId", "mobileNumber", "categoryId",
        "widgetsTitle", "banner_image",
    )

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isVisible")
    /**
     * Shared by type, emailId, mobileNumber and widgetsTitle; a JSON null from it is turned into
     * an unexpectedNull error by each caller.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "itemCount")
    /**
     * Only banner_image is allowed to hold JSON null.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerImage")

    @Volatile
    var constructorRef: Constructor<DashboardWidget>? = null

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): DashboardWidget {
        var isVisible: Boolean? = null
        var type: String? = null
        // itemCount and categoryId start at 0 rather than null because the reflective constructor
        // takes primitive ints, which cannot receive null; when the key is absent, the mask bit
        // tells the constructor to ignore this placeholder.
        var itemCount: Int? = 0
        var email: String? = null
        var mobileNumber: String? = null
        var categoryId: Int? = 0
        var widgetTitle: String? = null
        var bannerImage: String? = null
        // Starts with every bit set; bit i stands for constructor parameter i, and clearing it
        // records that the parameter was supplied in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVisible", "visible", reader)
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                2 -> {
                    itemCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemCount", "numberOfItems", reader)
                    // Clears bit 2 (value 4), matching itemCount's place as the third parameter;
                    // each later branch clears the next bit up, ending with bit 7 for bannerImage.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "emailId", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    categoryId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    widgetTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widgetTitle", "widgetsTitle", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    bannerImage = nullableStringAdapter.fromJson(reader)
                    // A JSON null here still counts as present, so the bit is cleared and null is
                    // passed instead of the class default.
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff03 means bits 2 through 7 were all cleared, so every defaultable key appeared
        // and the casts below cannot fail. If only numberOfItems is missing, bit 2 stays set, mask
        // is 0xffffff07 and the reflective path runs.
        val result = if (mask == 0xffffff03.toInt()) {
            // visible and type have no bit in the mask, so their absence is reported here as a
            // missing property.
            DashboardWidget(
                isVisible ?: throw Util.missingProperty("isVisible", "visible", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                itemCount as Int,
                email as String,
                mobileNumber as String,
                categoryId as Int,
                widgetTitle as String,
                bannerImage,
            )
        } else {
            // The parameter list is the eight property types followed by the Int mask and the
            // marker type, which is the shape of a Kotlin default-arguments constructor.
            val ref = constructorRef ?: DashboardWidget::class.java.getDeclaredConstructor(
                java.lang.Boolean.TYPE, String::class.java, Integer.TYPE, String::class.java,
                String::class.java, Integer.TYPE, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // The final null fills the marker slot; visible and type are still checked for absence
            // before the call.
            ref.newInstance(
                isVisible ?: throw Util.missingProperty("isVisible", "visible", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                itemCount,
                email,
                mobileNumber,
                categoryId,
                widgetTitle,
                bannerImage,
                mask,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: DashboardWidget?) {
        // Passing a null value throws IllegalArgumentException; callers that need null output must
        // use the nullSafe wrapper.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Keys are written in the same order as options, each through the adapter that reads it.
        writer.name("visible")
        booleanAdapter.toJson(writer, value.isVisible)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("numberOfItems")
        intAdapter.toJson(writer, value.itemCount)
        writer.name("emailId")
        stringAdapter.toJson(writer, value.email)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("categoryId")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("widgetsTitle")
        stringAdapter.toJson(writer, value.widgetTitle)
        writer.name("banner_image")
        nullableStringAdapter.toJson(writer, value.bannerImage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DashboardWidget)"
}
