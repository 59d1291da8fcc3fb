/*
 * Decides which screen the PVZ select step leads to. It stores taskId and the task type name from
 * the screen args and picks a description string from the task type. On start it builds a global
 * navigation action from the chosen selector, the new-flow feature flag and the task type, then
 * starts that action on the activity host. Selector updates are passed straight back to the view
 * without being stored.
 */
package ru.renlero.flex.tasks.presentation.pvz.select

import app.settings.FeatureFlags
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.ScanningNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph

internal class PvzSelectPresenter(
    private val featureFlagChecker: FeatureFlags
) : BasePresenter<PvzSelectContract.PvzSelectView>(),
    PvzSelectContract.PvzSelectPresenterContract {

    /**
     * These hold -1 and an empty name until initWithArguments runs, and onStartClick would pass
     * those values on unchanged.
     */
    private var taskId: Long = -1L
    private var taskTypeName: String = ""

    override fun initWithArguments(arguments: TasksNavGraph.PvzSelectScreen.PvzSelectArgs) {
        taskId = arguments.taskId
        taskTypeName = arguments.taskTypeString

        // valueOf throws IllegalArgumentException when the string matches no TaskType constant;
        // SELLER_PICKUP_RETURN picks the seller pickup return text, and every type other than the
        // two listed gets the generic pvz text.
        val descriptionId: Int = when (TaskType.valueOf(taskTypeName)) {
            TaskType.SELLER_PICKUP_RETURN -> R.string.fragment_pvz_select_description_seller_pickup_return
            TaskType.SELLER_PICKUP_PVZ_RETURN -> R.string.fragment_pvz_select_description_seller_pvz
            else -> R.string.fragment_pvz_select_description_pvz
        }

        view.setDescription(
            descriptionId = descriptionId
        )
    }

    private fun buildPostingAction(): NavAction {
        // The scanning flow is used only when the flag is on and the task is not
        // SELLER_PICKUP_RETURN; for example, flag on with SELLER_PICKUP_PVZ_RETURN opens
        // PvzCargoScanScreen with SCAN_POSTING, while flag off opens PvzOldPostingsScreen.
        return if (featureFlagChecker.isNewPvzFlowAvailable() &&
            taskTypeName != TaskType.SELLER_PICKUP_RETURN.name
        ) {
            NavAction.Global(
                screenClass = ScanningNavGraphApi.PvzCargoScanScreen::class,
                payload = ScanningNavGraphApi.PvzCargoScanScreen.Args(
                    taskId = taskId,
                    type = ScanningNavGraphApi.PvzCargoScanScreen.PvzScanOpType.SCAN_POSTING
                )
            )
        } else {
            // The old screen gets the type name as well as taskId, whereas the scan screen gets
            // taskId and an operation type.
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.PvzOldPostingsScreen::class,
                payload = GiveoutNavGraphApi.PvzOldPostingsScreen.Args(
                    taskId = taskId,
                    taskTypeString = taskTypeName
                )
            )
        }
    }

    private fun buildTareBoxAction(): NavAction {
        // Same condition as in buildPostingAction; only the scan operation type and the fallback
        // screen differ.
        return if (featureFlagChecker.isNewPvzFlowAvailable() &&
            taskTypeName != TaskType.SELLER_PICKUP_RETURN.name
        ) {
            NavAction.Global(
                screenClass = ScanningNavGraphApi.PvzCargoScanScreen::class,
                payload = ScanningNavGraphApi.PvzCargoScanScreen.Args(
                    taskId = taskId,
                    type = ScanningNavGraphApi.PvzCargoScanScreen.PvzScanOpType.SCAN_TARE_BOX
                )
            )
        } else {
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.PvzOldTareBoxesScreen::class,
                payload = GiveoutNavGraphApi.PvzOldTareBoxesScreen.Args(
                    taskId = taskId,
                    taskTypeString = taskTypeName
                )
            )
        }
    }

    override fun onStartClick(isTareBoxSelectorChecked: Boolean) {
        // A checked tare box leads to the tare box flow; an unchecked one, as after a posting
        // selector tap, leads to the posting flow.
        val navAction = if (isTareBoxSelectorChecked) {
            buildTareBoxAction()
        } else {
            buildPostingAction()
        }

        router.start(
            action = navAction,
            host = NavHost.ACTIVITY
        )
    }

    override fun updateSelectors(
        isPostingChecked: Boolean,
        isTareBoxChecked: Boolean
    ) {
        // Nothing is stored here; onStartClick relies on the tare box state read from the view
        // instead.
        view.setSelectorsChecked(isPostingChecked, isTareBoxChecked)
    }

}
