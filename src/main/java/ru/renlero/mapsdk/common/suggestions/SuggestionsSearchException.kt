/*
 * Unchecked exception with a fixed message for a failed suggestions search and no cause.
 */
package ru.renlero.mapsdk.common.suggestions

internal class SuggestionsSearchException : RuntimeException("An error occurred while performing suggestions search", null)
