/*
 * Holds three raw ArrayLists that start empty; the references are final, but any caller may change
 * their contents.
 */
package app.collections;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ItemLists {
    @NotNull
    public final ArrayList items = new ArrayList();
    @NotNull
    public final ArrayList selectedItems = new ArrayList();
    @NotNull
    public final ArrayList archivedItems = new ArrayList();
}
