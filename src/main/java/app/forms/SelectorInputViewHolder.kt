/*
 * Binds an InputItem into a field that works as a selector. Clicks on the edit text are collected
 * as a flow while the row is attached, and each one sends the bound row's id to onSelected.
 * onAttach starts this collection on the main dispatcher and onDetach cancels it. bind and
 * bindPayload fill in the text, title, end icon and error state.
 */
package app.forms

import android.text.InputType
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import app.binding2.ItemSelectorInputBinding
import app.view.createClickFlow
import app.view.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

class SelectorInputViewHolder(
        private val binding: ItemSelectorInputBinding,
        private val onSelected: ((PersonalDataField) -> Unit)?
) : FormItemViewHolder<InputItem>(binding.root) {

    /**
     * With SupervisorJob, a failed collection does not cancel the scope, so a later onAttach can
     * launch again.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var collectJob: Job? = null

    private val context = binding.root.context
    private val borderWidth = context.dpToPx(2)

    private var boundItem: InputItem? = null

    override fun onAttach() {
        // boundItem is read when the click happens, so the latest bound row is reported. Flow
        // errors are logged and end that collection.
        collectJob = binding.editText
                .createClickFlow { boundItem?.let { onSelected?.invoke(it.id) } }
                .catch { Timber.e(it) }
                .launchIn(scope)
    }

    override fun onDetach() {
        collectJob?.cancel()
        collectJob = null
    }

    override fun bind(item: PersonalDataItem) {
        if (item !is InputItem) return

        boundItem = item

        binding.editText.setText(item.value)

        binding.title.isVisible = item.title != null
        item.title?.let {
            binding.title.text = it.value
            binding.title.setTextAppearance(it.style)
        }

        binding.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or item.inputType

        binding.inputLayout.hint = item.hint

        // let returns Unit for a non-null icon, so the elvis branch runs only when rightIcon is
        // null. It then clears an icon left from an earlier item.
        item.rightIcon?.let { binding.inputLayout.endIconDrawable = AppCompatResources.getDrawable(context, it) }
                ?: also { binding.inputLayout.endIconDrawable = null }

        bindPayload(item)
    }

    override fun bindPayload(item: PersonalDataItem) {
        if (item !is InputItem) return

        // Unlike the masked row, only errorText is used here, and only while isValid() is true.
        binding.inputLayout.error = item.errorText.takeIf { item.isValid() }
        binding.inputLayout.isErrorEnabled = item.isValid()
        binding.inputLayout.boxStrokeWidth = if (item.isValid()) borderWidth else 0
    }
}
