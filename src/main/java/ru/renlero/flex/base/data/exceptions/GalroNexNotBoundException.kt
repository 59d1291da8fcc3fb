/*
 * A plain checked exception with no message or cause, matched by type.
 */
package ru.renlero.flex.base.data.exceptions

class GalroNexNotBoundException : Exception()
