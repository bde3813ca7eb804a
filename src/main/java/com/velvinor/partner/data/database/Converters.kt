/*
 * Converts between Room column values and Kotlin types. It parses JSON text into an image list
 * with Moshi, and it maps product category and sub-category objects to and from their key strings
 * through each type's map.
 */
package com.velvinor.partner.data.database

import androidx.room.TypeConverter
import com.velvinor.partner.data.api.model.ImageObject
import com.velvinor.partner.data.api.model.UserContacts
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductSubCategory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class Converters {
    internal val moshi: Moshi = Moshi.Builder().build()
    internal val mapType = Types.newParameterizedType(List::class.java, String::class.java)
    internal val contactMapType = Types.newParameterizedType(
        List::class.java,
        UserContacts::class.java
    )
    /**
     * Moshi needs this parameterized List<ImageObject> type because the element type is erased at
     * runtime.
     */
    internal val imagesMapType = Types.newParameterizedType(
        List::class.java,
        ImageObject::class.java
    )

    @TypeConverter
    fun toPartnerDukanImagesList(images: String?): List<ImageObject> {
        // Null or blank text returns an empty list without calling Moshi, which cannot parse empty
        // input.
        if (images.isNullOrBlank()) return listOf()
        val adapter = moshi.adapter<List<ImageObject>>(imagesMapType)
        // fromJson returns null for the JSON literal null, which becomes an empty list here;
        // malformed text throws.
        return adapter.fromJson(images) ?: listOf()
    }

    /**
     * A null column gives null, while a non-null key missing from DukaanProductSubCategory.map
     * throws instead of returning null.
     */
    @TypeConverter
    fun toProductSubCategory(keyName: String?): DukaanProductSubCategory? {
        return keyName?.let {
            DukaanProductSubCategory.map[keyName]
                ?: throw IllegalArgumentException("Unknown key '$keyName'.")
        }
    }

    /**
     * Categories are stored by key, the value that DukaanInventoryDao.getCompanies is queried with.
     */
    @TypeConverter
    fun fromProductCategory(category: DukaanProductCategory): String = category.key

    @TypeConverter
    fun toProductCategory(key: String): DukaanProductCategory =
        DukaanProductCategory.map[key] ?: throw IllegalArgumentException("Unknown key '$key'.")

    @TypeConverter
    fun fromProductSubCategory(subCategory: DukaanProductSubCategory?): String? = subCategory?.key
}
