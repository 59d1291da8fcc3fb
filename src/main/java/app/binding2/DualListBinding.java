/*
 * Wraps a RecyclerView layout as a view binding that exposes two list references.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {

    public final RecyclerView secondList;
    public final RecyclerView firstList;

    public DualListBinding(RecyclerView rootView, RecyclerView secondList) {
        this.firstList = rootView;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return this.firstList;
    }

    /**
     * Rejects a null root with a NullPointerException whose message is rootView. A view that is
     * not a RecyclerView fails with ClassCastException at the cast.
     */
    public static DualListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            RecyclerView listView = (RecyclerView) rootView;
            // The same view is passed for both arguments, so after bind, firstList and secondList
            // refer to one RecyclerView.
            return new DualListBinding(listView, listView);
        }
    }
}
