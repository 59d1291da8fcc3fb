package app.collections

/**
 * A decorator that GroupItemDecoration applies only to items of one view type.
 */
interface ViewTypeDecorator<out T> {
    val viewType: Int
    val decorator: T
}
