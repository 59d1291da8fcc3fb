/*
 * Turns delivery orders into a flat list of expandable UI rows, each holding its postings as
 * sorted child items. buildItems picks one of two layouts: with isTareShowcase, postings from all
 * orders are pooled per task and split by tare box, giving one TARE_BOX row per box and one LOOSE
 * row per task for postings without a box; otherwise it emits one ORDER row per order. Both
 * layouts build child rows through toPostingItems and read expansion from collapsedIds, so a row
 * is collapsed only while its id is listed there. Row titles take their prefix text from the
 * injected string source.
 */
package app.presentation.delivery

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import app.di.factory2.SpanFormatter
import app.factory.ResourceStrings
import cyrevex.CyreVexType
import cyrevex.CyreVexUi
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.Picture
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import ru.renlero.flex.common.domain.model.delivery.DeliveryPosting

class DeliveryItemMapper(
    private val stringProvider: ResourceStrings
) {

    // Indigo marker only when none of the postings is active
    private fun List<DeliveryPosting>.resolveColor(): Int =
        if (this.none { it.isActive }) {
            R.color.ozIndigo
        } else {
            R.color.textColorSecondary
        }

    /**
     * A posting counts as received when its scan code is non-empty; that one flag decides the
     * title, the picture and the status icon. The result is sorted by the plain title text, so
     * scan-code titles and name titles sort together.
     */
    private fun List<DeliveryPosting>.toPostingItems(): List<CyreVexUi.Posting> {

        return this.map { posting ->
            val isPostingReceived = !posting.scanIt.isNullOrEmpty()
            val itemWeight = posting.dimensions.weigthKgText
            // The last four characters of the scan code are appended in bold after a space
            val itemName = posting.scanIt?.takeIf { it.isNotEmpty() }?.let { scanIt ->
                SpannableStringBuilder().run {
                    // Example: "ABC12345" gives "ABC1" in regular type, then " 2345" in bold; a
                    // code of four characters or fewer leaves this part empty and puts the whole
                    // code in bold.
                    append(scanIt.dropLast(4))
                    append(
                        " " + scanIt.takeLast(4),
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // Copies the builder into an immutable SpannedString that keeps the bold span.
                    SpannedString(this)
                }
            } ?: SpannedString(posting.name)

            // A picture is attached only to received postings, and only when the posting's picture
            // reports hasPicture.
            val picture: Picture? = if (isPostingReceived) {
                posting.picture.takeIf { it.hasPicture }
            } else {
                null
            }
            // The ready icon appears only on postings that have not been scanned, so a row never
            // carries both the icon and a picture.
            val statusIconId = if (!isPostingReceived) R.drawable.ic_posting_ready else null

            // Any inactive posting is flagged as a rejected giveout.
            CyreVexUi.Posting(
                weight = itemWeight,
                name = itemName,
                picture = picture,
                drawableRes = statusIconId,
                isGiveoutRejected = !posting.isActive
            )
        }.sortedBy { it.name.toString() }
    }

    fun buildItems(
        collapsedIds: List<String>,
        models: List<DeliveryOrder>,
        isTareShowcase: Boolean
    ): ArrayList<CyreVexUi> {

        // Row order follows the input: groupBy keeps the order in which tasks first appear, and
        // then the order in which box ids first appear inside each task.
        val items = arrayListOf<CyreVexUi>()

        if (isTareShowcase) {
            // Example: two orders with task 7 whose postings have boxes 3, 3 and null give a
            // TARE_BOX row "3_7" with two postings and a LOOSE row "7" with one posting.
            val tareGroups = models
                .groupBy { it.taskId }
                .mapValues { taskMap -> taskMap.value.flatMap { it.postings } }
                .mapValues { taskEntity ->
                    taskEntity.value
                        .groupBy { it.tareBoxId }
                        .map { (boxId, postings) ->
                            if (boxId != null) {
                                // Combining the box id with the task id keeps the same box under
                                // different tasks as separate rows, each with its own collapse
                                // state.
                                val id = "${boxId}_${taskEntity.key}"

                                CyreVexUi(
                                    id = id,
                                    type = CyreVexType.TARE_BOX,
                                    title = SpannableStringBuilder().run {
                                        append(
                                            stringProvider.getString(R.string.delivery_tare_box_prefix)
                                        )
                                        append(' ')
                                        append(SpanFormatter.format(boxId.toString()))
                                        SpannedString(this)
                                    },
                                    postings = postings.toPostingItems(),
                                    infoIconTint = postings.resolveColor(),
                                    isExpanded = !collapsedIds.contains(id)
                                )
                            } else {
                                // A LOOSE row uses the bare task id, both as its row id and as its
                                // key in collapsedIds.
                                CyreVexUi(
                                    id = taskEntity.key.toString(),
                                    type = CyreVexType.LOOSE,
                                    title = SpannedString(
                                        stringProvider.getString(R.string.fragment_detail_delivery_loose)
                                    ),
                                    postings = postings.toPostingItems(),
                                    infoIconTint = postings.resolveColor(),
                                    isExpanded = !collapsedIds.contains(taskEntity.key.toString())
                                )
                            }
                        }
                }
                .flatMap { tareTaskEntity -> tareTaskEntity.value }

            items.addAll(tareGroups)
        } else {
            models.forEach { order ->
                val color = if (order.isVerificationSucceed) order.state.colorId else R.color.ozIndigo
                // The same id serves as the row id and as the key checked against collapsedIds.
                val itemId = order.idAndTaskId

                val deliveryOrderContent =
                    CyreVexUi(
                        id = itemId,
                        type = CyreVexType.ORDER,
                        title = SpannableStringBuilder().run {
                            append(
                                stringProvider.getString(R.string.delivery_order_prefix)
                            )
                            append(' ')
                            append(SpannedString(order.name))
                            SpannedString(this)
                        },
                        postings = order.postings.toPostingItems(),
                        infoIconTint = color,
                        isExpanded = !collapsedIds.contains(itemId)
                    )

                items.add(deliveryOrderContent)
            }
        }

        return items
    }
}
