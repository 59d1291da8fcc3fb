/*
 * Gives ComposerAuthRepository the name AuthRepository in this package.
 */
package repository

typealias AuthRepository = composerdata.ComposerAuthRepository
