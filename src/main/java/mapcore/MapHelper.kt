package mapcore

/** Held by a map view for the map SDK's helpers; it keeps no state of its own. */
class MapHelper
