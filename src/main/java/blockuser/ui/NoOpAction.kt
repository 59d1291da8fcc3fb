/*
 * A singleton action that does nothing when invoked; BlockUserScreen passes it as its callback.
 */
package blockuser.ui

internal object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
