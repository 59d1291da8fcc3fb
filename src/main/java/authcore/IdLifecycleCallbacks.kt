/*
 * Gives galronex.auth.NotifierLifecycleCallbacks a second name in the authcore package.
 */
package authcore

typealias IdLifecycleCallbacks = galronex.auth.NotifierLifecycleCallbacks
