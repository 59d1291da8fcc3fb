package shape

/** A control's shape step: the least height its container takes. */
interface Shape {
    val minHeightDp: Int
}
