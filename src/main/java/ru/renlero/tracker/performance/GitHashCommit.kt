package ru.renlero.tracker.performance

/**
 * Хэш Git-коммита.
 */
public data class GitHashCommit(val hash: String): Attribute()
