/*
 * Forwards ViewPager2 page selections to a PagerAdapterControllerView. A new position is stored as
 * the view's currentPosition and passed to its onPageSelected callback.
 */
package app.adapter;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.renlero.flex.commonfeature.presentation.view.PagerAdapterControllerView;

public final class PagerPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final PagerAdapterControllerView view;

    public PagerPageChangeListener(PagerAdapterControllerView pagerAdapterControllerView) {
        this.view = pagerAdapterControllerView;
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapterControllerView pagerAdapterControllerView = this.view;
        // Repeats of the stored position and selections made while the view counts no items are
        // ignored, so neither updates the position nor fires the callback.
        if (pagerAdapterControllerView.currentPosition != position && PagerAdapterControllerView.countItems(pagerAdapterControllerView) != 0) {
            pagerAdapterControllerView.currentPosition = position;
            Function1<? super Integer, Unit> function1 = pagerAdapterControllerView.onPageSelected;
            if (function1 != null) {
                function1.invoke(position);
            }
        }
    }
}
