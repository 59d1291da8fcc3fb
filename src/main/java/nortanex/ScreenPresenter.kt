package nortanex

import suggestions.SuggestionsProvider

/** The own-tiles (MAPS) provider's suggestion service: it holds no session, so starting, stopping and clearing change nothing. */
class ScreenPresenter : SuggestionsProvider {
    override fun onStart() {}

    override fun onStop() {}

    override fun clear() {}
}
