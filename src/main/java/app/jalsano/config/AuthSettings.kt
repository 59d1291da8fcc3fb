/*
 * AuthSettings refers to composerdata.ComposerAuthRepository under this package's name.
 */
package app.jalsano.config

typealias AuthSettings = composerdata.ComposerAuthRepository
