package app.auth.ui

import androidx.fragment.app.Fragment

/**
 * The sign-in entry screen's fragment. Its click, IME and result listeners reach the screen's
 * [EntryViewModel] through it.
 */
open class ContextProvider : Fragment() {
    lateinit var viewModel: EntryViewModel

    fun requireViewModel(): EntryViewModel = viewModel

    fun entryViewModel(): EntryViewModel = viewModel
}
