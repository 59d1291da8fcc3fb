package app.dialog

import dialogcontent.Dialog

/** What a sheet dialog shows; the builder reads the fields that are set. */
open class DialogContent {
    var iconName: String? = null
    var iconColor: String? = null
    var commonIcon: String? = null
    var imageUrl: String? = null
    var title: CharSequence? = null
    var textSizeValue: Int? = null
    var subtitle: CharSequence? = null
    var subtitleActionValue: (() -> Unit)? = null
    var submitButtonData: DialogData? = null
    var cancelButtonData: DialogData? = null
    var onDismiss: (() -> Unit)? = null
    var showCloseButton: Boolean = true

    /** A dialog button: its title and what a click does with the dialog. */
    class DialogData(text: CharSequence, private val handler: (Dialog) -> Unit) {
        val title: CharSequence = text

        fun onClick(dialog: Dialog) = handler(dialog)
    }
}
