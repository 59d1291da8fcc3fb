/*
 * Acts as a no-argument factory that returns a fresh PassportFormFields on every invocation.
 */
package app.selfreg.forms

internal object NewViewModelFactory : Function0<PassportFormFields> {
    override fun invoke() = PassportFormFields()
}
