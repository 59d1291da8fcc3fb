/*
 * Holds release notes as read at the data layer: date, text and version strings.
 */
package ru.renlero.flex.releasenotes.data.model

internal data class ReleaseNotesRaw(
    val date: String,
    val text: String,
    val version: String,
)
