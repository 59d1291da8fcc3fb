/*
 * Describes a thumbnail by url, uuid and size, but equality and hashCode use only url. A HashSet
 * therefore keeps one Thumb per exact url, and a later Thumb with the same url and another size is
 * not added.
 */
package app.thumbnail

class Thumb(val url: String, val uuid: String, val width: Int, val height: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Thumb::class.java) return false
        other as Thumb

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        // uuid is left out of the printed form.
        return "Thumb(url='$url', width=$width, height=$height)"
    }
}
