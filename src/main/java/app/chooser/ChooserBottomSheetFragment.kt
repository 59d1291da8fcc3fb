/*
 * Presents a list of choices in a bottom sheet and reports the picked one back to the caller.
 * Items come from the navigation args in onCreate and, after recreation, from saved state in
 * onViewCreated. Both paths store the items field and push the list to the adapter only once the
 * fragment is started. A tap sets a fragment result carrying the item key and closes the sheet,
 * and onSaveInstanceState writes the items so they survive recreation.
 */
package app.chooser

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.rx2.viewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BackPressHandler
import ru.renlero.flex.commonfeature.databinding.ViewChooserBottomSheetBinding
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentResult
import ru.renlero.flex.navigation.global.CommonNavGraphApi.ChooserScreen.Args
import ru.renlero.flex.navigation.global.CommonNavGraphApi.ChooserScreen.ChooserBottomSheetItem

internal class ChooserBottomSheetFragment : BottomSheetDialogFragment(), BackPressHandler {

    /**
     * Sends the chosen key as an event result, then dismisses with state loss allowed so a tap
     * after state saving does not throw.
     */
    private var itemClickListener: ((ChooserBottomSheetItem) -> Unit)? = {
        setFragmentResult(NavResult.Event(it.key))
        dismissAllowingStateLoss()
    }

    /**
     * Created without locking on first access, and given whatever listener value the field holds
     * at that moment.
     */
    private val adapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        ChooserAdapter(itemClickListener)
    }
    private val binding: ViewChooserBottomSheetBinding by viewBindingDelegate { view ->
        ViewChooserBottomSheetBinding.bind(view)
    }

    private var items: List<ChooserBottomSheetItem> = emptyList()

    override fun onBackPressed(): Boolean {
        with(adapter) {
            // The count is read before clearing so the removal notice covers every row that was
            // shown.
            val itemCount = itemCount
            items.clear()
            notifyItemRangeRemoved(0, itemCount)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requirePayload<Args>()
        val argItems = args.items
        items = argItems
        lifecycleScope.launchWhenStarted {
            adapter.setItems(argItems)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_chooser_bottom_sheet, container, false)
    }

    override fun onDestroy() {
        itemClickListener = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because the Bundle API takes that type.
        outState.putParcelableArrayList(KEY_ITEMS, ArrayList(items))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerItems.adapter = adapter
        // Restored items replace the args list, and this coroutine is launched after the one from
        // onCreate.
        savedInstanceState?.getParcelableArrayList<ChooserBottomSheetItem>(KEY_ITEMS)?.let { savedItems ->
            items = savedItems
            lifecycleScope.launchWhenStarted {
                adapter.setItems(savedItems)
            }
        }
    }

    companion object {

        private const val KEY_ITEMS = "KEY_ITEMS"
    }
}
