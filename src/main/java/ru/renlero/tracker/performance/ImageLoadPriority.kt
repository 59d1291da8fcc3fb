package ru.renlero.tracker.performance

/**
 * Приоритет загрузки изображения.
 */
public data class ImageLoadPriority(val value: Int): Attribute()
