/*
 * Pairs a time amount with the TimeUnit it is measured in.
 */
package ru.renlero.tracker.attributes

import java.util.concurrent.TimeUnit

data class LifeTimeEvent(
    val time: Long,
    val unit: TimeUnit,
)
