/*
 * A function type that takes a sign-in result and returns nothing.
 */
package app.auth.di

import app.auth.LoginResult

typealias AccountDataListener = (LoginResult) -> Unit
