/*
 * Shows a task's id title and its QR code image, and lets the user confirm that the code was
 * scanned. initNavigator wires dependencies, and onCreate then hands the screen payload to the
 * presenter. The presenter calls back showTaskId and showTaskQrCode to fill the layout. The scan
 * button's click subscription is made on each resume and registered as a pause disposable, so it
 * is active only while the screen is resumed.
 */
package ru.renlero.flex.tasks.presentation.taskbarcode

import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.datastore.preferences.protobuf.ImageLoader
import androidx.lifecycle.viewmodel.CreationExtras
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import app.injection.DependencyProvider
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentTaskBarcodeBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule

class TaskBarcodeFragment : BaseMvpFragment<TaskBarcodeView, TaskBarcodePresenter>(), TaskBarcodeView {

    override val layoutId: Int = R.layout.fragment_task_barcode

    @get:StringRes
    override val titleResId: Int = R.string.bottom_sheet_task_barcode_title

    private val binding by viewBindingDelegate(FragmentTaskBarcodeBinding::bind)

    /**
     * View models created for this fragment get empty creation extras instead of the default ones.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    override fun initNavigator() {
        val deps = DependencyProvider.getFragmentDependencies(this)
            .get(TasksComponent.Dependencies::class.java) as TasksComponent.Dependencies
        // The module built from the fragment's task dependencies supplies the presenter provider,
        // and a new Navigator is assigned alongside it.
        TasksModule(deps).run {
            navigator = Navigator()
            presenterProvider = taskBarcodePresenter as javax.inject.Provider<TaskBarcodePresenter>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so the presenter sets the title and starts building the
        // QR code as soon as the screen is created.
        presenter.applyArguments(requirePayload())
    }

    override fun onScreenResumed() {
        super.onScreenResumed()

        // Re-subscribed on every resume and disposed on pause, which keeps a single live click
        // handler per resumed period.
        addPauseDisposables(binding.buttonTaskIdBarcodeScanned.clicks2(presenter::onBarcodeScannedButtonClick))
    }

    override fun showTaskQrCode(barcode: Bitmap) {
        ImageLoader.setImage(view = binding.imageTaskIdBarcode, picture = barcode)
    }

    override fun showTaskId(text: String) {
        binding.textTaskIdTitle.text = text
    }
}
