package ru.renlero.flex.tasks.presentation.seller.detail

/** The seller detail screen's copy handler for a cargo row: the id as shown and the string id of its kind. */
typealias CargoCopyClickRef = (String, Int) -> Unit
