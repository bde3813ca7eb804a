/*
 * Converts a single UpcomingEmi to and from JSON text with Gson, so Room can keep it in one
 * column.
 */
package `in`.pelravex.lending.core.database.converters

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.pelravex.lending.core.database.entities.UpcomingEmi

@Keep
class RepayDetailsConverter {

    @TypeConverter
    fun objectToJson(emi: UpcomingEmi?): String {
        return Gson().toJson(emi)
    }

    @TypeConverter
    fun jsonToObject(value: String): UpcomingEmi {
        // Gson fills UpcomingEmi fields by matching JSON keys, so stored text should come from
        // objectToJson.
        return Gson().fromJson(value, object : TypeToken<UpcomingEmi>() {}.type)
    }
}
