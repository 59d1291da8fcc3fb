/*
 * Hosts the memo text editor, passing user actions to the presenter and applying what it sends
 * back. Dependencies are injected through the Dagger component in initNavigator, and onViewCreated
 * hands the navigation payload to the presenter. onViewReady then subscribes to text edits and
 * save clicks. Each edit reports the text and whether it exceeds the counter limit, and the
 * presenter answers through setMemoText, setSaveEnabled and showDiscardDialog.
 */
package ru.renlero.flex.memo.presentation

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding2.widget.afterTextChangeEvents
import app.injection.findDependencies
import app.rx2.clicks2
import app.rx2.hideKeyboard
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.memo.databinding.FragmentMemoBinding
import ru.renlero.flex.memo.injection.DaggerMemoComponent
import ru.renlero.flex.memo.injection.MemoComponent
import ru.renlero.flex.memo.navigation.MemoNavGraph
import ru.renlero.flex.navigation.core.extension.requirePayload
import app.scan.LinkSpan

/**
 * Экран текстового ввода Заметки
 */
class MemoFragment : MvpToolbarFragment<MemoView, MemoPresenter>(), MemoView {

    private val binding: FragmentMemoBinding by viewBindingDelegate(FragmentMemoBinding::bind)

    /**
     * Built on first access without synchronization. Confirming reports the close to the presenter
     * with isModified false, and setCancelable(false) means the user must pick one of the two
     * buttons.
     */
    private val closeDialog: Lazy<AlertDialog> = lazy(LazyThreadSafetyMode.NONE) {
        AlertDialog.Builder(requireContext()).run {
            setTitle(R.string.courier_memo_confirm_close_alert_title)
            setMessage(R.string.courier_memo_confirm_close_alert_descr)
            setPositiveButton(R.string.common_confirm) { _, _ -> presenter.onCloseRequested(isModified = false) }
            setNegativeButton(R.string.common_stay, null)
            setCancelable(false)
            create()
        }
    }

    override val titleResId: Int = R.string.courier_memo_title

    override val layoutId: Int = R.layout.fragment_memo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value builds the dialog even if it was never shown, then dismisses it so it does
        // not stay up past the view.
        closeDialog.value.dismiss()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe call covers a menu that has no calculator item.
        menu.findItem(R.id.actionCalculator)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        setTitleRes(R.string.courier_memo_title)
        binding.memoEditText.run {
            // The view must hold focus for showSoftInput to open the keyboard for it.
            requestFocus()
            // Показываем клавиатуру при открытии экрана
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onStop() {
        super.onStop()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initArguments(requirePayload<MemoNavGraph.MemoScreen.Args>())
    }

    override fun onViewReady() {
        with(binding) {
            setupInfoView()
            addViewDisposables(
                memoEditText.afterTextChangeEvents()
                    .subscribe {
                        val textInputLayout = binding.memoTextInputLayout
                        // Example: with the counter on and counterMaxLength 500, a 501-character
                        // text gives isOverflown true, and with the counter off the flag is always
                        // false.
                        presenter.onTextChanged(
                            currentText = binding.memoEditText.text.toString(),
                            // Счётчик включён и длина текста превышает допустимую
                            isOverflown = textInputLayout.isCounterEnabled &&
                                textInputLayout.editText?.text.toString().length > textInputLayout.counterMaxLength,
                        )
                    },
                memoSaveBtn.clicks2(::onSaveMemo)
            )
        }
    }

    override fun setMemoText(memo: String) {
        with(binding.memoEditText) {
            setText(memo)
            // Puts the cursor after the last character of the restored text.
            setSelection(text.toString().length)
        }
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.memoSaveBtn.setEnabled(isEnabled)
    }

    override fun showDiscardDialog() {
        closeDialog.value.run {
            // Dismissing first means a repeated call shows the one cached dialog again rather than
            // calling show on a dialog that is already visible.
            dismiss()
            show()
        }
    }

    override fun onBackPressed(): Boolean {
        // The presenter's return value tells the caller whether the back press was handled.
        return presenter.onBackPressed(currentText = binding.memoEditText.text.toString())
    }

    private fun onSaveMemo() {
        presenter.onSaveClick(text = binding.memoEditText.text.toString())
    }

    private fun setupInfoView() {
        val textView = binding.viewInfo
        val onRulesClick = presenter::onRulesClick
        val source = textView.context.getString(R.string.courier_memo_info_view_title)
        val lastSpaceIndex = source.lastIndexOf(' ')

        val result = SpannableStringBuilder().apply {
            append(source)
            // Example: for "Read the memo rules", lastSpaceIndex is 13 and the search from 12
            // finds 8, so the link covers "memo rules". With one space or none the index is -1,
            // and the whole string becomes the link.
            val prevSpaceIndex = source.lastIndexOf(' ', startIndex = lastSpaceIndex - 1)
            setSpan(
                LinkSpan(onRulesClick, textView),
                prevSpaceIndex + 1, source.length, // выделяем текст после предпоследнего пробела
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // SpannedString stores an immutable copy of the built text.
        textView.setText(SpannedString(result))
    }

    override fun initNavigator() {
        // The cast throws if no MemoComponent.Dependencies is registered.
        val dependencies = findDependencies()[MemoComponent.Dependencies::class.java] as MemoComponent.Dependencies
        DaggerMemoComponent.factory().create(dependencies).inject(this)
    }
}
