/*
 * Holds a timeslot's start and end as unparsed nullable strings, which TaskRaw's mapper parses.
 */
package ru.renlero.flex.statistics.data.model

class TimeslotRaw(
    val from: String?,
    val to: String?
)
