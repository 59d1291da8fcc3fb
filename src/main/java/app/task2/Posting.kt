package app.task2

import ru.renlero.flex.common.domain.model.Dimensions

interface Posting {
    /**
     * Never null.
     */
    val dimensions: Dimensions

    /**
     * A plain int with no range or uniqueness enforced here.
     */
    val shortNum: Int
} //interface Posting
