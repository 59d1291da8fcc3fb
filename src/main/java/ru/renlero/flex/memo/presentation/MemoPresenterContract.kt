/*
 * Declares the calls the memo view makes into its presenter: argument setup, text edits with
 * overflow state, rules, save, close and back handling.
 */
package ru.renlero.flex.memo.presentation

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.memo.navigation.MemoNavGraph

interface MemoPresenterContract: BaseContractPresenter<MemoView> {

    fun initArguments(arguments: MemoNavGraph.MemoScreen.Args)

    fun onCloseRequested(isModified: Boolean)

    fun onTextChanged(currentText: String, isOverflown: Boolean)

    fun onRulesClick()

    fun onSaveClick(text: String)

    fun onBackPressed(currentText: String): Boolean
}
