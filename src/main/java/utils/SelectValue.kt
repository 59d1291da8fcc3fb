package utils

/** [replacement] when [replace] holds, else [current]: one element of a list being updated in place. */
fun <T> selectValue(current: T, replace: Boolean, replacement: T): T = if (replace) replacement else current
