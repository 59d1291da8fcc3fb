/* Stand-in for Yandex MapKit (not served here): a suggest session (no suggest server here: it answers nothing until reset). A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;
import java.util.List;

public class SuggestSession {
    public interface SuggestListener {
        void onResponse(List<SuggestItem> items);

        void onError(Error error);
    }

    public void reset() {}
}
