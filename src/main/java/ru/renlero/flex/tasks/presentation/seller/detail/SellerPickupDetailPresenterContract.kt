package ru.renlero.flex.tasks.presentation.seller.detail

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.navigation.global.TasksNavGraphApi

/**
 * Контракт презентера деталей по заданию забора у селлера.
 */
public interface SellerPickupDetailPresenterContract : BaseContractPresenter<SellerPickupDetailView> {

    /**
     * Нажатие на копирование [id] грузоместа.
     * @param id идентификатор грузоместа.
     * @param copyInfoId строковый ресурс с названием типа копируемого значения.
     */
    public fun onCargoCopyClick(id: String, copyInfoId: Int)

    /**
     * Установить аргументы экрана.
     */
    public fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

    /**
     * Нажатие на кнопку, по которой отображаются причины.
     */
    public fun onShowReasonsButtonClick()
}
