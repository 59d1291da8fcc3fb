/*
 * Models padding on four sides. A base class stores start, end, top and bottom, and four final
 * subclasses cover uniform, per-side, top-and-bottom-only and zero padding. Each subclass passes
 * its values to the base constructor, so the base accessors return correct per-side numbers for
 * any variant. Equality is defined per variant on that variant's own inputs. For example, All(0),
 * Vertical(0), Individual(0,0,0,0) and Zero() all give four zero sides, yet none of them equals
 * another.
 */
package ui.layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public abstract class RectPadding {
    public final int bottom;

    public final int end;

    public final int start;

    public final int top;

    /**
     * The base order is start, end, top, bottom; subclasses must convert their own argument order
     * to it.
     */
    public RectPadding(int start, int end, int top, int bottom) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    public int bottom() {
        return this.bottom;
    }

    public int end() {
        return this.end;
    }

    public int start() {
        return this.start;
    }

    public int top() {
        return this.top;
    }

    public static final class All extends RectPadding {

        public final int value;

        /**
         * Copies one value to all four sides: All(8) gives start=end=top=bottom=8 and prints
         * all(paddingAll=8).
         */
        public All(int paddingAll) {
            super(paddingAll, paddingAll, paddingAll, paddingAll);
            this.value = paddingAll;
        }

        @Override
        @NotNull
        public final String toString() {
            return new StringBuilder("all(paddingAll=").append(this.value).append(')').toString();
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof All)) {
                return false;
            }
            // Only the single stored value matters for equality and for the hash below.
            return this.value == ((All) obj).value;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.value);
        }
    }

    public static final class Individual extends RectPadding {

        /**
         * These fields hide the base fields of the same names; both sets hold the same numbers,
         * because the constructor passes them to super too.
         */
        public final int bottom;

        public final int end;

        public final int start;

        public final int top;

        /**
         * This constructor takes start, top, end, bottom, which is a different order from
         * RectPadding's. Callers must follow this order.
         */
        public Individual(int start, int top, int end, int bottom) {
            // This reorders to the base order: Individual(1,2,3,4) passes start=1, end=3, top=2,
            // bottom=4.
            super(start, end, top, bottom);
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Individual)) {
                return false;
            }
            Individual individual = (Individual) obj;
            // Compares in the order start, top, end, bottom and returns false at the first
            // mismatch.
            if (this.start != individual.start) {
                return false;
            }
            if (this.top != individual.top) {
                return false;
            }
            if (this.end != individual.end) {
                return false;
            }
            return this.bottom == individual.bottom;
        }

        @Override
        public final int hashCode() {
            // Hashes in constructor order. For Individual(1,2,3,4): hash=31,
            // withTop=(2+31)*31=1023, withEnd=(3+1023)*31=31806, result 31806+4=31810.
            int hash = Integer.hashCode(this.start) * 31;
            int withTop = (Integer.hashCode(this.top) + hash) * 31;
            int withEnd = (Integer.hashCode(this.end) + withTop) * 31;
            return Integer.hashCode(this.bottom) + withEnd;
        }

        @Override
        @NotNull
        public final String toString() {
            return new StringBuilder("padding(start=").append(this.start).append(", top=").append(this.top)
                    .append(", end=").append(this.end).append(", bottom=").append(this.bottom).append(')').toString();
        }

        /**
         * These accessors return the subclass copies, which match the base values set in the
         * constructor.
         */
        @Override
        public final int bottom() {
            return this.bottom;
        }

        @Override
        public final int end() {
            return this.end;
        }

        @Override
        public final int start() {
            return this.start;
        }

        @Override
        public final int top() {
            return this.top;
        }
    }

    public static final class Vertical extends RectPadding {

        public final int topBottom;

        public Vertical(int vertical) {
            // Start and end stay 0 and the value goes to top and bottom: Vertical(4) gives
            // top=bottom=4, start=end=0.
            super(0, 0, vertical, vertical);
            this.topBottom = vertical;
        }

        @Override
        @NotNull
        public final String toString() {
            return new StringBuilder("vertical(topBottom=").append(this.topBottom).append(')').toString();
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Vertical)) {
                return false;
            }
            // Equality and hash depend only on topBottom.
            return this.topBottom == ((Vertical) obj).topBottom;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.topBottom);
        }
    }

    public static final class Zero extends RectPadding {
        /**
         * Zero overrides nothing, so two Zero instances are equal only if they are the same
         * object, and toString is the Object default.
         */
        public Zero() {
            super(0, 0, 0, 0);
        }
    }
}
