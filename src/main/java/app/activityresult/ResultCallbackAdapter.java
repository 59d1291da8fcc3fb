/*
 * Adapts a handler to AndroidX's ActivityResultCallback and passes each result to it as a Kotlin
 * one-argument function, so the handler must also be a Function1.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter<O> implements ActivityResultCallback<O> {
    public final Function1<O, Unit> callback;

    public ResultCallbackAdapter(ResultHandler callback) {
        this.callback = (Function1) callback;
    }

    @Override
    public final void onActivityResult(O output) {
        this.callback.invoke(output);
    }
}
