package app.map.symbol

/*
 * Stand-in for the map SDK's annotation layer under the shrunk names the app's Mapbox map code uses (the
 * symbol and fill managers of a renderer, which are not rebuilt here): it keeps the annotations, their
 * properties and listeners in memory and draws nothing.
 */

import app.map.style.FillProperty
import app.map.style.SymbolProperty
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

/** An annotation with its id. */
abstract class SymbolBase(val id: Long)

/** One placed symbol: its point and its data properties (icon-image, ...). */
class Symbol(id: Long, val point: Point, val data: JsonObject) : SymbolBase(id) {
    val latLng: LatLng get() = LatLng(point.latitude(), point.longitude())
}

/** What a symbol is made from. */
class SymbolOptions {
    var point: Point? = null
    var draggable = false
    var opacity = 1f
    var alpha = 1f
    var rotation = 0f
    var iconImage: String? = null

    fun toSymbol(id: Long, manager: SymbolManager): Symbol = Symbol(id, point!!, JsonObject().apply {
        iconImage?.let { add("icon-image", JsonPrimitive(it)) }
        add("symbol-opacity", JsonPrimitive(opacity * alpha))
        add("icon-rotate", JsonPrimitive(rotation))
        add("is-draggable", JsonPrimitive(draggable))
    })
}

interface OnSymbolClickListener {
    fun onSymbolClick(symbol: SymbolBase): Boolean
}

interface OnSymbolDragListener {
    fun onDragStart(symbol: SymbolBase)
    fun onDrag(symbol: SymbolBase)
    fun onDragEnd(symbol: SymbolBase)
}

/** A layer's properties as set. */
class PropertyLayer<P> {
    val set = mutableListOf<P>()
    fun c(property: P) { set += property }
}

/** The source update that a flush publishes. */
class SourceUpdater {
    val pending = mutableListOf<Symbol>()
    var version = 0
    var published: List<Symbol> = emptyList()
    fun update(symbols: List<Symbol>, version: Int) {
        published = symbols.toList()
        this.version = version + 1
    }
}

class SymbolManager(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
    val properties = mutableMapOf<String, SymbolProperty>()
    val layer = PropertyLayer<SymbolProperty>()
    val clickListeners = mutableListOf<OnSymbolClickListener>()
    val dragListeners = mutableListOf<OnSymbolDragListener>()
    val annotations = linkedMapOf<Long, SymbolBase>()
    val updater = SourceUpdater()
    var nextId = 0L

    /** Puts the current symbols in the pending update. */
    fun flush() {
        updater.pending.clear()
        updater.pending += annotations.values.filterIsInstance<Symbol>()
        updater.update(updater.pending, updater.version)
    }
}

class Fill
class FillOutline

class FillManager(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
    val properties = mutableMapOf<String, FillProperty>()
    val layer = PropertyLayer<FillProperty>()
}

class FillOutlineManager(mapView: MapView, mapboxMap: MapboxMap, style: Style)
