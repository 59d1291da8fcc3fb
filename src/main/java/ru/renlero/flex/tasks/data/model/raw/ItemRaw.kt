/*
 * Converts a nullable raw item into one of three stored item entities, with one mapper class per
 * entity. Each mapper names in findMissedParams the fields that its applyMap dereferences with !!,
 * and fills the optional fields with defaults. The delivery mapper stamps its postingId onto every
 * entity, and the two return mappers stamp their taskId. The caller therefore sets that field
 * before mapping, and a picture, when present, goes through the shared picture mapper.
 */
package ru.renlero.flex.tasks.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.data.entities.clientreturn.ClientReturnItemEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryItemEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroClientReturnItemEntity

data class ItemRaw(
    val eans: List<String>?,
    val isPassportRequired: Boolean?,
    val name: String?,
    val quantity: Int?,
    val price: Double?,
    val rezonId: Long?,
    val itemId: Long?,
    val state: String?,
    val reasonId: Long?,
    val dataMatrix: String?,
    val picture: PictureRaw?
) {
    class MapperToDeliveryItemEntity(
        private val mapperToPicture: PictureRaw.MapperToPicture
    ) : EssentialMapper<ItemRaw, DeliveryItemEntity>() {

        /**
         * Starts at -1 and is copied unchanged into each entity, so it must be assigned for the
         * current posting before applyMap runs.
         */
        var postingId: Long = -1L

        override fun findMissedParams(raw: ItemRaw) {
            // Price is required only here, since neither return mapper reads it.
            nullCheck(raw::name, raw::price, raw::rezonId, raw::itemId, raw::quantity, raw::state)
        }

        override fun applyMap(raw: ItemRaw): DeliveryItemEntity = DeliveryItemEntity().apply {
            rezonId = raw.rezonId!!
            itemId = raw.itemId!!
            // Missing optional values fall back to false, an empty list, 0 and an empty string, so
            // the entity never holds null for them.
            isPassportRequired = raw.isPassportRequired ?: false
            name = raw.name!!
            price = raw.price!!
            postingId = this@MapperToDeliveryItemEntity.postingId
            eans = raw.eans ?: emptyList()
            reasonId = raw.reasonId ?: 0
            // The raw state string is resolved through ItemStateDb.getByValue, and state is listed
            // in the null check above to match this !!.
            state = ItemStateDb.getByValue(raw.state!!)
            dataMatrix = raw.dataMatrix ?: ""
            raw.picture?.let { picture = mapperToPicture.apply(it) }
        }
    }

    class MapperToClientReturnItemEntity(
        private val mapperToPicture: PictureRaw.MapperToPicture
    ) : EssentialMapper<ItemRaw, ClientReturnItemEntity>() {

        /**
         * Plays the same role as postingId in the delivery mapper: it defaults to -1 and is copied
         * into every mapped entity.
         */
        var taskId: Long = -1L

        override fun findMissedParams(raw: ItemRaw) {
            nullCheck(raw::name, raw::rezonId, raw::itemId, raw::quantity, raw::state)
        }

        override fun applyMap(raw: ItemRaw): ClientReturnItemEntity = ClientReturnItemEntity().apply {
            rezonId = raw.rezonId!!
            itemId = raw.itemId!!
            name = raw.name!!
            taskId = this@MapperToClientReturnItemEntity.taskId
            eans = raw.eans ?: emptyList()
            reasonId = raw.reasonId ?: 0
            state = ItemStateDb.getByValue(raw.state!!)
            raw.picture?.let { picture = mapperToPicture.apply(it) }
        }
    }

    class MapperToJalratroClientReturnItemEntity(
        private val mapperToPicture: PictureRaw.MapperToPicture
    ) : EssentialMapper<ItemRaw, JalratroClientReturnItemEntity>() {

        var taskId: Long = -1L

        override fun findMissedParams(raw: ItemRaw) {
            // State is not listed because jalratro items do not map state or reasonId.
            nullCheck(raw::name, raw::rezonId, raw::itemId, raw::quantity)
        }

        override fun applyMap(raw: ItemRaw): JalratroClientReturnItemEntity = JalratroClientReturnItemEntity().apply {
            rezonId = raw.rezonId!!
            itemId = raw.itemId!!
            name = raw.name!!
            // Taken from the mapper's own taskId, not from raw.
            taskId = this@MapperToJalratroClientReturnItemEntity.taskId
            eans = raw.eans ?: emptyList()
            dataMatrix = raw.dataMatrix ?: ""
            raw.picture?.let { picture = mapperToPicture.apply(it) }
        }
    }
}
