package ru.renlero.tracker.performance

/**
 * Ширина изображения.
 */
public data class ImageWidth(val width: Int): Attribute()
