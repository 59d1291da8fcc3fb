package ru.renlero.tracker.performance

/**
 * Reads a response's `Server-Timing` header ("db;dur=53, app;desc=x;dur=47.2") into each entry's name and duration
 * in milliseconds; an entry without a readable `dur` is left out.
 */
internal class ServerTimingsParser {
    fun parse(header: String): Map<String, Double> {
        val timings = LinkedHashMap<String, Double>()
        for (entry in header.split(',')) {
            val parts = entry.split(';').map { it.trim() }
            val name = parts.first().takeIf { it.isNotEmpty() } ?: continue
            val duration = parts.drop(1)
                .firstOrNull { it.startsWith("dur=", ignoreCase = true) }
                ?.substring(4)?.trim('"')?.toDoubleOrNull() ?: continue
            timings[name] = duration
        }
        return timings
    }
}
