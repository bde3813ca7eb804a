/*
 * Reads and writes ShopStatusesUpdateRequest, whose two status strings may each be null or absent.
 * fromJson records in a bit mask which keys appeared and builds the object through Kotlin's
 * synthetic defaults constructor, so absent fields take their declared defaults instead of being
 * set explicitly. That reflected constructor is looked up on the first read and cached for later
 * ones. toJson writes both keys every time, null values included.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopStatusesUpdateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopStatusesUpdateRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("shop_onboarding_status", "shop_complete_profile_status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "isBoarded")

    /**
     * Filled lazily by fromJson; volatile so a lookup done on one thread is visible to others, and
     * at worst the lookup is repeated.
     */
    @Volatile
    private var constructorRef: Constructor<ShopStatusesUpdateRequest>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("ShopStatusesUpdateRequest").append(')') }

    override fun fromJson(reader: JsonReader): ShopStatusesUpdateRequest {
        var isBoarded: String? = null
        var isProfileCompleteClicked: String? = null
        // Bit 0 stands for isBoarded and bit 1 for isProfileCompleteClicked, and a set bit tells
        // the constructor to use the default. With only shop_onboarding_status present, -1 and
        // 0xfffffffe gives -2, leaving bit 1 set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isBoarded = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isProfileCompleteClicked = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ShopStatusesUpdateRequest> = this.constructorRef ?:
        ShopStatusesUpdateRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter that selects the synthetic constructor over
        // the ordinary one.
        return localConstructor.newInstance(isBoarded, isProfileCompleteClicked, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ShopStatusesUpdateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_onboarding_status")
        nullableStringAdapter.toJson(writer, value.isBoarded)
        writer.name("shop_complete_profile_status")
        nullableStringAdapter.toJson(writer, value.isProfileCompleteClicked)
        writer.endObject()
    }
}
