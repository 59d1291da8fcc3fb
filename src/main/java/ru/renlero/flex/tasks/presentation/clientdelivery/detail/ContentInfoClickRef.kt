/*
 * Forwards a three-argument content info callback to the presenter, which opens the content info
 * screen.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.detail

import cyrevex.CyreVexType

class ContentInfoClickRef(
    private val presenter: DeliveryDetailPresenter
) : (CyreVexType, String, String) -> Unit {
    override fun invoke(type: CyreVexType, id: String, title: String) {
        presenter.onContentInfoClick(type, id, title)
    }
}
