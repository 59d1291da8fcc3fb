package ru.renlero.tracker.performance

/**
 * Attr Размерность до которой будут срезаны метрики.
 */
internal data class ObjectType(val type: ObjectTypes) : Attribute()
