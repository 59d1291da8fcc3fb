/*
 * Turns a link mark into a LinkSpan carrying its href.
 */
package app.html.tags

import spans.LinkSpan

object LinkSpanMapper : (LinkTagHandler.LinkUrl) -> Any {

    override fun invoke(it: LinkTagHandler.LinkUrl): Any = LinkSpan(it.url)
}
