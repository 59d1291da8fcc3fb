package ru.renlero.tracker.sendEvent

/**
 * The app that sends events; sent lower-cased.
 */
enum class Namespace {
    FX,
}
