/*
 * Lists the states a task can be in; the enum has no behaviour of its own.
 */
package ru.renlero.flex.common.domain.model

enum class TaskStatus {

    NOT_COMPLETED,

    ON_WAY,

    ARRIVED,

    TIMED_OUT,

    RUNNING_OUT,

    NOT_STARTED,

    ENDED,

    HAVE_TROUBLES,

    CANCELLED,

    COMPLETED;

}
