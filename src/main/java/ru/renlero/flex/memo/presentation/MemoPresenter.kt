/*
 * Drives memo editing. It takes the existing text and task id from MemoScreen.Args, enables save
 * only for changed text that is not overflown, and saves through MemoInteractor. A successful save
 * finishes the activity with a true MemoScreen.Result. A content rejection opens
 * InappropriateContentScreen, and other errors go to handleError. The modified flag, set on save
 * or close, stops onBackPressed from intercepting.
 */
package ru.renlero.flex.memo.presentation

import ext.toDefaultFlowable
import io.reactivex.rxkotlin.subscribeBy
import app.memo.MemoInteractor
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.memo.domain.model.exception.MemoInappropriateContentException
import ru.renlero.flex.memo.navigation.MemoNavGraph.InappropriateContentScreen
import ru.renlero.flex.memo.navigation.MemoNavGraph.MemoRulesScreen
import ru.renlero.flex.memo.navigation.MemoNavGraph.MemoScreen
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult

class MemoPresenter(
    private val memoInteractor: MemoInteractor
) : BasePresenter<MemoView>(), MemoPresenterContract {

    private var modified = false
    private var memoText = ""
    /**
     * Stays 0 until initArguments runs, so saving before that sends task id 0.
     */
    private var taskId = 0L

    //region Helpers

    private fun finishWithResult(isModified: Boolean) {
        router.finish(
            NavHost.ACTIVITY,
            NavResult.Result(
                MemoScreen.KEY_REQUEST_MEMO,
                MemoScreen.Result(isModified)
            )
        )
    }

    /**
     * Only the input is trimmed, so saved "hi" with input " hi " counts as unchanged.
     */
    private fun isTextChanged(currentText: String): Boolean =
        currentText.trim() != memoText

    //endregion

    //region Methods: Contract implementation

    override fun initArguments(arguments: MemoScreen.Args) {
        memoText = arguments.memoText
        taskId = arguments.taskId
        if (memoText.isNotEmpty()) view.setMemoText(memoText)
    }

    override fun onCloseRequested(isModified: Boolean) {
        // Set even when isModified is false, so a later onBackPressed returns false without the
        // dialog.
        modified = true
        finishWithResult(isModified)
    }

    override fun onTextChanged(currentText: String, isOverflown: Boolean) {
        val textChanged = isTextChanged(currentText)
        // Changed but overflown text gives false; unchanged text gives false whatever the
        // overflow.
        view.setSaveEnabled(textChanged && !isOverflown)
    }

    override fun onRulesClick() {
        router.start(NavAction.Local(MemoRulesScreen), NavHost.FRAGMENT)
    }

    override fun onSaveClick(text: String) {
        // On completion memoText takes the raw untrimmed text, and the screen finishes with result
        // true.
        addDisposable(
            memoInteractor.saveMemo(taskId, text)
                .processCompletableLoadingDefault()
                .toDefaultFlowable()
                .subscribeBy(
                    onError = {
                        if (it is MemoInappropriateContentException) {
                            router.start(NavAction.Local(InappropriateContentScreen), NavHost.FRAGMENT)
                        } else {
                            handleError(it)
                        }
                    },
                    onComplete = {
                        memoText = text
                        modified = true
                        finishWithResult(true)
                    }
                )
        )
    }

    override fun onBackPressed(currentText: String): Boolean {
        // Otherwise returns true only for changed text, after showing the discard dialog.
        if (modified) return false
        val isTextChanged = isTextChanged(currentText)
        if (isTextChanged) view.showDiscardDialog()
        return isTextChanged
    }

    //endregion
}
