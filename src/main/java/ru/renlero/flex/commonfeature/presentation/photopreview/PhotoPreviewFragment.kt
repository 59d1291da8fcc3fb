/*
 * Shows one photo full-screen with close, delete and recreate buttons, passing each user action to
 * the presenter and rendering whatever the presenter asks for. Setup runs in order: initNavigator
 * builds the presenter provider from the feature dependencies, onViewCreated hides the action bar
 * and hands the navigation payload to the presenter, and onScreenResumed subscribes the button
 * clicks. The action bar hidden on creation is shown again in onDestroyView.
 */
package ru.renlero.flex.commonfeature.presentation.photopreview

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.protobuf.ImageLoader
import app.injection.DependencyProvider
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import app.transform.Transformation
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.commonfeature.databinding.FragmentPhotoPreviewBinding
import app.commonfeature.unreadcount.CommonFeatureDependencies
import app.commonfeature.unreadcount.CommonFeatureModule
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator

class PhotoPreviewFragment : BaseMvpFragment<PhotoPreviewView, PhotoPreviewPresenter>(), PhotoPreviewView {

    private val binding: FragmentPhotoPreviewBinding by viewBindingDelegate(FragmentPhotoPreviewBinding::bind)

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.fragment_photo_preview

    @get:StringRes
    override val titleResId: Int? get() = R.string.photo_preview_analytics_name

    override fun initNavigator() {
        val deps = DependencyProvider.getFragmentDependencies(this)
            .get(CommonFeatureDependencies::class.java) as CommonFeatureDependencies
        val component = CommonFeatureModule(deps)
        // Generic type arguments are erased at runtime, so this cast is unchecked; a provider of
        // some other type would fail only when its result is used as a PhotoPreviewPresenter.
        presenterProvider = component.photoPreviewPresenter as javax.inject.Provider<PhotoPreviewPresenter>
        navigator = Navigator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBar()
        // The presenter uses these Args to load the photo, set the edit panel's visibility and
        // keep the confirmation text id for later delete clicks.
        presenter.initArguments(requirePayload())
    }

    override fun onScreenResumed() {
        val imageButtonClose = binding.imageButtonClose
        val buttonDeletePhoto = binding.buttonDeletePhoto
        val buttonRecreatePhoto = binding.buttonRecreatePhoto

        addPauseDisposables(
            imageButtonClose.clicks(presenter::onCloseButtonClick),
            buttonDeletePhoto.clicks(presenter::onDeleteButtonClick),
            buttonRecreatePhoto.clicks(presenter::onRecreateButtonClick)
        )
    }

    override fun setEditPanelVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes up no layout space.
        binding.groupEditPanel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showPhoto(photoUri: String) {
        // The image is loaded into the scaled preview with a circle crop and a cross-fade, and the
        // placeholder drawable is given for the time before it is set.
        ImageLoader.setImage(
            view = binding.viewScaledPreview,
            picture = photoUri,
            transformations = listOf(Transformation.CircleCrop),
            placeholderId = R.drawable.ic_do_not_disturb,
            withCrossFade = true
        )
    }

    override fun showDeleteConfirmation(confirmationTextId: Int) {
        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_Colored_CenterTitle).run {
            setIcon(R.drawable.ic_danger)
            setTitle(R.string.photo_preview_delete_confirmation_dialog_title)
            setMessage(confirmationTextId)
            // A null listener means Cancel only dismisses the dialog and the presenter is never
            // told, so the screen stays open.
            setNegativeButton(R.string.common_cancel, null)
            // Only this button reports confirmation, and the presenter then finishes the screen
            // with the delete action.
            setPositiveButton(R.string.common_delete) { dialog, which ->
                presenter.onDeleteConfirmed()
            }
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showActionBar()
    }
}
