/*
 * Builds a TimeslotDb from raw from/to strings by parsing each with Rfc3339Parser.
 */
package ru.renlero.flex.flextasklist.data.model.raw

import app.di.factory2.Rfc3339Parser
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TimeslotDb

class TimeslotRaw(
    val from: String?,
    val to: String?
) {

    class MapperToTimeslotDb : EssentialMapper<TimeslotRaw, TimeslotDb>() {

        /**
         * Both ends are listed here because applyMap dereferences each with !!.
         */
        override fun findMissedParams(raw: TimeslotRaw) {
            nullCheck(raw::from, raw::to)
        }

        override fun applyMap(raw: TimeslotRaw): TimeslotDb {
            return TimeslotDb(
                Rfc3339Parser.parse(raw.from!!),
                Rfc3339Parser.parse(raw.to!!)
            )
        }

    }

}
