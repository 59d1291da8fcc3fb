/*
 * Callback pair for one HTML tag: handleStartTag gets the tag name, output and attributes and
 * returns a flag, while handleEndTag gets only the output.
 */
package html;

import android.text.Editable;

import org.jetbrains.annotations.Nullable;
import org.xml.sax.Attributes;

public interface TagHandler {
  boolean handleStartTag(@Nullable String tagName, @Nullable Editable output, @Nullable Attributes attributes);

  void handleEndTag(@Nullable Editable output);
}
