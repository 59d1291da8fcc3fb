/*
 * Release notes for the domain layer, with the same three string fields as ReleaseNotesRaw.
 */
package ru.renlero.flex.releasenotes.domain.model

data class ReleaseNotes(
    val date: String,
    val text: String,
    val version: String,
)
