/*
 * Wraps an element's text in straight double quotes: one is appended when the start tag is seen
 * and one when the end tag is seen.
 */
package app.html.tags;

import android.text.Editable;

import html.TagHandler;

import org.jetbrains.annotations.Nullable;
import org.xml.sax.Attributes;

public final class QuoteRule implements TagHandler {
    @Override // html.TagHandler
    public final boolean handleStartTag(@Nullable String str, @Nullable Editable editable, @Nullable Attributes attributes) {
        Editable editable2 = null;
        if (editable != null) {
            editable2 = editable.append("\"");
        }
        // True whenever an Editable was given; a null one leaves the tag reported as unhandled.
        return editable2 != null;
    }

    @Override // html.TagHandler
    public final void handleEndTag(@Nullable Editable editable) {
        if (editable != null) {
            editable.append("\"");
        }
    }
}
