/*
 * Lists the three kinds of task: PICKUP, DROP and RETURN.
 */
package ru.renlero.flex.statistics.domain.model

enum class TaskType {
    PICKUP, DROP, RETURN
}
