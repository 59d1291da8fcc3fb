/*
 * Shows the courier profile screen and connects its widgets to the presenter. initNavigator builds
 * a task-list component from the fragment's dependencies and takes the presenter from it. On
 * resume, each menu row and the logout button sends its clicks to a presenter method. The
 * presenter replies through the ProfileView methods below. Logout goes both ways: the presenter
 * asks for the confirmation dialog, and its positive button runs LogoutHelper, which hands the
 * result back to the presenter's onLogoutConfirmed.
 */
package ru.renlero.flex.flextasklist.presentation.profile

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import logout.LogoutHelper
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.flextasklist.databinding.FragmentFlexProfileBinding
import flex.tasklist.di.TaskListDependencies
import flex.tasklist.di.TaskListComponent
import ru.renlero.flex.navigation.core.navigator.Navigator

internal class ProfileFragment : MvpToolbarFragment<ProfileView, ProfilePresenter>(), ProfileView {

    private val binding: FragmentFlexProfileBinding by viewBindingDelegate(FragmentFlexProfileBinding::bind)

    override val layoutId: Int get() = R.layout.fragment_flex_profile

    override val titleResId: Int? get() = null

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * The screen and the toolbar read the presenter from the same provider, which comes from the
     * component built here.
     */
    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[
            TaskListDependencies::class.java
        ] as TaskListDependencies
        val component = TaskListComponent(dependencies)
        navigator = Navigator()
        val profilePresenter = component.profilePresenter
        presenterProvider = profilePresenter as javax.inject.Provider<ProfilePresenter>
        toolbarPresenterProvider = presenterProvider
    }

    /**
     * The click subscriptions are handed to addPauseDisposables and built again each time this
     * runs. Each resume therefore gets a new set of listeners that call the current presenter.
     */
    override fun onScreenResumed() {
        with(binding) {
            addPauseDisposables(
                viewItemLearning.clicks2(presenter::onLearningMaterialsItemClick),
                viewItemTax.clicks2(presenter::onTaxItemClick),
                viewItemCalendar.clicks2(presenter::onCalendarClick),
                viewItemAbout.clicks2(presenter::onAboutItemClick),
                viewItemPersonalData.clicks2(presenter::onPersonalDataItemClick),
                textButtonLogout.clicks2(presenter::onLogoutButtonClick)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        setTitle(null)
        setAppBarElevation(R.dimen.elevation_0dp)
    }

    /**
     * Because the dialog cannot be cancelled, only its buttons close it. The negative button has
     * no listener, so declining just closes the dialog and the presenter is never told.
     */
    override fun showLogoutDialog() {
        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_Colored)
            .setCancelable(false)
            .setMessage(R.string.dialog_logout_confirmation_description)
            .setNegativeButton(R.string.dialog_logout_confirmation_negative_btn, null)
            .setPositiveButton(R.string.dialog_logout_confirmation_positive_btn, ::onLogoutDialogPositive)
            .show()
    }

    /**
     * Both parameters go unused, but setPositiveButton needs this signature. The logout result
     * reaches the presenter through the callback given to LogoutHelper.
     */
    private fun onLogoutDialogPositive(di: DialogInterface, i: Int) {
        LogoutHelper.logout(requireActivity(), presenter::onLogoutConfirmed)
    }

    /**
     * The second argument is shown in the phone text view.
     */
    override fun setUserInfo(name: String, login: String) = with(binding) {
        textCourierName.text = name
        textCourierPhone.text = login
    }

    override fun showCalendarIndicator(isVisible: Boolean) {
        binding.viewItemCalendar.setIndicatorBadge(isVisible)
    }
}
