package app.mapping2

import ru.renlero.flex.common.data.dbmodel.RecipientDb
import ru.renlero.flex.common.domain.model.Recipient

class RecipientMapper {

    /**
     * The stored phone is copied as is; no formatting happens here.
     */
    fun toRecipient(recipient: RecipientDb): Recipient =
        Recipient(
            name = recipient.name,
            phone = recipient.phone,
            isCallProhibited = recipient.isCallProhibited
        )
}
