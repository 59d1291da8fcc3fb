/*
 * Models a cargo item shown when finishing warehouse assembly, in two kinds: Posting and ScanIt,
 * which adds a scanIt string. Each subclass overrides the base properties, including the mutable
 * scan flag, reject reason and tare box id. Because the base getters read those overridden
 * properties, isProblem and isAccepted always reflect the subclass's current values, including
 * after in-place changes.
 */
package ru.renlero.flex.common.domain.model

import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * Груз к отрисовке в активности завершения сборки дедлайна на складе
 *
 * @constructor
 * @param id {@link Posting} - GlobalId
 * @param localIsScanned Признак локального сканирования после последней синхронизации
 * @param rejectReason Причина брака после последней синхронизации
 * @param valueToScan {@link Posting} на сервере - GlobalId, {@link ScanIt} - barcode
 */
sealed class WarehouseCargo(
    open val id: Long,
    open var localIsScanned: Boolean,
    open var rejectReason: RejectReason,
    open var tareBoxId: Long?,
    open val valueToScan: Set<String>
) {

    /**
     * True only when the cargo was scanned locally and has no reject reason; for example,
     * localIsScanned=true with rejectReason EMPTY gives true, while any other reason gives false.
     */
    val isAccepted: Boolean
        get() = localIsScanned && !isProblem

    /**
     * Any reason other than RejectReason.EMPTY counts as a problem, whether or not the cargo was
     * scanned.
     */
    val isProblem: Boolean
        get() = rejectReason != RejectReason.EMPTY

    data class ScanIt(
        override val id: Long,
        override var localIsScanned: Boolean,
        override var rejectReason: RejectReason,
        override var tareBoxId: Long?,
        override val valueToScan: Set<String>,
        val scanIt: String
    ) : WarehouseCargo(id, localIsScanned, rejectReason, tareBoxId, valueToScan) {

        companion object {
            /**
             * A getter, so each read builds a new instance, and changing one default's var fields
             * never affects another.
             */
            val default: ScanIt
                get() =
                    ScanIt(
                        id = 0L,
                        localIsScanned = false,
                        rejectReason = RejectReason.EMPTY,
                        tareBoxId = null,
                        valueToScan = emptySet(),
                        scanIt = "",
                    )
        }
    }

    data class Posting(
        override val id: Long,
        override var localIsScanned: Boolean,
        override var rejectReason: RejectReason,
        override var tareBoxId: Long?,
        override val valueToScan: Set<String>
    ) : WarehouseCargo(id, localIsScanned, rejectReason, tareBoxId, valueToScan) {

        companion object {
            /**
             * Like ScanIt.default without scanIt: id 0, not scanned, no reason, no tare box and
             * nothing to scan.
             */
            val default: Posting
                get() =
                    Posting(
                        id = 0L,
                        localIsScanned = false,
                        rejectReason = RejectReason.EMPTY,
                        tareBoxId = null,
                        valueToScan = emptySet(),
                    )
        }
    }
}
