/*
 * Keeps an AdapterControllerView's selection valid when its RecyclerView's adapter data changes
 * wholesale: each change counts the adapter's items, resets the selected position to 0 when it
 * lies past the last item, then hands the selected position to the view as its adapter selection.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ru.renlero.flex.commonfeature.presentation.view.AdapterControllerView;

public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final AdapterControllerView view;

    public AdapterDataObserver(AdapterControllerView adapterControllerView) {
        this.view = adapterControllerView;
    }

    @Override
    public void onChanged() {
        AdapterControllerView adapterControllerView = this.view;
        RecyclerView recyclerView = adapterControllerView.getRecyclerView();
        RecyclerView.Adapter<?> adapter;
        int itemCount;
        if (recyclerView != null && (adapter = recyclerView.getAdapter()) != null) {
            itemCount = adapter.getItemCount();
        } else {
            // With no RecyclerView or no adapter the count is 0, so any selected position above -1
            // is reset to 0.
            itemCount = 0;
        }
        // Reset the selection when it no longer points at an existing item
        if (adapterControllerView.getSelectedPosition() > itemCount - 1) {
            adapterControllerView.setSelectedPosition(0);
        }
        // This runs even when nothing was reset, so the adapter selection is re-applied after
        // every change.
        adapterControllerView.setSelectedAdapterPosition(adapterControllerView.getSelectedPosition());
    }
}
