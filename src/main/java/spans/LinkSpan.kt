package spans

import android.text.style.URLSpan

/** A link of an HTML text (<a href>) that opens its url on a click. */
class LinkSpan(url: String) : URLSpan(url)
