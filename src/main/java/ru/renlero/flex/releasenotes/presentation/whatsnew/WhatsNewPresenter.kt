/*
 * Loads release notes once, when the view first attaches, and passes the formatted title and the
 * notes text to WhatsNewView. closeScreen asks the router to finish the parent fragment.
 */
package ru.renlero.flex.releasenotes.presentation.whatsnew

import annotations.Traced
import app.rx2.ioMain
import app.releasenotes.SettingsRepository
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost
import io.reactivex.rxkotlin.subscribeBy

internal class WhatsNewPresenter(
    private val interactor: SettingsRepository,
    private val stringProvider: ResourceStrings,
) : BasePresenter<WhatsNewView>(), WhatsNewPresenterContract {

    override fun onFirstAttach(
        view: WhatsNewView,
    ) {
        loadReleaseNotes()
    }

    override fun closeScreen() {
        router.finish(NavHost.PARENT_FRAGMENT)
    }

    @Traced
    private fun loadReleaseNotes() {
        // Errors go to handleError. On success the version is formatted into the title string, so
        // version "3.1" becomes the argument of R.string.whats_new_dialog_title, and the text goes
        // to showInfo. The subscription is disposed on destroy.
        interactor.loadSnapshot()
            .frameReadySingle()
            .ioMain()
            .subscribeBy(::handleError) { notes ->
                view.showTitle(
                    stringProvider.getFormattedString(
                        R.string.whats_new_dialog_title,
                        notes.version
                    )
                )
                view.showInfo(notes.text)
            }
            .disposeOnDestroy()
    }
}
