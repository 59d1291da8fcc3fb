package ru.renlero.flex.tasks.presentation.seller.detail

import androidx.annotation.DrawableRes
import app.task.state.SellerCargoGroup
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

/**
 * Интерфейс отображения экрана деталей задания забора у селлера.
 */
@ViewStateCommand(scenario = SkipScenario::class)
public interface SellerPickupDetailView : BaseContractView {

    /**
     * Отобразить подсказку о том, что задание не выполнено.
     */
    public fun showTaskUndone()

    /**
     * Отобразить перечень грузомест.
     * @param content список групп грузомест.
     */
    public fun showCargoGroups(content: List<SellerCargoGroup>)

    /**
     * Отобразить количество вообще всего содержимого.
     * @param fullQuantity количество вообще всего содержимого.
     * @param rejectQuantity количество проблемных грузоместа.
     * @param iconId иконка типа содержимого.
     */
    public fun showQuantities(
        fullQuantity: Int,
        rejectQuantity: Int,
        @DrawableRes iconId: Int
    )

    /**
     * Подтвердить копирование [value] в буфер обмена.
     * @param value текст для буфера обмена.
     * @param feedbackMessage сообщение-фидбек об операции.
     */
    public fun showCopiedMessage(value: String, feedbackMessage: String)
}
