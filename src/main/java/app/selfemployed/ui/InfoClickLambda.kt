/*
 * On each click signal, calls the holder's onInfoClicked callback.
 */
package app.selfemployed.ui

internal class InfoClickLambda(val holder: InfoViewHolder): (Unit) -> Unit {

    override fun invoke(t: Unit) {
        holder.onInfoClicked()
    }

}
