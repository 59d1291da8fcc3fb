/*
 * Fragment that shows a selectable list of reject reasons plus an optional preview, hint and
 * warning, all pushed in by the presenter through ElementReasonsView. initNavigator builds the
 * presenter provider from the component dependencies, onCreate passes the navigation payload to
 * the presenter, and onViewCreated binds the adapter. While the screen is resumed, the save button
 * hands the adapter's selected reason back to the presenter.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.ImageLoader
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.DependencyProvider
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.cysavex.databinding.FragmentCysaVexBinding
import ru.renlero.flex.cysavex.domain.model.Preview
import app.di4.CysaVexComponent
import app.transform.Transformation
import app.rx2.clicks2
import app.rx2.viewBindingDelegate as viewBinding

internal class ElementReasonsFragment(

) : BaseMvpFragment<ElementReasonsView, CysaVexPresenter>(),
    ElementReasonsView {

    /**
     * Every access returns empty extras, rather than extras built from the fragment arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private val binding by viewBinding(FragmentCysaVexBinding::bind)
    /**
     * A single adapter instance holds both the reason list and the selected position that the save
     * handler reads.
     */
    private val adapter: RejectReasonAdapter by lazy(LazyThreadSafetyMode.NONE) { RejectReasonAdapter() }

    /**
     * An index of -1 means no preselection, so the adapter keeps its current position. The
     * position is set before the items so that the new list binds with it.
     */
    override fun showRejectReasons(rejectReasons: List<RejectReason>, selectedCysaVexIndex: Int) {
        if (selectedCysaVexIndex != -1) {
            adapter.selectedPosition = selectedCysaVexIndex
        }
        adapter.setItems(rejectReasons)
    }

    override fun showSaveButton() {
        binding.buttonSave.isVisible = true
    }

    override fun initNavigator() {
        val dependencies =
            DependencyProvider.getFragmentDependencies(this)[CysaVexComponent.Dependencies::class.java] as CysaVexComponent.Dependencies
        val component = CysaVexComponent(dependencies)
        navigator = Navigator()
        presenterProvider = component.elementReasonsPresenter
    }

    override fun showWarning(warningId: Int) {
        binding.viewInfoRejectReason.apply {
            isVisible = true
            // warningId is a string resource id.
            setText(warningId)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requirePayload reads the navigation arguments. This runs on every creation, including
        // recreation, before any view exists.
        presenter.initArguments(requirePayload())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override val titleResId get() = presenter.cysaVexExtra.type.titleId

    override val layoutId = R.layout.fragment_reject_cause


    override fun onScreenResumed() {
        super.onScreenResumed()
        // The click subscription is registered as a pause disposable, so it lives from resume to
        // pause and is added again on each resume.
        addPauseDisposables(
            binding.buttonSave.clicks2 {
                // An empty list sends null; otherwise the item at adapter.selectedPosition is
                // sent.
                presenter.setSelectedRejectReason(
                    if (adapter.items.isEmpty()) null else adapter.getItem(adapter.selectedPosition)
                )
            }
        )
    }

    override fun showHint(hintId: Int) {
        binding.textHint.setText(hintId)
    }

    override fun showPreview(preview: Preview) {
        // The preview container is shown first, and then each branch switches between the item
        // group and the posting group.
        val previewView = binding.viewPreview.apply { isVisible = true }
        val previewBinding = previewView.binding
        when (preview) {
            is Preview.Item -> {
                with(previewBinding) {
                    groupPostingPreview.isVisible = false
                    groupItemPreview.isVisible = true
                    val itemId = preview.itemId
                    textItemId.text = itemId
                    textItemName.text = preview.name

                    ImageLoader.setImage(
                        view = imageItemPreview,
                        picture = preview.picture.thumbnail,
                        transformations = listOf(Transformation.CircleCrop),
                        placeholderId = R.drawable.ic_no_photo,
                        withCrossFade = true
                    )

                    val formattedPrice = preview.formattedPrice
                    // When the formatted price is empty the row is hidden, but its text is still
                    // assigned.
                    textItemPrice.isVisible = formattedPrice.isNotEmpty()
                    textItemPrice.text = formattedPrice
                }
            }

            is Preview.Posting -> {
                with(previewBinding) {
                    groupPostingPreview.isVisible = true
                    groupItemPreview.isVisible = false

                    textPostingName.text = preview.name

                    // Pick the plural form of the item count
                    val exemplarQuantity = preview.exemplarQuantity
                    // Worked examples: 21 gives last digit 1 and last two digits 21, which selects
                    // single; 3 selects few; 12 or 112 is a teen and selects many; 25 selects
                    // many.
                    val lastDigit = exemplarQuantity % 10
                    val lastTwoDigits = exemplarQuantity % 100
                    val isTeen = lastTwoDigits in 11..14
                    val patternId = when {
                        !isTeen && lastDigit == 1 -> R.string.items_plurals_pattern_single
                        !isTeen && lastDigit in 2..4 -> R.string.items_plurals_pattern_few
                        else -> R.string.items_plurals_pattern_many
                    }
                    val quantityText = previewView.context.getString(patternId, preview.exemplarQuantity)

                    // With a price the quantity goes to textQuantity, otherwise to
                    // textQuantityInline; the other field is left untouched.
                    if (preview.formattedPrice.isNotEmpty()) {
                        textQuantity.text = quantityText
                    } else {
                        textQuantityInline.text = quantityText
                    }

                    previewView.showText(preview.formattedPrice)
                }
            }

            is Preview.ScanIt -> {
                with(previewBinding) {
                    groupPostingPreview.isVisible = true
                    groupItemPreview.isVisible = false

                    textPostingName.text = preview.name

                    ImageLoader.setImage(
                        view = imageScanItPreview,
                        picture = preview.pictureUrl,
                        transformations = listOf(Transformation.CircleCrop),
                        placeholderId = R.drawable.ic_no_posting_photo,
                        withCrossFade = true
                    )

                    previewView.showText(preview.formattedPrice)
                    // ScanIt reuses the posting group but shows the scan image and hides the
                    // inline quantity; no quantity text is set.
                    textQuantityInline.isVisible = false
                    imageScanItPreview.isVisible = true
                }
            }
        }
    }

    private fun setupRecycler() {
        // This is called from onViewCreated because the binding only exists once the view has been
        // created.
        binding.recyclerCysaVex.adapter = adapter
    }

}
