/*
 * A function object that creates a new CheckboxCellBinder for the stored view on each invoke.
 */
package ui.checkbox

import ru.renlero.android.cell.selection.checkbox.CheckboxTitleSubtitleCellView

public class CheckboxCellBinderProvider(private val
    view: CheckboxTitleSubtitleCellView) : () -> CheckboxCellBinder {
  override fun invoke(): CheckboxCellBinder {
    return CheckboxCellBinder(view)
  }
}
