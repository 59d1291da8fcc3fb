/*
 * Reads the first two underscore-separated parts as Longs; fewer than two parts, or non-numeric
 * parts, throw.
 */
package app.posting.util

fun String.parseIdPair(): Pair<Long, Long> {
    return split("_").take(2).map { it.toLong() }.let {
        Pair(it[0], it[1])
    }
}
