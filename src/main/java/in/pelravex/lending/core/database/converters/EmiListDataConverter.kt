/*
 * Uses the same JSON-in-a-column scheme for lists of RepayDetails, so Room can persist the whole
 * list in one field.
 */
package `in`.pelravex.lending.core.database.converters

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.pelravex.lending.core.database.entities.RepayDetails

@Keep
class EmiListDataConverter {

    @TypeConverter
    fun listToJson(list: List<RepayDetails>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun jsonToList(value: String): List<RepayDetails> {
        // Reading needs the full generic type from the TypeToken, since a plain List class would
        // lose RepayDetails.
        return Gson().fromJson(value, object : TypeToken<List<RepayDetails>>() {}.type)
    }
}
