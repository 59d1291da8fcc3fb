/*
 * Room converter that stores a Namespace as its lowercased enum name and matches it back
 * regardless of case.
 */
package ru.renlero.tracker.db.converters

import androidx.room.TypeConverter
import java.util.Locale
import ru.renlero.tracker.sendEvent.Namespace

internal
class NamespaceConverter {

    /**
     * Locale.ROOT keeps the lowercasing the same on every device locale, for example avoiding the
     * Turkish dotless i.
     */
    @TypeConverter
    fun namespaceToString(value: Namespace?): String? = value?.name?.lowercase(Locale.ROOT)

    /**
     * A name that matches no Namespace reads back as null.
     */
    @TypeConverter
    fun stringToNamespace(value: String?): Namespace? =
        value?.let { Namespace.values().find { it.name.equals(value, ignoreCase = true) } }
}
