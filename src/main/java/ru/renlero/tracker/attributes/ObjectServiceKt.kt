/*
 * Declares a private, file-level constant holding the text "storage".
 */
@file:JvmName("ObjectServiceKt")

package ru.renlero.tracker.attributes

private const val STORAGE = "storage"
