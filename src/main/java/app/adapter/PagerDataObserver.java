/*
 * Keeps a PagerAdapterControllerView's page state in step with item inserts and removals in its
 * adapter. An insert re-applies the current position. A removal that covers the current position
 * reports page 0 through the onPageSelected callback. Any other removal re-applies the current
 * position.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import ru.renlero.flex.commonfeature.presentation.view.PagerAdapterControllerView;

public final class PagerDataObserver extends RecyclerView.AdapterDataObserver {

    public final PagerAdapterControllerView view;

    public PagerDataObserver(PagerAdapterControllerView view) {
        this.view = view;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        PagerAdapterControllerView view = this.view;
        PagerAdapterControllerView.updateViewState(view, view.currentPosition);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        // The range is half-open, so removing 2 items from 3 gives 3..4, which covers current
        // position 4 but not 5. A count of 0 gives first 3 and last 2, which covers nothing.
        IntProgression progression = RangesKt.until(positionStart, itemCount + positionStart);
        int first = progression.getFirst();
        int last = progression.getLast();
        PagerAdapterControllerView view = this.view;
        int position = view.currentPosition;
        boolean selectedItemDeleted = first <= position && position <= last;
        if (selectedItemDeleted) {
            Function1<? super Integer, Unit> pageSelectedCallback = view.onPageSelected;
            // With no callback set, a deleted selection is reported nowhere and the view state is
            // left as it was.
            if (pageSelectedCallback != null) {
                pageSelectedCallback.invoke(0);
            }
        } else {
            PagerAdapterControllerView.updateViewState(view, position);
        }
    }

}
