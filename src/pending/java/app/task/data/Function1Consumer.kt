/*
 * Lets TagListSaveFunction act as an RxJava Consumer by forwarding each list to it.
 */
package app.task.data

import io.reactivex.functions.Consumer

class Function1Consumer(private val handler: TagListSaveFunction) : Consumer<List<String>> {

    override fun accept(t: List<String>) {
        handler(t)
    }
}
