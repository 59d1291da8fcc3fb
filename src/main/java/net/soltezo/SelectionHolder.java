/*
 * Holds one mutable, insertion-ordered set without duplicates, which callers change directly.
 */
package net.soltezo;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class SelectionHolder {

    @NotNull
    public final LinkedHashSet items = new LinkedHashSet<>();

}
