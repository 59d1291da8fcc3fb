package ru.renlero.flex.base.presentation.view.timer

/** What a [TimerView] countdown runs when it reaches zero. */
typealias OnEnd = () -> Unit
