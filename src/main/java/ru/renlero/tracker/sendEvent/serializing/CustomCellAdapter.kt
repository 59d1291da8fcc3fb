/*
 * Converts a CustomCell to and from a plain JSON object by delegating to a Map<String, Any>
 * adapter, so the cell adds no wrapper or type field.
 */
package ru.renlero.tracker.sendEvent.serializing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import ru.renlero.tracker.sendEvent.Cell

internal class CustomCellAdapter(
    private val adapter: JsonAdapter<Map<String, Any>>
) : JsonAdapter<Cell.CustomCell>() {

    override fun fromJson(reader: JsonReader): Cell.CustomCell? {
        val data: Map<String, Any>? = adapter.fromJson(reader)

        // A JSON null gives a null map and so a null cell.
        return data?.let { Cell.CustomCell(it) }
    }

    override fun toJson(writer: JsonWriter, value: Cell.CustomCell?) {
        adapter.toJson(writer, value?.data)
    }
}
