/*
 * Calls the holder's retry callback when invoked, and does nothing if that callback is null.
 */
package app.selfemployed.ui

internal class RetryClickLambda(val holder: RetryViewHolder): () -> Unit{

    override fun invoke() {
        holder.onRetryClicked?.invoke()
    }

}
