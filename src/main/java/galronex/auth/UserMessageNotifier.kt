/*
 * Gives MessagePresenter a second name inside the sign-in package.
 */
package galronex.auth

typealias UserMessageNotifier = MessagePresenter
