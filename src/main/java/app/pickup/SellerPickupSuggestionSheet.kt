/*
 * A non-cancelable bottom sheet that shows a seller pickup suggestion, with its header text taken
 * from the navigation payload. Tapping the understand button dismisses it. The dismiss callback
 * then raises a fragment event keyed by the companion constant, which another screen can use to
 * continue its flow.
 */
package app.pickup

import android.os.Bundle
import android.view.View
import app.dialog.LayoutResBottomSheet
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentEvent
import ru.renlero.flex.tasks.databinding.BottomSheetSellerPickupSuggestionBinding
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class SellerPickupSuggestionSheet : LayoutResBottomSheet() {

    private val binding by viewBindingDelegate(BottomSheetSellerPickupSuggestionBinding::bind)
    override val layoutResId: Int = R.layout.bottom_sheet_seller_pickup_suggestion
    override val cancelable: Boolean = false
    override val shouldShowCloseButton = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requirePayload<TasksNavGraph.SellerPickupSuggestionScreen.SellerPickupSuggestionArgs>()
        setHeaderText(args.headerTitle)
    }

    override fun setupInteractions() {
        super.setupInteractions()

        binding.buttonUnderstand.clicks(::dismiss)
            .addToDisposables()

        // The button only calls dismiss; the event itself is raised from this callback, so every
        // path that triggers it sends the same key.
        onDismissCallback = {
            setFragmentEvent(SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS)
        }
    }

    companion object {
        const val SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS = "KEY_SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS"
    }
}
