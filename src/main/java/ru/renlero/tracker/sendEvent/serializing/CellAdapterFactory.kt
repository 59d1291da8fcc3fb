/*
 * Moshi factory that hands out CellAdapter for the base Cell type and CustomCellAdapter for the
 * CustomCell subtype; CellAdapter also reuses CustomCellAdapter for reading. Any other type
 * returns null, so Moshi tries its next factory.
 */
package ru.renlero.tracker.sendEvent.serializing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.tracker.sendEvent.Cell
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CellAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? = when {
        // Raw types are compared exactly, so other Cell subclasses are not matched here.
        Types.getRawType(type) == Cell.CustomCell::class.java -> createCustomCellAdapter(moshi)
        Types.getRawType(type) == Cell::class.java -> CellAdapter(moshi)

        else -> null
    }

    companion object {
        private val mapType: ParameterizedType = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )

        internal fun createCustomCellAdapter(moshi: Moshi): JsonAdapter<Cell.CustomCell> {
            val adapter: JsonAdapter<Map<String, Any>> = moshi.adapter(mapType)

            return CustomCellAdapter(adapter)
        }
    }
}
