package ru.renlero.flex.tasks.presentation.seller.detail

/** The cargo copy click: the cargo id as shown and the string naming what was copied. */
typealias CargoCopyClickRef = (String, Int) -> Unit
