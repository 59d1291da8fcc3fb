/*
 * Turns a picture's nullable original and thumbnail links into either a PictureDb or a
 * PostingPictureEntity, replacing each null with an empty string.
 */
package ru.renlero.flex.tasks.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.entities.PostingPictureEntity

data class PictureRaw(
    val original: String?,
    val thumbnail : String?
) {
    class MapperToPicture : EssentialMapper<PictureRaw, PictureDb>() {
        override fun applyMap(raw: PictureRaw): PictureDb =
            raw.run {
                PictureDb(original = original ?: "",
                    thumbnail = thumbnail ?: "")
            }

        override fun findMissedParams(raw: PictureRaw) {}
    }

    class MapperToPictureEntity : EssentialMapper<PictureRaw, PostingPictureEntity>() {
        /**
         * Assign this before mapping, because every entity built afterwards is stamped with it,
         * and it stays 0 if never set.
         */
        var postingId = 0L

        override fun applyMap(raw: PictureRaw): PostingPictureEntity =
            raw.run {
                PostingPictureEntity().apply {
                    // The qualified this is needed because the entity has its own postingId, which
                    // would otherwise shadow the mapper's field.
                    postingId = this@MapperToPictureEntity.postingId
                    original = this@run.original ?: ""
                    thumbnail = this@run.thumbnail ?: ""
                }
            }

        override fun findMissedParams(raw: PictureRaw) {}
    }
}
