/*
 * Bottom sheet that hosts WhatsNewFragment as its content and shows a close button.
 */
package ru.renlero.flex.releasenotes.presentation.whatsnew

import app.dialog.FragmentContentBottomSheet

class WhatsNewBottomSheet : FragmentContentBottomSheet(WhatsNewFragment::class) {

    override val shouldShowCloseButton: Boolean = true
}
