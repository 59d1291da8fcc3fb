/*
 * ActionAuthRepository names JalsaNoActions, the interface that AuthRepository implements.
 */
package app.jalsano.data

typealias ActionAuthRepository = JalsaNoActions
