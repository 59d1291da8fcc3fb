package actions

import androidx.fragment.app.Fragment
import app.dialog3.IdSheetDialogBuilder
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain

/**
 * Shows the operator's mobile-ID curtain over a sign-in page: its image, title, subtitle and one button, which closes
 * the curtain and runs [onConfirm]. [onLink] opens a link of the curtain (the sheet shows its text without links).
 */
class AuthActionLauncher private constructor(
    private val fragment: Fragment,
    private val curtain: MobileIdCurtain,
    val onLink: (String) -> Unit,
    private val onConfirm: () -> Unit,
) : Runnable {

    override fun run() {
        IdSheetDialogBuilder(fragment.requireActivity())
            .withImageUrl(curtain.image)
            .withTitle(curtain.title)
            .withSubtitle(curtain.subtitle)
            .addButton(curtain.button?.title.orEmpty()) { dialog ->
                dialog.dismiss()
                onConfirm()
            }
            .inflateDialog()
            .show()
    }

    companion object {
        fun create(fragment: Fragment, curtain: MobileIdCurtain, onLink: (String) -> Unit, onConfirm: () -> Unit) =
            AuthActionLauncher(fragment, curtain, onLink, onConfirm)
    }
}
