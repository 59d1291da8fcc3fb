package app.logtree

import timber.log.Timber

/**
 * The self-registration SDK's log tree: writes through the app's planted Timber trees under the tag
 * set before each write.
 */
object SelfRegistrationLogger {
    val tree = Tree()

    class Tree {
        var tag: String? = null

        val numTrees: Int
            get() = Timber.treeCount

        fun log(priority: Int, message: String) {
            tag?.let { Timber.tag(it) }
            Timber.log(priority, message)
        }
    }
}
