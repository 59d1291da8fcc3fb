/*
 * Forwards drag start, move and end to the matching placemark's callbacks. After each event it
 * writes the symbol's current position back into the stored placemark, so the layer's list always
 * shows the dragged location. Symbols with no placemark are ignored.
 */
package app.map.placemark

import app.map.symbol.OnSymbolDragListener
import app.map.symbol.Symbol
import app.map.symbol.SymbolBase

class PlacemarkDragListener(
    private val placemark: PlacemarkLayer
) : OnSymbolDragListener {
    override fun onDragStart(symbol: SymbolBase) {
        symbol as Symbol
        val id = placemark.findIdBySymbol(symbol.id)

        if (id != null) {
            placemark.placemarks[id]?.onDragStart?.invoke()
            placemark.updatePosition(id, placemark.toCoordinate(symbol.latLng))
        }
    }

    override fun onDragEnd(symbol: SymbolBase) {
        symbol as Symbol
        val id = placemark.findIdBySymbol(symbol.id)

        if (id != null) {
            placemark.placemarks[id]?.onDragEnd?.invoke()
            placemark.updatePosition(id, placemark.toCoordinate(symbol.latLng))
        }
    }

    override fun onDrag(symbol: SymbolBase) {
        symbol as Symbol
        val id = placemark.findIdBySymbol(symbol.id)

        if (id != null) {
            // The callback gets the new coordinate before the stored copy is updated, so during
            // the call getPlacemarks still shows the previous position.
            placemark.placemarks[id]?.onDragMove?.invoke(placemark.toCoordinate(symbol.latLng))
            placemark.updatePosition(id, placemark.toCoordinate(symbol.latLng))
        }
    }
}
