package app.dialog

import dialogcontent.Dialog
import ru.renlero.app.android.atoms.data.text.TextDTO

/** The fields a sheet dialog is built from; unset parts are not shown. */
open class DialogContent {
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    var alignment: TextDTO.Alignment? = null
    var iconName: String? = null
    var iconColor: String? = null
    var commonIcon: String? = null
    var imageUrl: String? = null
    var subtitleActionValue: (() -> Unit)? = null
    var submitButtonData: DialogData? = null
    var cancelButtonData: DialogData? = null
    var showCloseButton: Boolean = true
    var onDismiss: (() -> Unit)? = null

    var footerButton: DialogData?
        get() = cancelButtonData
        set(value) { cancelButtonData = value }

    fun addButton(text: String, handler: (Dialog) -> Unit) {
        submitButtonData = DialogData(text, handler)
    }

    class DialogData(val text: String, private val handler: (Dialog) -> Unit) {
        val title: String get() = text
        fun onClick(dialog: Dialog) = handler(dialog)
    }
}
