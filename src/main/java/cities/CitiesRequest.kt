/*
 * Holds three filter lists (hire object UUIDs, customers and country ids) as a value object. Its
 * equality and hash follow the list contents in order, so two requests built from equal lists
 * match.
 */
package cities

class CitiesRequest(
    val hireObjectUUID: List<String>,
    val customer: List<String>,
    val countryID: List<Long>,
) {
    override fun hashCode(): Int {
        // Folds the three list hashes as 31*(31*a+b)+c over the same fields that equals compares.
        var result = hireObjectUUID.hashCode()
        result = 31 * result + customer.hashCode()
        result = 31 * result + countryID.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitiesRequest) return false

        if (hireObjectUUID != other.hireObjectUUID) return false
        if (customer != other.customer) return false
        if (countryID != other.countryID) return false

        return true
    }

    override fun toString(): String {
        return "CitiesRequest(hireObjectUUID=$hireObjectUUID, customer=$customer, countryID=$countryID)"
    }
}
