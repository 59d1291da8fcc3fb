/*
 * Maps HTML tag names to the handlers that render them and keeps a list meant for open tags. The
 * constructor builds the map once from a fixed set of tag names and creates the list empty. Only
 * the heading handler depends on the color passed in.
 */
package html;

import app.html.tags.AlignmentTagHandler;
import app.html.tags.FontTagHandler;
import app.html.tags.LineBreakRule;
import app.html.tags.LinkTagHandler;
import app.html.tags.MediumFontTagHandler;
import app.html.tags.QuoteRule;
import app.html.tags.UnderlineTagHandler;

import java.util.ArrayList;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class HtmlTagRegistry {
  @NotNull
  public final ArrayList openTags;
  @NotNull
  public final Map<String, TagHandler> tagHandlers;

  /**
   * boldTextColor goes only to the alignment handler that serves h1 through h6.
   */
  public HtmlTagRegistry(int boldTextColor) {
    Map<String, TagHandler> map;
    // One MediumFontTagHandler serves both b and strong, and one AlignmentTagHandler serves all
    // six headings, so any state these handlers keep is shared across those tags.
    final MediumFontTagHandler mediumFontHandler = new MediumFontTagHandler();
    AlignmentTagHandler alignmentTagHandler = new AlignmentTagHandler(boldTextColor);
    map = MapsKt.mapOf(
        TuplesKt.to("font", new FontTagHandler()),
        TuplesKt.to("a", new LinkTagHandler()),
        TuplesKt.to("b", mediumFontHandler),
        TuplesKt.to("strong", mediumFontHandler),
        TuplesKt.to("h1", alignmentTagHandler),
        TuplesKt.to("h2", alignmentTagHandler),
        TuplesKt.to("h3", alignmentTagHandler),
        TuplesKt.to("h4", alignmentTagHandler),
        TuplesKt.to("h5", alignmentTagHandler),
        TuplesKt.to("h6", alignmentTagHandler),
        TuplesKt.to("q", new QuoteRule()),
        TuplesKt.to("ins", new UnderlineTagHandler()),
        TuplesKt.to("hr", new LineBreakRule()));
    this.tagHandlers = map;
    this.openTags = new ArrayList();
  }
}
