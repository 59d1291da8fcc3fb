/*
 * Immutable pair of a title and a value, both held as strings.
 */
package summary

data class StatisticItem(
    val title: String,
    val value: String,
)
