/*
 * Binds a checkbox title/subtitle cell DTO to its view. The shared bindCommon step runs first,
 * then the preset shape, the title and the optional subtitle, and finally the optional checkbox
 * addon. Both branches of each optional part set visibility, so the result never depends on what a
 * previous bind left.
 */
package ui.checkbox

import app.ui.settings.CheckedChangeHandler
import androidx.core.view.isVisible
import atombinding.AtomBinder
import cell.AtomCellViewHolder
import checkboxaddon.CheckboxAddonBinder
import app.label.AtomLabelBinder
import ui.checkbox.preset.CellPresets
import ru.renlero.android.cell.selection.checkbox.CheckboxTitleSubtitleCellView
import ru.renlero.app.android.atoms.data.cell.CheckboxTitleSubtitleCellDTO

public class CheckboxCellBinder(view: CheckboxTitleSubtitleCellView) :
    AtomCellViewHolder<CheckboxTitleSubtitleCellDTO, CheckboxTitleSubtitleCellView>(view) {
  override fun bindItem(item: CheckboxTitleSubtitleCellDTO) {
    bindCommon(item)

    with(itemView) {
      // Falls back to CellPresets.defaultPreset when either the preset or its shape is null.
      preset = item.preset?.shape ?: CellPresets.defaultPreset

      with(mainView) {
        AtomLabelBinder.bindTitle(mainView = this, commonAtomLabelDTO = item.title)

        // apply returns the non-null subtitle, so the run branch executes only when item.subtitle
        // is null.
        item.subtitle?.apply {
          isSubtitleVisible = true
          // this@with is mainView; this is the subtitle DTO.
          AtomLabelBinder.bindSubtitle(mainView = this@with, atomDTO = this)
        } ?: run {
          isSubtitleVisible = false
        }
      }

      with(addonView) {
        // also returns the non-null checkbox, so the addon is hidden only when item.checkbox is
        // null.
        item.checkbox?.also {
          isVisible = true
          with(addonView) {
            AtomBinder.bind(
                addonView,
                it,
                CheckboxAddonBinder(addonView),
                null,
            )
          }
        } ?: run {
          isVisible = false
        }

        // The checked-change listener is attached only when a checkbox is present, after the addon
        // has been bound.
        item.checkbox?.also {
          setOnCheckedChangeListener(CheckedChangeHandler(addonView, false))
        }
      }
    }
  }
}
