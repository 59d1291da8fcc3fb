package curtain

import androidx.fragment.app.Fragment
import app.dialog3.DialogHolder
import app.dialog3.IdSheetDialogBuilder
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.MobileIdCurtain

/**
 * The operator's mobile-ID curtain over the entry page: image, title, subtitle and its button, which goes on
 * ([CurtainCallbackListener.handlePrimaryAction]); closing the curtain otherwise calls [cancellationListener].
 */
object CancellationCurtainManager {
    const val PRIMARY_ACTION = "mobile_id_curtain_primary"

    fun create(
        host: Fragment,
        curtainDTO: MobileIdCurtain,
        cancellationListener: () -> Unit,
        callbackListener: CurtainCallbackListener,
    ): DialogHolder {
        var confirmed = false
        return IdSheetDialogBuilder(host.requireActivity())
            .withImageUrl(curtainDTO.image)
            .withTitle(curtainDTO.title)
            .withSubtitle(curtainDTO.subtitle)
            .addButton(curtainDTO.button?.title.orEmpty()) { dialog ->
                confirmed = true
                dialog.dismiss()
                callbackListener.handlePrimaryAction(PRIMARY_ACTION)
            }
            .withOnDismissCancel { if (!confirmed) cancellationListener() }
            .inflateDialog()
    }
}
