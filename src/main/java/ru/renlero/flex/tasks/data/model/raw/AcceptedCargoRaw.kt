/*
 * Holds a cargo count exactly as received, possibly null.
 */
package ru.renlero.flex.tasks.data.model.raw

class AcceptedCargoRaw(
        val count: Int?
)
