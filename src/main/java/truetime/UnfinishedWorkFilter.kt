/*
 * Passes only true, so observeUnfinishedSyncWork completes on the first true report.
 */
package truetime

object UnfinishedWorkFilter : (Boolean) -> Boolean {
    override fun invoke(isUnfinished: Boolean) = isUnfinished
}
