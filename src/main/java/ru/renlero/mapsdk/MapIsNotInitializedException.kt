/*
 * Thrown when map parts are read before a map is set up.
 */
package ru.renlero.mapsdk

class MapIsNotInitializedException(
    override val message: String = "Map and all its parts should be initialized before usage!"
) : RuntimeException(message)
