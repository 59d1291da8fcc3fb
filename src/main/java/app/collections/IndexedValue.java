/*
 * Pairs an int index with a value of any type; both fields are final and set once.
 */
package app.collections;

public final class IndexedValue<T> {

    public final int index;

    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
