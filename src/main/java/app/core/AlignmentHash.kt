package app.core

/**
 * The hash of an alignment held as its int value, as the alignment value class hashes it.
 */
fun hashAlignment(alignment: Int): Int = alignment.hashCode()
