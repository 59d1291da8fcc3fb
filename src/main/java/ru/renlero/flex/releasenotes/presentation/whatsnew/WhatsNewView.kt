/*
 * Callbacks the presenter uses to show the formatted title and the release notes text.
 */
package ru.renlero.flex.releasenotes.presentation.whatsnew

import ru.renlero.flex.base.presentation.mvp.BaseContractView

internal interface WhatsNewView : BaseContractView {

    fun showTitle(title: String)
    fun showInfo(info: String)
}
