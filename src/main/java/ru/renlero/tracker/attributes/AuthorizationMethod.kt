/*
 * Lists the two ways a request can be authorized: token or cookie.
 */
package ru.renlero.tracker.attributes

enum class AuthorizationMethod {
    TOKEN, COOKIE
}
