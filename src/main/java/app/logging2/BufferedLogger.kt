/*
 * Forwards messages to the shared SelfRegistrationLogger tree after tagging it with the caller's
 * class; enabled only while that tree holds at least one tree.
 */
package app.logging2

import app.logtree.SelfRegistrationLogger

class BufferedLogger : Logger() {
    override fun log(priority: Int, message: String) {
        SelfRegistrationLogger.tree.apply {
            tag = callerTag()
            log(priority, message)
        }
    }

    override val isEnabled: Boolean
        get() = SelfRegistrationLogger.tree.numTrees > 0
}
