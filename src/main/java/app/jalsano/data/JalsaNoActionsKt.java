/*
 * Static default-argument helper for JalsaNoActions.submitAction. It applies the mask defaults,
 * rejects a null action and delegates with false in the third position and filterBody in the
 * fourth.
 */
package app.jalsano.data;

import app.jalsano.data.JalsaNoActions;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class JalsaNoActionsKt {
    public static Object submitAction(JalsaNoActions defaultAction,
                                      String action,
                          Map body,
                          boolean filterBody,
                          Continuation continuation, int mask) {
        // Bit 2 clears body, and bit 4 resets filterBody to false.
        if ((mask & 2) != 0) body = null;
        if ((mask & 4) != 0) filterBody = false;
        // The null check comes after the mask handling, so a null action throws
        // IllegalArgumentException whatever the mask is.
        if (action == null) {
            throw new IllegalArgumentException("`action` parameter should be not null".toString());
        } else {
            return defaultAction.submitAction(action, body, false, filterBody, continuation);
        }
    }
}
