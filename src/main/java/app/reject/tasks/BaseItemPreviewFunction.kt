/*
 * Wraps PreviewItemMapper as a Kotlin function that turns a BaseItem into a Preview.Item by
 * calling map.
 */
package app.reject.tasks

import preview.PreviewItemMapper
import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.cysavex.domain.model.Preview

class BaseItemPreviewFunction(
    private val mapper: PreviewItemMapper
) : Function1<BaseItem, Preview.Item> {
    override fun invoke(baseItem: BaseItem): Preview.Item = mapper.map(baseItem)
}
