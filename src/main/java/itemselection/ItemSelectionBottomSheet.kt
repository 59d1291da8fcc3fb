package itemselection

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import ui.bottomsheet.SingleFragmentBottomSheet

/**
 * Список элементов
 *
 * Некоторые базовые функции см. в [SingleFragmentBottomSheet]
 *
 * @param fragmentClass Фрагмент, предоставляющий тело для Bottom Sheet'а
 *
 */
class ItemSelectionBottomSheet(
  fragmentClass: KClass<out Fragment>,
  private val hideable: Boolean
) : SingleFragmentBottomSheet(fragmentClass) {
  /**
   * Only usesConstraintLayout depends on the constructor's hideable flag; the other two read the
   * fields below.
   */
  override fun usesConstraintLayout() = hideable
  override fun showCloseButton() = skipCollapsed
  override fun allowsCancel() = fitToContents
  private val skipCollapsed = true
  private val fitToContents = true
}
