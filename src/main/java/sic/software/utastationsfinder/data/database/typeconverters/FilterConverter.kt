package sic.software.utastationsfinder.data.database.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sic.software.utastationsfinder.data.database.entities.Filter

/** Stores a filter list as a JSON text column; a missing value reads as an empty list. */
class FilterConverter {
    /**
     * An empty list is stored as "[]", not null; this never returns null despite the type.
     */
    @TypeConverter
    fun filterListToJson(list: List<Filter>): String? = Gson().toJson(list)

    /**
     * The anonymous TypeToken keeps the element type at runtime; without it Gson yields maps, not
     * Filter objects.
     */
    @TypeConverter
    fun jsonToFilterList(json: String?): List<Filter> =
        Gson().fromJson<List<Filter>>(json, object : TypeToken<List<Filter>>() {}.type) ?: emptyList()
}
