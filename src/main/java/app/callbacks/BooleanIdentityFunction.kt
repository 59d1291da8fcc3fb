/*
 * Returns its argument unchanged, throwing NullPointerException on null; the companion holds one
 * shared instance.
 */
package app.callbacks

class BooleanIdentityFunction : Function1<Boolean?, Boolean?> {

	override fun invoke(b: Boolean?): Boolean {
		return b!!
	}

    companion object {
	    val instance: BooleanIdentityFunction = BooleanIdentityFunction()
    }
}
