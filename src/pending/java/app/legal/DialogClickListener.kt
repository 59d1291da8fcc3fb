package app.legal

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo.CyreVexFragment

internal class DialogClickListener(
    private val kind: Int,
    private val fragment: Fragment,
) : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        // Kind 0 needs a SettingsFragment and any other kind needs a CyreVexFragment;
        // otherwise the cast throws ClassCastException.
        when(kind) {
            0 -> (fragment as SettingsFragment).viewModel.onEvent(ScreenState.Retry.instance)
            else -> CyreVexFragment.onRequestConfirmedBridge(fragment as CyreVexFragment, di, i)
        }
    }
}
