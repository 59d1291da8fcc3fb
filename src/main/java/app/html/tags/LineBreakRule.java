/*
 * Renders a line-break tag into an Editable: the start tag appends a dash and a newline, and the
 * end tag lays a LineBreakSpan over exactly those last two characters.
 */
package app.html.tags;

import android.text.Editable;

import html.TagHandler;

import org.jetbrains.annotations.Nullable;
import org.xml.sax.Attributes;

import spans.LineBreakSpan;

public final class LineBreakRule implements TagHandler {
    @Override // html.TagHandler
    public final boolean handleStartTag(@Nullable String str, @Nullable Editable editable, @Nullable Attributes attributes) {
        Editable editable2 = null;
        if (editable != null) {
            editable2 = editable.insert(editable.length(), "-\n");
        }
        return editable2 != null;
    }

    @Override // html.TagHandler
    public final void handleEndTag(@Nullable Editable editable) {
        if (editable != null) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the range of the last two characters
            // assumes nothing was appended since the start tag.
            editable.setSpan(new LineBreakSpan(), editable.length() - 2, editable.length(), 33);
        }
    }
}
