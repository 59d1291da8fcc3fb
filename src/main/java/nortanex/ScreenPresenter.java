/*
 * SuggestionsProvider whose lifecycle methods do nothing. All of its work happens in the
 * constructor, which reads the app dispatcher field and passes the main coroutine dispatcher to
 * FlowCollectorKt.invoke once per instance.
 */
package nortanex;

import kotlinx.coroutines.Dispatchers;
import app.error3.AppDispatchers;
import app.error3.FlowCollectorKt;

import scheduling.Scheduler;

import suggestions.SuggestionsProvider;

public final class ScreenPresenter implements SuggestionsProvider {

    public ScreenPresenter() {
        // Reading the field makes sure the dispatchers are initialised.
        Scheduler dispatcher = AppDispatchers.dispatcher;
        FlowCollectorKt.invoke(Dispatchers.getMain());
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void clear() {
    }
}
