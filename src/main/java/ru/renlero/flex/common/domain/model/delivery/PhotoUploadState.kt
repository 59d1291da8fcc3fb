/*
 * Lists four upload stages: not started, in progress, done, failure.
 */
package ru.renlero.flex.common.domain.model.delivery

enum class PhotoUploadState {
    NOT_STARTED,
    IN_PROGRESS,
    DONE,
    FAILURE
}
