/*
 * Task whose getDelay invokes the callback on every call and then returns -1.
 */
package app.task3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackTask extends BaseTask {
    public final Function0<Unit> callback;

    public UnitCallbackTask(String id, Function0<Unit> callback) {
        super(id, true);
        this.callback = callback;
    }

    @Override
    public final long getDelay() {
        callback.invoke();
        return -1;
    }
}
