/*
 * A plain checked exception with no message or cause, matched by type alone.
 */
package ru.renlero.flex.base.data.exceptions

class UserUnauthorizedException : Exception()
