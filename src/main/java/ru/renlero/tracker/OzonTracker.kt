package ru.renlero.tracker

/**
 * Количество событий, которое используется при пакетной отправке.
 */
internal const val DEFAULT_BATCH_SIZE = 20

/**
 * Максимальное количество событий в пакете, которые можно отправить.
 */
internal const val DEFAULT_MAX_BATCH_SIZE = 500
