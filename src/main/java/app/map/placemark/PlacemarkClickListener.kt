/*
 * Sends a tapped symbol's event to its placemark's onTap callback. It finds the placemark through
 * the layer's symbol-id lookup, and returns false when the symbol has no placemark.
 */
package app.map.placemark

import app.map.symbol.OnSymbolClickListener
import app.map.symbol.Symbol
import app.map.symbol.SymbolBase

class PlacemarkClickListener(
    private val placemark: PlacemarkLayer
) : OnSymbolClickListener {
    override fun onSymbolClick(symbol: SymbolBase): Boolean {
        val id = placemark.findIdBySymbol((symbol as Symbol).id) ?: return false
        placemark.placemarks[id]?.onTap?.invoke()
        return true
    }
}
