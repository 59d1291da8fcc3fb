package ru.renlero.flex.navigation.core

/**
 * Base Graph interface
 */
interface NavGraph
