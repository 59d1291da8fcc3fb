package app.map.style

/* Stand-in (see app.map.symbol.SymbolManager): a named layer property of the map SDK's annotation layer. */

class SymbolProperty(val name: String, val value: Any)

class FillProperty(val name: String, val value: Any)
