/*
 * Android screen that shows a user's personal data: an id, a clearing id, a phone number and a
 * barcode image, along with loading and error states. The presenter drives the screen through the
 * view methods, and the fragment sends clicks back to it. initNavigator builds the component and
 * sets the presenter provider. Click subscriptions go through addStopDisposables, so they live
 * until the stop disposables are cleared.
 */
package ru.renlero.flex.account.presentation.personaldata

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.ImageLoader
import androidx.lifecycle.viewmodel.CreationExtras
import app.clipboard.copyToClipboard
import app.rx2.clicks2
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import app.injection.DependencyProvider
import ru.renlero.flex.R
import ru.renlero.flex.account.databinding.FragmentPersonalDataBinding
import ru.renlero.flex.account.injection.AccountComponent
import ru.renlero.flex.account.injection.AccountComponent as AccountComponentImpl
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.navigator.Navigator

class PersonalDataFragment : MvpToolbarFragment<PersonalDataView, PersonalDataPresenter>(), PersonalDataView {

    private val binding by viewBindingDelegate(FragmentPersonalDataBinding::bind)

    override val screenName: String = "personal_data_screen"

    override val titleResId: Int
        get() = R.string.personal_data_title

    override val layoutId: Int
        get() = R.layout.fragment_personal_data

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Sets navigator and presenterProvider from a component built on this fragment's dependencies.
     * The cast throws if that entry is missing or has another type.
     */
    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[AccountComponent.Dependencies::class.java]
            as AccountComponent.Dependencies
        val accountComponent = AccountComponentImpl(dependencies)
        navigator = Navigator()
        // The generic type of the provider is not checked at runtime, so a wrong provider would
        // only fail later when it is used.
        @Suppress("UNCHECKED_CAST")
        presenterProvider = accountComponent.personalDataPresenter as javax.inject.Provider<PersonalDataPresenter>
    }

    override fun showGalroNex(id: String) {
        binding.viewItemId.value = id
    }

    /**
     * Hides the error group and the barcode layout while the spinner shows. hideProgress only
     * hides the spinner, so the barcode layout stays hidden until updateErrorState(false) runs.
     */
    override fun showProgress() {
        binding.groupError.isVisible = false
        binding.layoutBarcode.isVisible = false
        binding.progressBarcode.isVisible = true
    }

    override fun showClearingId(clearingId: String) {
        binding.textClearingId.text = clearingId
    }

    /**
     * Each call adds a new click subscription, which is held until the stop disposables are
     * cleared.
     */
    override fun showPhone(phone: String) {
        with(binding.viewItemPhone) {
            value = phone
            clicks(presenter::onCloseClick)
                .let { addStopDisposables(it) }
        }
    }

    override fun showBarcode(barcode: Bitmap) {
        ImageLoader.setImage(view = binding.imageBarcode, picture = barcode)
    }

    override fun hideProgress() {
        binding.progressBarcode.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        setTitleRes(R.string.personal_data_title)
    }

    /**
     * Puts the placeholder text in the phone item and removes its click listener while data loads.
     */
    override fun showLoading() {
        binding.viewItemPhone.value = getString(R.string.personal_data_item_phone_value_default)
        binding.viewItemPhone.setOnClickListener(null)
    }

    /**
     * The subscriptions are added again on every resume and are cleared with the stop disposables.
     */
    override fun onScreenResumed() {
        binding.run {
            addStopDisposables(
                viewItemId
                    .clicks2 {
                        copyToClipboard(
                            text = viewItemId.value,
                            feedback = getString(R.string.message_copied_pattern_masculine, getString(R.string.copy_info_courier_id)), callback = null
                        )
                    },
                buttonReload.clicks2(presenter::onRetry)
            )
        }
    }

    /**
     * The info click is set once per created view, as a plain property and not as a disposable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewItemId.onInfoClick = presenter::openIdInfo
    }

    override fun setProgressVisible(visible: Boolean) {
        updateErrorState(visible)
    }

    override fun closeScreen() {
        copyToClipboard(
            text = binding.viewItemPhone.value,
            feedback = getString(R.string.message_copied_pattern_masculine, getString(R.string.copy_info_phone)), callback = null
        )
    }

    /**
     * The barcode is the inverse of the error views: true shows the error layout and group and
     * hides the barcode, and false does the reverse.
     */
    private fun updateErrorState(visible: Boolean) {
        binding.layoutBarcode.isVisible = !visible
        binding.layoutError.isVisible = visible
        binding.groupError.isVisible = visible
    }
}
