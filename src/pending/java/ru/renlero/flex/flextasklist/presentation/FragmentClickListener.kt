/*
 * Routes a click by position. Position 0 goes to TaskListFragment's task action handler, and any
 * other value sends a Cancel action to the FormsFragment's form view model. The fragment must
 * match its branch's type, or the cast throws.
 */
package ru.renlero.flex.flextasklist.presentation

import android.view.View

import androidx.fragment.app.Fragment

import app.selfreg.forms.FormAction
import app.selfreg.forms.FormsFragment

class FragmentClickListener(
        private val fragment: Fragment,
        private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> (fragment as TaskListFragment).onTaskActionClick(view)
            else -> (fragment as FormsFragment).requireActivity().run {
                (fragment).formViewModel.onAction(FormAction.Cancel)
            }
        }
    }
}
