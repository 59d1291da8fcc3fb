/*
 * Maps nullable raw memo data to a domain Memo or a MemoEntity. In both cases only the text is
 * kept, and a null text becomes an empty string.
 */
package ru.renlero.flex.memo.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.MemoEntity
import ru.renlero.flex.common.domain.model.Memo

data class MemoRaw(
    val text: String?,
    val createdAt: Long?,
    val courierLogin: String?
) {

    class MapperToMemo : EssentialMapper<MemoRaw, Memo>() {
        override fun applyMap(raw: MemoRaw) = Memo(raw.text.orEmpty())
        override fun findMissedParams(raw: MemoRaw) = Unit
    }

    class MapperToMemoEntity : EssentialMapper<MemoRaw, MemoEntity>() {

        /**
         * The value -1 means unset. A caller must set taskId before mapping, or the check throws
         * IllegalStateException.
         */
        var taskId = -1L

        override fun applyMap(raw: MemoRaw) = MemoEntity().apply {
            check(this@MapperToMemoEntity.taskId != -1L) { "taskId must not be -1" }
            this@apply.taskId = this@MapperToMemoEntity.taskId
            this@apply.text = raw.text.orEmpty()
        }

        /**
         * No parameters are reported as missing.
         */
        override fun findMissedParams(raw: MemoRaw) = Unit
    }

}
