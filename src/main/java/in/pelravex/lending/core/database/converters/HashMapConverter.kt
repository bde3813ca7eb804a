/*
 * Stores a string-to-string map as a JSON object in one Room column and reads it back.
 */
package `in`.pelravex.lending.core.database.converters

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Keep
class HashMapConverter {

    @TypeConverter
    fun listToJson(map: HashMap<String, String>?): String {
        return Gson().toJson(map)
    }

    @TypeConverter
    fun jsonToList(value: String): HashMap<String, String> {
        // The TypeToken makes Gson build a HashMap of strings, matching the declared return type.
        return Gson().fromJson(value, object : TypeToken<HashMap<String, String>>() {}.type)
    }
}
