/*
 * Reads and writes the Cell base type. Reading always yields a CustomCell built from a JSON
 * object. Writing picks an adapter by the value's runtime class and writes JSON null for any
 * subtype without one.
 */
package ru.renlero.tracker.sendEvent.serializing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.tracker.sendEvent.Cell

internal class CellAdapter(
    private val moshi: Moshi
) : JsonAdapter<Cell>() {

    override fun fromJson(reader: JsonReader): Cell? {
        return CellAdapterFactory.createCustomCellAdapter(moshi).fromJson(reader)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: Cell?) {
        if (value != null) {
            // Only CustomCell maps to an adapter, so other subclasses end in writer.nullValue(),
            // just as a null value does.
            val adapter = findSerializingType(value::class.java) as? JsonAdapter<Cell>
            adapter?.toJson(writer, value) ?: writer.nullValue()
        } else {
            writer.nullValue()
        }
    }

    private fun findSerializingType(rowType: Class<out Cell>): JsonAdapter<out Cell>? {
        return when (rowType) {
            Cell.CustomCell::class.java -> moshi.adapter(Cell.CustomCell::class.java)

            else -> null
        }
    }
}
