package ru.renlero.flex.memo.presentation

/** What a click on the memo rules link does (the presenter's onViewMemoRulesClick). */
typealias ViewMemoRulesAction = () -> Unit
