/*
 * Exposes PreviewItemMapper as a Function1 from BaseItem to Preview.Item; invoking it just
 * forwards the item to map.
 */
package app.reject.tasks

import preview.PreviewItemMapper
import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.cysavex.domain.model.Preview

class BaseItemPreviewItemFunction(
    private val mapper: PreviewItemMapper
) : Function1<BaseItem, Preview.Item> {
    override fun invoke(item: BaseItem): Preview.Item = mapper.map(item)
}
