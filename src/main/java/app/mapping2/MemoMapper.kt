/*
 * Builds a domain Memo from either a database model or an entity, copying only its text.
 */
package app.mapping2

import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.entities.MemoEntity
import ru.renlero.flex.common.domain.model.Memo

class MemoMapper {
    fun fromDb(model: MemoDb): Memo {
        return Memo(model.text)
    }

    fun fromEntity(model: MemoEntity): Memo {
        return Memo(model.text)
    }
}
