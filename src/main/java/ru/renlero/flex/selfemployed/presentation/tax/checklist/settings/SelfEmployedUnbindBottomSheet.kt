/*
 * Bottom sheet that confirms unbinding. It inflates its layout and shows a title and a close
 * button. A tap on its action finishes the sheet with a NavResult.Event keyed "KEY_UNBIND_EVENT"
 * for the parent fragment. TaxCheckSettingsFragment listens for that key and passes the event to
 * the presenter's confirm handler, so a tap here starts the actual unbind.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist.settings

import app.dialog.LayoutResBottomSheet
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import ru.renlero.flex.selfemployed.databinding.BottomSheetSelfEmployedUnbindBinding

class SelfEmployedUnbindBottomSheet : LayoutResBottomSheet() {

    override val layoutResId = R.layout.bottom_sheet_self_employed_unbind

    private val binding by viewBindingDelegate(BottomSheetSelfEmployedUnbindBinding::bind)

    override val headerTitleRes = R.string.self_employed_unbind_dialog_title

    override val shouldShowCloseButton = true

    override fun setupInteractions() {
        super.setupInteractions()
        addDisposable(
            binding
                .selfEmployedUnbindBottomSheetAction
                .clicks {
                    // This key string must match the one registered in
                    // TaxCheckSettingsFragment.initViews. Otherwise the confirmation never reaches
                    // onUnbindConfirmClicked.
                    executeNavigation(
                        RouteCommand.Finish(
                            NavHost.PARENT_FRAGMENT,
                            NavResult.Event("KEY_UNBIND_EVENT")
                        )
                    )
                }
        )
    }
}
