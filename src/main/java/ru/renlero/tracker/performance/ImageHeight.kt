package ru.renlero.tracker.performance

/**
 * Высота изображения.
 */
public data class ImageHeight(val height: Int): Attribute()
