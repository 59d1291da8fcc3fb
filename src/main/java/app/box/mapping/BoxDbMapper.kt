/*
 * Converts database box rows into domain Box objects, keeping list order and copying id, external
 * id and weight.
 */
package app.box.mapping

import ru.renlero.flex.common.data.dbmodel.flex.BoxDb
import ru.renlero.flex.common.domain.model.flex.Box

object BoxDbMapper {
    @JvmStatic
    fun toBoxes(models: List<BoxDb>): ArrayList<Box> {
        val boxes = ArrayList<Box>(models.size)
        models.forEach { model -> boxes.add(Box(model.id, model.externalId, model.weight)) }
        return boxes
    }
}
