/*
 * Describes one shipment-contents block: an id, a type, a styled title, its postings, an info icon
 * tint and whether the posting list is shown expanded. Posting holds each posting's weight, name,
 * optional picture or drawable and a giveout-rejected flag. Both classes compare and hash by every
 * field, so two blocks compare deeply down to each Posting. withExpanded builds a new object that
 * differs only in isExpanded and leaves the original untouched.
 */
package cyrevex

import android.text.SpannedString
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.renlero.flex.common.domain.model.Picture

class CyreVexUi(
    val id: String,
    val type: CyreVexType,
    val title: SpannedString,
    val postings: List<Posting>,
    @ColorRes val infoIconTint: Int,
    val isExpanded: Boolean
) {

    /**
     * Данные о каждом отправлении в содержимом отгрузки
     */
    class Posting constructor(
        val weight: String,
        val name: SpannedString,
        val picture: Picture?,
        @DrawableRes val drawableRes: Int? = null,
        val isGiveoutRejected: Boolean
    ) {

        override fun toString(): String {
            return "Posting(weight=$weight, name=$name, picture=$picture, drawableRes=$drawableRes, isGiveoutRejected=$isGiveoutRejected)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Posting) return false

            if (weight != other.weight) return false
            if (name != other.name) return false
            if (picture != other.picture) return false
            if (drawableRes != other.drawableRes) return false
            if (isGiveoutRejected != other.isGiveoutRejected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            result = 31 * result + name.hashCode()
            // A null picture or drawableRes adds 0, which keeps the hash consistent with equals,
            // where two nulls count as equal.
            result = 31 * result + (picture?.hashCode() ?: 0)
            result = 31 * result + (drawableRes?.hashCode() ?: 0)
            result = 31 * result + (if (isGiveoutRejected) 1 else 0)
            return result
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + postings.hashCode()
        result = 31 * result + infoIconTint
        result = 31 * result + (if (isExpanded) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyreVexUi) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        // Lists compare element by element in order using Posting.equals, so two blocks whose
        // postings are in a different order are unequal.
        if (postings != other.postings) return false
        if (infoIconTint != other.infoIconTint) return false
        if (isExpanded != other.isExpanded) return false

        return true
    }

    override fun toString(): String {
        return "CyreVexUi(id=$id, type=$type, title=$title, postings=$postings, infoIconTint=$infoIconTint, isExpanded=$isExpanded)"
    }

    companion object {

        /**
         * Возвращает новый объект с заданным состоянием отображения списка отправлений.
         * Все остальные данные передаются в новый объект без изменений.
         *
         * @return отображаемый объект
         */
        fun withExpanded(data: CyreVexUi, isExpanded: Boolean): CyreVexUi {
            val id = data.id
            val type = data.type
            val title = data.title
            val postings = data.postings
            val infoIconTint = data.infoIconTint
            // The new object shares the title and postings references of data and replaces only
            // isExpanded, so toggling twice gives an object equal to the original.
            return CyreVexUi(id, type, title, postings, infoIconTint, isExpanded)
        }
    }
}
