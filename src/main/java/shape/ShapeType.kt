package shape

/** The button shapes by size step, 40 to 64 dp high. */
enum class ShapeType(override val minHeightDp: Int) : Shape {
    SHAPE_400(40),
    SHAPE_500(48),
    SHAPE_600(56),
    SHAPE_700(64)
}
