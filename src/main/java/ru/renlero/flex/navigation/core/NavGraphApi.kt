/*
 * Declares an empty interface that has no members to implement.
 */
package ru.renlero.flex.navigation.core

interface NavGraphApi
