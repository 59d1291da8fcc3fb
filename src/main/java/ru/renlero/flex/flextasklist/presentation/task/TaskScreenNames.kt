package ru.renlero.flex.flextasklist.presentation.task

import ru.renlero.flex.base.presentation.view.TitleReadMoreView

/** The comment shows collapsed, and not at all when empty. */
internal fun TitleReadMoreView.bindText(text: String?) = TitleReadMoreView.bindText(this, text)
