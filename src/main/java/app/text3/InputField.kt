package app.text3

import app.render.TextWatcherDelegate

/** A text input as its watcher sees it: the text typed so far and the delegate that hears each change. */
open class InputField {
    var inputText: CharSequence = ""
    var textWatcher: TextWatcherDelegate? = null
}
