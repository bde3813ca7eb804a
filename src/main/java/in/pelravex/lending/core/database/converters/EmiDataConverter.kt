/*
 * Room converter that stores a list of EmiDetailsEntity as a JSON array string, using Gson.
 */
package `in`.pelravex.lending.core.database.converters

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.pelravex.lending.core.database.entities.EmiDetailsEntity

@Keep
class EmiDataConverter {

    @TypeConverter
    fun listToJson(list: List<EmiDetailsEntity>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun jsonToList(value: String): List<EmiDetailsEntity> {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // EmiDetailsEntity objects instead of generic maps.
        return Gson().fromJson(value, object : TypeToken<List<EmiDetailsEntity>>() {}.type)
    }
}
