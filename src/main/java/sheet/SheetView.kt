package sheet

import android.view.View
import ui.bottomsheet2.SheetDialogFragment
import ui.bottomsheet2.SheetMode

/** The bottom sheet over a screen, under the name the sign-in pages use. */
typealias SheetView = SheetDialogFragment

/** A sheet showing [contentView] in [sheetMode]; [defaults] is the mask of the arguments left at their defaults (the dismiss action). */
fun SheetView(contentView: View, sheetMode: SheetMode, showCloseButton: Boolean, defaults: Int): SheetView =
    SheetDialogFragment(contentView = contentView, sheetMode = sheetMode, showCloseButton = showCloseButton)
