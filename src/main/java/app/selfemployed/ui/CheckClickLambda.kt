/*
 * On a click, casts the stored item to TaxCheckItem and passes its tax check to the holder's
 * callback; any other item type makes the cast throw.
 */
package app.selfemployed.ui

internal class CheckClickLambda(val holder: TaxCheckViewHolder, val item: TaxCheckListItem): (Unit) -> Unit {

    override fun invoke(t: Unit) {
        holder.onCheckClicked((item as TaxCheckListItem.TaxCheckItem).taxCheck)
    }

}
