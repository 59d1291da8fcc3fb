/*
 * Holds one task as a mutable record in which every field has a default, so an empty instance can
 * be created and then filled field by field. Plain fields carry the address, time window, flags,
 * type and state. List fields hold the related postings, cargo, returns, photos, orders and memos,
 * and all of them start empty. Fields prefixed with local are flags for the entity's local state.
 * The companion gives the table name and the key column name.
 */
package ru.renlero.flex.common.data.entities

import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb
import ru.renlero.flex.common.data.dbmodel.RecipientDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.data.entities.bank.CardPostingEntity
import ru.renlero.flex.common.data.entities.clientreturn.ClientReturnItemEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroClientReturnItemEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroPostingEntity
import ru.renlero.flex.common.data.entities.pvz.PvzPostingEntity
import ru.renlero.flex.common.data.entities.pvz.PvzTareBoxEntity
import ru.renlero.flex.common.data.entities.seller.SellerCargoEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectPhotoEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity

class TaskEntity {

    // идентификатор задачи
    var id: Long = -1

    // адрес
    var address: AddressDb = AddressDb.EMPTY

    // время завершения задачи
    var completeTime: String = ""

    /**
     * Uses an EMPTY object rather than null, so readers never need a null check for the time
     * window.
     */
    var timeRange: TimeRangeDb = TimeRangeDb.EMPTY

    var isLegal: Boolean = false

    var isPrevious: Boolean = false

    var isPremium: Boolean = false

    var byDoor: Boolean = false

    var hasAlcoholOrder: Boolean = false

    var hasAdultOrder: Boolean = false

    // включает ювелирные изделия
    var hasJewellery: Boolean = false

    // клиент внес полную предоплату
    var isFullPrepaid: Boolean = false

    var isTimeReassigned: Boolean = false

    // признак, пришли ли полные данные задачи
    var localFullInfoFetched = false

    var localRunningOutUpdated = false

    var localTimedOutUpdated = false

    /**
     * Unlike the other local flags, which start false, this one starts true, so a freshly built
     * entity counts as synced until it is changed.
     */
    var localIsSynced = true

    // тип задачи
    var type: TaskTypeDb = TaskTypeDb.CLIENT_DELIVERY

    // имя постамата
    var jalratroName: String = ""

    /**
     * Nullable, unlike address and timeRange: null means no arrival time request is attached.
     */
    var arrivalTimeRequest: ArrivalTimeRequestDb? = null

    // состояние задачи
    var state: TaskStateDb = TaskStateDb.NOT_STARTED

    // описание задачи
    var description: String = ""

    // группа идентификаторов груза
    var cargoIds: List<Long> = emptyList()

    /**
     * Null keeps "not set" apart from a count of zero.
     */
    var acceptedCargoCount: Int? = null

    // группа почтовых отправлений для постамата
    var jalratroPostings: List<JalratroPostingEntity> = emptyList()

    // группа возвратов для постамата
    var jalratroClientReturnItems: List<JalratroClientReturnItemEntity> = emptyList()

    var pvzPostings: List<PvzPostingEntity> = emptyList()

    // группа коробок для ПВЗ
    var pvzTareBox: List<PvzTareBoxEntity> = emptyList()

    // группа возвратов
    var clientReturnItems: List<ClientReturnItemEntity> = emptyList()

    // груз продавца
    var sellerCargo: List<SellerCargoEntity> = emptyList()

    var bankCardPostings: List<CardPostingEntity> = emptyList()

    var sellerRejectPhoto: List<SellerRejectPhotoEntity> = emptyList()

    var sellerRejectReason: List<SellerRejectReasonEntity> = emptyList()

    // локальный путь до фото, указывающего что груз выдан под дверь
    var localDeliveryToCaltaDexUri: String = ""

    var deliveryToCaltaDexUri: String = ""

    var deliveryOrders: List<DeliveryOrderEntity> = emptyList()

    var howToGet: String = ""

    var recipient: RecipientDb = RecipientDb.EMPTY

    /**
     * Null means no business hours, rather than an EMPTY placeholder.
     */
    var businessHours: BusinessHoursDb? = null

    var useSecureCode = false

    // телефонный номер
    var phone: String? = null

    // список комментариев к задаче
    var memos: List<MemoEntity> = emptyList()

    var sortPriority = 0

    var partsNumber: Int = 0

    /**
     * Starts true, so the hint is shown until something sets it false.
     */
    var showExpandedHint: Boolean = true

    companion object {
        /**
         * These are const vals, so they are compile-time constants and can be used inside
         * annotations and query strings.
         */
        const val TABLE_NAME = "Task"
        const val KEY_ID = "id"
    }
}
