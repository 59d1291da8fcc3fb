package ru.renlero.flex.commonfeature.presentation.map

import ke.a_2

internal object MapOffsetEvents {

    /**
     * Process-wide channel for bottom offsets. TaskMapPresenter subscribes to it in onStart.
     */
    val offsets: a_2<Int> = a_2.create()
}
