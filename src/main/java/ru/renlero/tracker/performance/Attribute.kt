package ru.renlero.tracker.performance

/**
 * Метрики типа Attributes, содержат не вычисляемые значения.
 */
sealed class Attribute
