/*
 * Int index with -1 meaning absent: new OptionalIndex(-1).hasIndex is false.
 */
package app.util.index;

public final class OptionalIndex {

    public final int index;
    public final boolean hasIndex;

    public OptionalIndex(int index) {
        this.index = index;
        this.hasIndex = index != -1;
    }
}
