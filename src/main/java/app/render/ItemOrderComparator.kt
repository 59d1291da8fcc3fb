package app.render

import app.ui.style.ButtonRenderModel.ButtonItem

/** The order trailing buttons show in, start to end: visibility toggle, clear, state icon, action. */
class ItemOrderComparator : Comparator<ButtonItem> {
    override fun compare(a: ButtonItem, b: ButtonItem): Int = rank(a) - rank(b)

    private fun rank(item: ButtonItem): Int = when (item) {
        is ButtonItem.IconItem -> 0
        is ButtonItem.ClearTextItem -> 1
        is ButtonItem.ActiveStateIconItem -> 2
        is ButtonItem.ActionItem -> 3
        is ButtonItem.SuccessItem -> 4
    }
}
