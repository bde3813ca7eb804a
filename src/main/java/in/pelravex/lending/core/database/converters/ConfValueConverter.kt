/*
 * Lets Room keep a ConfValue in one text column. It serialises the value to JSON with Gson and
 * parses it back, creating a new Gson instance on each call.
 */
package `in`.pelravex.lending.core.database.converters

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.pelravex.lending.core.models.ConfValue

@Keep
class ConfValueConverter {

    @TypeConverter
    fun objectToJson(value: ConfValue?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToObject(value: String): ConfValue {
        return Gson().fromJson(value, object : TypeToken<ConfValue>() {}.type)
    }
}
