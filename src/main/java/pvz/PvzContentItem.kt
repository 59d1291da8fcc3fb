/*
 * Lists the three kinds of rows the pvz content list can show: a titled header with a count, a
 * posting, and a tare box.
 */
package pvz

import androidx.annotation.StringRes
import app.task2.Posting
import ru.renlero.flex.common.domain.model.Dimensions
import ru.renlero.flex.common.domain.model.pvz.PvzPosting
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox

sealed class PvzContentItem {
    class HeaderItem(@StringRes val titleRes: Int, val count: Int) : PvzContentItem()

    /**
     * Also implements Posting, so it supplies dimensions and shortNum alongside its display
     * fields.
     */
    class PostingItem(
        override val dimensions: Dimensions,
        override val shortNum: Int,
        val name: String,
        val scanIt: String,
        val state: PvzPosting.State,
        @StringRes val stateText: Int,
        val showInfo: Boolean
    ) : PvzContentItem(), Posting

    class TareBoxItem(
        val id: Long,
        val state: PvzTareBox.State,
        @StringRes val text: Int
    ) : PvzContentItem()
}
