package ru.renlero.flex.flextasklist.domain.exception

class StatusInvalidChangeException(override val message: String?) : Exception()
