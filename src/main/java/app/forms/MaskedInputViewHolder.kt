/*
 * Binds an InputItem into a text field that can have a regex filter and, for a passport number row
 * with a mask, a digit mask, and reports edits through onChanged. The text watcher and mask
 * watcher are active between onAttach and onDetach. bind calls onDetach itself before it installs
 * a new mask. RegexInputFilter also calls these hooks and sets error state through binding,
 * errorStrokeWidth, boundItem and onChanged. bindPayload applies the item's error state, and
 * clearError resets it when the user types.
 */
package app.forms

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding2.ItemMaskedInputBinding
import app.view.dpToPx
import app.view.getColorStateListCompat
import ru.renlero.flex.R
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class MaskedInputViewHolder(
        val binding: ItemMaskedInputBinding,
        val onChanged: ((PersonalDataField, String, isMasked: Boolean) -> Unit)?
) : FormItemViewHolder<InputItem>(binding.root) {

    private val context = binding.root.context

    @Px
    val errorStrokeWidth = context.dpToPx(2)

    /**
     * Public so RegexInputFilter can report the edited value under this row's id. It stays null
     * until the first bind.
     */
    var boundItem: InputItem? = null
    private var maskWatcher: MaskFormatWatcher? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each text change reports the raw text with isMasked false and removes any error
            // shown. This includes the setText in bind while the watcher is registered.
            boundItem?.let {
                onChanged?.invoke(it.id, s.toString(), false)
                clearError()
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onAttach() {
        val item = boundItem
        // The mask watcher is put back only for a passport number row that has a mask.
        if (item?.id == PersonalDataField.PASSPORT_NUMBER && item.mask != null) {
            maskWatcher?.installOn(binding.editText)
        }
        binding.editText.addTextChangedListener(textWatcher)
    }

    /**
     * This also removes the mask watcher; onAttach restores it for a bound passport number row.
     */
    override fun onDetach() {
        binding.editText.removeTextChangedListener(textWatcher)
        maskWatcher?.removeFromTextView()
    }

    override fun bind(item: PersonalDataItem) {
        if (item !is InputItem) return

        boundItem = item

        binding.title.isVisible = item.title != null
        item.title?.let {
            binding.title.text = it.value
            binding.title.setTextAppearance(it.style)
        }

        // boundItem is set before this setText, so if the watcher is registered, the change is
        // reported under the new item's id.
        binding.editText.setText(item.value)
        // Suggestions are always turned off, on top of the item's own input class.
        binding.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or item.inputType
        binding.inputLayout.isEnabled = item.isEnabled
        getColorStateListCompat(
                if (item.isEnabled) {
                    R.color.ozWhite2
                } else {
                    R.color.ozWhite2Overlay
                },
                context
        )?.let { binding.inputLayout.setBoxBackgroundColorStateList(it) }
        binding.inputLayout.defaultHintTextColor =
                ContextCompat.getColorStateList(
                        context,
                        if (item.isEnabled) {
                            R.color.ozGray60
                        } else {
                            R.color.ozGray80
                        }
                )
        binding.inputLayout.hint = item.hint

        // A null or blank pattern clears any filter left over from an item bound earlier to this
        // reused holder.
        if (item.inputFilter.isNullOrBlank()) {
            binding.editText.filters = emptyArray()
        } else {
            binding.editText.filters = arrayOf(RegexInputFilter(this, item.inputFilter))
        }

        if (item.id == PersonalDataField.PASSPORT_NUMBER && item.mask != null) {
            val id = item.id
            // Detach current watchers before installing the mask
            onDetach()
            // Underscores in the mask are parsed as digit slots. createTerminated stops input once
            // every slot is filled.
            val slots = UnderscoreDigitSlotsParser().parseSlots(item.mask)
            maskWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots)).apply {
                installOn(binding.editText)
                setCallback(FieldValueCallback(this@MaskedInputViewHolder, id))
            }
        } else {
            // Rows without a mask remove any mask watcher left from an earlier passport binding.
            maskWatcher?.removeFromTextView()
        }

        bindPayload(item)
    }

    override fun bindPayload(item: PersonalDataItem) {
        if (item !is InputItem) return

        // customErrorText is used when it is not empty, otherwise errorText. Either one is shown
        // only while isValid() is true, that is, while isError is set.
        binding.inputLayout.error = item.customErrorText.ifEmpty { item.errorText }.takeIf { item.isValid() }
        binding.inputLayout.isErrorEnabled = item.isValid()
        binding.inputLayout.boxStrokeWidth = if (item.isValid()) errorStrokeWidth else 0
    }

    /**
     * Resets to the no-error look. Called by the text watcher and by RegexInputFilter when nothing
     * is stripped.
     */
    fun clearError() {
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
        binding.inputLayout.boxStrokeWidth = 0
    }
}
