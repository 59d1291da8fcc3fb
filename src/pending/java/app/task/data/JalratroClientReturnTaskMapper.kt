/*
 * A function adapter that converts a stored Jalratro client return task into its domain form, with
 * all conversion done by the wrapped mapper.
 */
package app.task.data

import app.jalratro.mapping.StructMapToStruct
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask

class JalratroClientReturnTaskMapper(val mapper: StructMapToStruct) :
        (JalratroClientReturnTaskDb) -> JalratroClientReturnTask {
    override fun invoke(t: JalratroClientReturnTaskDb): JalratroClientReturnTask = mapper.map(t)
}
