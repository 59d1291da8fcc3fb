/*
 * Display operations the presenter drives: the reason list with a preselected index, where -1
 * means none, the save button, warning and hint string resources, and a preview.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.cysavex.domain.model.Preview

interface ElementReasonsView : BaseContractView {

    fun showRejectReasons(rejectReasons: List<RejectReason>, selectedCysaVexIndex: Int)

    fun showSaveButton()

    fun showWarning(warningId: Int)

    fun showHint(hintId: Int)

    fun showPreview(preview: Preview)
}
