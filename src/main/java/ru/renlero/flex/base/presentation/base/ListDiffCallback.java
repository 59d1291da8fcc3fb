/*
 * Base DiffUtil callback that holds nullable old and new item lists and reports a null list as
 * size zero. Subclasses can override computeChangePayload to describe a partial change as a
 * Bundle. getChangePayload passes that Bundle on only when it has at least one entry.
 */
package ru.renlero.flex.base.presentation.base;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    @Nullable
    public final List<? extends T> oldList;
    @Nullable
    public final List<? extends T> newList;

    public ListDiffCallback(@Nullable ArrayList<? extends T> oldItems, @Nullable List<? extends T> newItems) {
        this.oldList = oldItems;
        this.newList = newItems;
    }

    @Nullable
    public Bundle computeChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }

    @Override
    @Nullable
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        BaseBundle bundle = this.computeChangePayload(oldItemPosition, newItemPosition);
        // A null or empty bundle yields null, which DiffUtil treats as having no partial-change
        // payload for this item pair.
        return bundle != null && !bundle.isEmpty() ? bundle : null;
    }

    @Override
    public final int getNewListSize() {
        List<? extends T> list = this.newList;
        return list != null ? list.size() : 0;
    }

    @Override
    public final int getOldListSize() {
        List<? extends T> list = this.oldList;
        return list != null ? list.size() : 0;
    }
}
