/*
 * Shows a list of reject reasons and a list of photo paths, and forwards taps, selections and the
 * save click to a presenter that then drives this view through the SellerReasonView setters.
 * Photos come from two sources: camera results delivered through the activity's fragment manager,
 * and a multi-select gallery picker whose images are first copied into app-private storage.
 * onCreate requires a SellerReasonBottomSheet parent and hands the navigation payload to the
 * presenter before any view exists. Adapters are wired in onViewCreated, while the save-click
 * subscription is made on each resume and disposed on pause.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons.seller

import app.activityresult.ActivityResultLauncherDelegate
import flex.sellerreasons.ui.PhotoAdapter
import flex.sellerreasons.ui.RejectReasonAdapter
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import app.injection.findComponentDependencies
import kotlin.LazyThreadSafetyMode.NONE
import ru.renlero.flex.R
import app.permissions.PermissionRetriever
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentEventListener
import ru.renlero.flex.navigation.core.extension.setFragmentResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.CameraNavGraphApi
import ru.renlero.flex.cysavex.databinding.FragmentSellerReasonBinding
import app.di4.CysaVexComponent
import java.io.File
import java.io.FileOutputStream

class SellerReasonFragment :
    BaseMvpFragment<SellerReasonView, SellerReasonPresenter>(), SellerReasonView {

    override val titleResId: Int
        get() = R.string.fragment_seller_reason_analytics_name

    /**
     * Opens the multi-select picker filtered to images; the chosen items arrive in
     * galleryLauncher's callback.
     */
    override fun restoreState() {
        galleryLauncher.launch(IMAGE_MIME_TYPE)
    }

    override fun initViews() {
        // Child fragments report chooser choices as string-keyed events: taking a photo goes to
        // onTakePhotoClicked, and the gallery choice goes to presenter.restoreView.
        setFragmentEventListener(childFragmentManager, "KEY_TAKE_PHOTO", presenter::onTakePhotoClicked)
        setFragmentEventListener(
            childFragmentManager,
            "KEY_CHOOSE_FROM_GALLERY",
            presenter::restoreView
        )

        // Registered on the activity-level manager, so this listener receives the camera screen's
        // result even though that screen is not a child of this fragment.
        setFragmentResultListener(
            requireActivity().supportFragmentManager,
            "KEY_CAPTURE_PHOTO_REQUEST"
        ) { result: CameraNavGraphApi.CameraCaptureScreen.Result ->
            permissionRetriever.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PhotoSaveCallback(this, result)
            )
            // The captured path reaches the presenter right after the permission request is
            // issued, without waiting for PhotoSaveCallback's outcome.
            presenter.onPhotosAdded(listOf(result.photoPath))
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_seller_reason

    override fun initNavigator() {
        // The cast throws if the dependencies map has no entry for this key.
        val dependencies = findComponentDependencies()[CysaVexComponent.Dependencies::class.java]
            as CysaVexComponent.Dependencies
        val cysaVexComponent = CysaVexComponent(dependencies)
        navigator = Navigator()
        presenterProvider = cysaVexComponent.elementReasonsUseCase as javax.inject.Provider<SellerReasonPresenter>
    }

    /**
     * Replaces the items, then adds the given selection to the adapter's current one rather than
     * replacing it. The listener is invoked so the presenter sees the merged set; both steps are
     * skipped when the reason list is empty.
     */
    override fun showReasons(reasons: List<RejectReason>, selectedReasons: Set<RejectReason>) {
        reasonAdapter.apply {
            this.setItems(reasons)
            if (items.isNotEmpty()) {
                this.selectedReasons.addAll(selectedReasons)
                onSelectionChanged?.invoke(this.selectedReasons)
            }
        }
    }

    override fun showPhotos(photoPathList: List<String>) {
        photoAdapter.setItems(photoPathList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any other parent type aborts creation with ClassCastException; cancelling the sheet
        // discards the added photos through the presenter.
        val parent = (parentFragment as? SellerReasonBottomSheet)
            ?: throw ClassCastException("Calling fragment must extend from BaseBottomSheet")
        host = parent
        parent.onCancelCallback = presenter::onPhotosDiscarded

        presenter.setArguments(requirePayload())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpReasonList()
        setUpPhotoList()
    }

    override fun setPhotoHintVisible(isVisible: Boolean) {
        binding.textPhotoRequiredHint.isVisible = isVisible
    }

    /**
     * A new subscription is made on every resume and disposed on pause, so repeated resumes never
     * stack click handlers.
     */
    override fun onScreenResumed() {
        super.onScreenResumed()

        binding
            .buttonSaveReason
            .clicks2 {
                presenter.submitReasons(reasonAdapter.selectedReasons)
            }
            .disposeOnPause()
    }

    private fun setUpPhotoList() {
        binding.recyclerPhoto.apply {
            photoAdapter.apply {
                // Tapping an existing photo removes it, and the add tile opens the photo chooser.
                onAddPhotoClick = presenter::showPhotoChooser
                onPhotoClick = presenter::onPhotoRemoved
            }.also { adapter = it }
        }
    }

    private fun setUpReasonList() {
        binding.recyclerReason.apply {
            reasonAdapter.apply {
                onSelectionChanged = presenter::onReasonsSelected
            }.also { adapter = it }
        }
    }

    override fun setPhotosVisible(isVisible: Boolean) {
        binding.buttonSaveReason.isVisible = isVisible
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding.buttonSaveReason.isEnabled = isEnabled
    }

    override fun setPhotoButtonVisible(isVisible: Boolean) {
        binding.recyclerPhoto.isVisible = isVisible
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Not synchronized; both adapters are only touched from fragment callbacks on the main thread.
     */
    private val reasonAdapter by lazy(NONE) { RejectReasonAdapter() }

    private val photoAdapter by lazy(NONE) { PhotoAdapter() }

    private var host: SellerReasonBottomSheet? = null

    private val permissionRetriever = PermissionRetriever(this)

    private val binding by viewBindingDelegate(FragmentSellerReasonBinding::bind)

    // Copies every picked image into the app's private "pictures" directory and hands the copies' paths on
    private val galleryLauncher by
        ActivityResultLauncherDelegate(this, ActivityResultContracts.GetMultipleContents()) { uris ->
            val applicationContext = requireContext()
            // A null result, as from a cancelled picker, becomes an empty list, so the presenter
            // still gets a call.
            presenter.onPhotosAdded(uris.orEmpty().map { uri ->
                val inputStream = applicationContext.contentResolver.openInputStream(uri)
                // The pictures directory under filesDir is created on first use.
                val picturesDir = File(
                    applicationContext.applicationContext
                        .filesDir.absolutePath + File.separator + "pictures"
                )
                    .also {
                        if (!it.exists()) {
                            it.mkdirs()
                        }
                    }

                // The name is a millisecond timestamp plus an extension. For a content URI it
                // comes from the resolver's MIME type, e.g. image/png gives png. Any other URI
                // takes it from the path as a file URL, with the literal fallback used when that
                // yields null.
                val photoFile = File(
                    picturesDir,
                    "acme_${System.currentTimeMillis()}." + if (uri.scheme == "content") {
                        val mime = applicationContext.contentResolver.getType(uri)
                        val mimeType = MimeTypeMap.getSingleton()
                        mimeType.getExtensionFromMimeType(mime)
                    } else {
                        uri.path
                            ?.let(::File)
                            ?.let(Uri::fromFile)
                            ?.toString()
                            ?.let(MimeTypeMap::getFileExtensionFromUrl)
                            ?: ".jpg"
                    }
                ).also(File::createNewFile)

                // When the resolver gives no stream, nothing is copied, but the created file's
                // path is still returned.
                inputStream?.use { input ->
                    FileOutputStream(photoFile).use { input.copyTo(it) }
                }
                photoFile.path
            })
        }

    companion object {
        private const val IMAGE_MIME_TYPE = "image/*"
    }
}
