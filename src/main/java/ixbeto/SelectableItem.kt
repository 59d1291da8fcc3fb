/*
 * Lets this package refer to CredentialsWrapper as SelectableItem.
 */
package ixbeto

typealias SelectableItem = app.ixbeto.CredentialsWrapper
