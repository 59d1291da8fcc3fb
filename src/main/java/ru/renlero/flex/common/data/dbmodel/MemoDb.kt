/*
 * Wraps one memo text as its own stored value type.
 */
package ru.renlero.flex.common.data.dbmodel

data class MemoDb(
        val text: String
)
