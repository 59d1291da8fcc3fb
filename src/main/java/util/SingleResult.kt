package util

import io.reactivex.Completable
import io.reactivex.Single

/** The completion as a single (Unit once done), its error passed on as is. */
fun Completable.toSingleResult(): Single<Unit> = toSingleDefault(Unit)
