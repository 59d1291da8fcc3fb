/*
 * Holds a plate number together with a brand, checks the number against a fixed pattern, and
 * compares plates by both fields.
 */
package vehicle

class LicensePlate(
    val number: String,
    val brand: String
) {
    fun isInvalid(): Boolean {
        val regex = """[АВЕКМНОРСТУХ]\d{3}[АВЕКМНОРСТУХ]{2}\d{2,3}""".toRegex()
        // The number is uppercased and whitespace is removed before matching. For example, "а 123
        // вс 77" becomes "А123ВС77", which matches, so the result is false.
        return !number.uppercase().filterNot { it.isWhitespace() }.matches(regex)
    }

    override fun toString(): String {
        return "Car(number=$number, brand=$brand)"
    }

    fun combined(): String = "$number$brand"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicensePlate) return false

        if (number != other.number) return false
        if (brand != other.brand) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        result *= 31
        result += brand.hashCode()
        return result
    }

    companion object {
        /**
         * EMPTY has an empty number, which fails the pattern, so isInvalid returns true for it.
         */
        @JvmField
        val EMPTY = LicensePlate("", "")
    }
}
