/*
 * Maps each task kind to the string, icon and tint resources used to display it, and sorts kinds
 * into groups through predicate methods. Each constant passes three Android resource ids to the
 * constructor. Each predicate compares `this` against a fixed set of constants, so a newly added
 * constant belongs to no group until a predicate names it.
 */
package ru.renlero.flex.common.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.flex.R

/**
 * The annotations let lint check that each argument is a string, drawable or color resource id in
 * that order.
 */
enum class TaskType(
		@StringRes val taskTypeNameId: Int,
		@DrawableRes val taskTypeIconId: Int,
		@ColorRes val taskTypeIconTint: Int,
) {

	/**
	 * Only four constants use the taskDirectFlow tint: this one, CLIENT_TO_DOOR_DELIVERY,
	 * PVZ_DELIVERY and JALRATRO_DELIVERY.
	 */
	CLIENT_DELIVERY(
		taskTypeNameId = R.string.task_type_name_client_delivery,
		taskTypeIconId = R.drawable.ic_task_type_client,
		taskTypeIconTint = R.color.taskDirectFlow,
	),
	CLIENT_TO_DOOR_DELIVERY(
		taskTypeNameId = R.string.task_type_name_client_to_door_delivery,
		taskTypeIconId = R.drawable.ic_task_type_to_door,
		taskTypeIconTint = R.color.taskDirectFlow,
	),
	/**
	 * Uses the same icon as CLIENT_DELIVERY and differs only in name and tint, so the tint is what
	 * sets the two apart visually.
	 */
	CLIENT_RETURN(
		taskTypeNameId = R.string.task_type_name_client_return,
		taskTypeIconId = R.drawable.ic_task_type_client,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	PVZ_DELIVERY(
		taskTypeNameId = R.string.task_type_name_pvz_delivery,
		taskTypeIconId = R.drawable.ic_task_type_pvz,
		taskTypeIconTint = R.color.taskDirectFlow,
	),
	PVZ_RETURN(
		taskTypeNameId = R.string.task_type_name_pvz_return,
		taskTypeIconId = R.drawable.ic_task_type_pvz,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	JALRATRO_DELIVERY(
		taskTypeNameId = R.string.task_type_name_jalratro_delivery,
		taskTypeIconId = R.drawable.ic_task_type_jalratro,
		taskTypeIconTint = R.color.taskDirectFlow,
	),
	JALRATRO_UNCALLED_RETURN(
		taskTypeNameId = R.string.task_type_name_jalratro_uncalled_return,
		taskTypeIconId = R.drawable.ic_task_type_jalratro,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	JALRATRO_CLIENT_RETURN(
		taskTypeNameId = R.string.task_type_name_jalratro_client_return,
		taskTypeIconId = R.drawable.ic_task_type_jalratro,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	PRINCIPAL_PICKUP(
		taskTypeNameId = R.string.task_type_name_principal_pickup,
		taskTypeIconId = R.drawable.ic_task_type_principal,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	SELLER_PICKUP(
		taskTypeNameId = R.string.task_type_name_seller_pickup,
		taskTypeIconId = R.drawable.ic_task_type_seller_pickup,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	SELLER_PICKUP_PVZ(
		taskTypeNameId = R.string.task_type_name_seller_pickup_pvz,
		taskTypeIconId = R.drawable.ic_task_type_seller_pickup,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	SELLER_PICKUP_RETURN(
		taskTypeNameId = R.string.task_type_name_seller_pickup_return,
		taskTypeIconId = R.drawable.ic_task_type_seller_pickup,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	/**
	 * Its display name comes from the task_type_name_seller_dropoff_return resource.
	 */
	SELLER_PICKUP_PVZ_RETURN(
		taskTypeNameId = R.string.task_type_name_seller_dropoff_return,
		taskTypeIconId = R.drawable.ic_task_type_seller_pickup,
		taskTypeIconTint = R.color.ozCatbirdEgg,
	),
	/**
	 * The two bank kinds use the generic ic_m_ icons and the ozdtTextSecondary tint, unlike every
	 * other constant.
	 */
	BANK_CARD_DELIVERY(
		taskTypeNameId = R.string.task_type_name_bank_card_delivery,
		taskTypeIconId = R.drawable.ic_m_card,
		taskTypeIconTint = R.color.ozdtTextSecondary,
	),
	BANK_IDENTIFICATION(
		taskTypeNameId = R.string.task_type_name_bank_identification,
		taskTypeIconId = R.drawable.ic_m_invited,
		taskTypeIconTint = R.color.ozdtTextSecondary,
	);

    /**
     * True only for CLIENT_DELIVERY and CLIENT_TO_DOOR_DELIVERY; CLIENT_RETURN, for example,
     * yields false.
     */
    fun getConsiderTimeReassignedFlag(): Boolean {
        return this == CLIENT_DELIVERY || this == CLIENT_TO_DOOR_DELIVERY
    }

    /**
     * This set differs from isPvz: it leaves out PVZ_RETURN and adds two seller kinds, so
     * SELLER_PICKUP_RETURN is true here but false in isPvz.
     */
    fun isDirectPvzFlow(): Boolean {
        return this == PVZ_DELIVERY || this == SELLER_PICKUP_RETURN || this == SELLER_PICKUP_PVZ_RETURN
    }

    /**
     * True for exactly the three JALRATRO_ constants.
     */
    fun isJalratro(): Boolean {
        return this == JALRATRO_DELIVERY || this == JALRATRO_UNCALLED_RETURN || this == JALRATRO_CLIENT_RETURN
    }

    /**
     * True for the two PVZ_ constants only; SELLER_PICKUP_PVZ and SELLER_PICKUP_PVZ_RETURN give
     * false despite their names.
     */
    fun isPvz(): Boolean {
        return this == PVZ_RETURN || this == PVZ_DELIVERY
    }

}
