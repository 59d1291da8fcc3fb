/*
 * Immutable triple of a value, a time amount and its TimeUnit, with equality and hashing over all
 * three. The unit must be non-null; the value may be null.
 */
package app.di5;

import app.util.ObjectUtils;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    /**
     * A null unit throws NullPointerException, so no Timed ever holds a null unit.
     */
    public Timed(T value, long time, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit is null");
        } else {
            this.value = value;
            this.time = time;
            this.unit = unit;
        }
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Timed) {
            Timed timed = (Timed)obj;
            if (ObjectUtils.equal(this.value, timed.value) && this.time == timed.time && ObjectUtils.equal(this.unit, timed.unit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mixes value, time and unit with multiplier 31; a null value contributes 0. Example: value
     * hash 1 and time 0 give (31 + 0) * 31 = 961, plus the unit's hash.
     */
    public final int hashCode() {
        Object obj = this.value;
        int i;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        long l = this.time;
        int i1 = (i * 31 + (int)(l ^ l >>> 31)) * 31;
        return this.unit.hashCode() + i1;
    }

    /**
     * Prints time and unit before value, e.g. Timed[time=5, unit=SECONDS, value=x].
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Timed[time=");
        sb.append(this.time);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", value=");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }
}
