/*
 * Turns any error into a failed Completable, translating it lazily on subscribe.
 */
package app.tasks

import io.reactivex.Completable

val ErrorToSingleMapper: (Throwable) -> Completable = {
    Completable.error(ErrorTranslator(it))
}
