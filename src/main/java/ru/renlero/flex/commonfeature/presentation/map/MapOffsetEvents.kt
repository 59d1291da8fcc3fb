/*
 * Holds a shared stream of map control offsets.
 */
package ru.renlero.flex.commonfeature.presentation.map

import io.reactivex.subjects.BehaviorSubject

internal object MapOffsetEvents {

    /**
     * Being a BehaviorSubject, it gives each new subscriber the latest offset first.
     */
    val offsets: BehaviorSubject<Int> = BehaviorSubject.create()
}
