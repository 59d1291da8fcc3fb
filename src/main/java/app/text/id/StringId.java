/*
 * Wraps an int resource id as a StringResource value whose equality and hash depend only on that
 * id.
 */
package app.text.id;

import app.task.StringFormatUtils;

import kotlin.jvm.JvmInline;

@JvmInline
public final class StringId implements StringResource {
    public final int id;

    @Override
    public final boolean equals(Object obj) {
        return !(obj instanceof StringId) ? false : this.id == ((StringId) obj).id;
    }

    @Override
    public final String toString() {
        // Starts the text with "StringId(id=" and leaves the rest to StringFormatUtils.appendLast.
        return StringFormatUtils.appendLast(new StringBuilder("StringId(id="), this.id, "");
    }

    public StringId(int id) {
        this.id = id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }
}
