/*
 * Wraps ClientReturnItemMapper as a Function1, so a ClientReturnItemDb row becomes a domain
 * ClientReturnItem wherever a plain function is expected.
 */
package app.reject.tasks

import app.clientreturn.mapping.ClientReturnItemMapper
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnItemDb
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnItem

class ClientReturnItemMapFunction(
    private val mapper: ClientReturnItemMapper
) : Function1<ClientReturnItemDb, ClientReturnItem> {
    override fun invoke(item: ClientReturnItemDb): ClientReturnItem = mapper.map(item)
}
