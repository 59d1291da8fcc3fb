package bias

/** The area that a place search prefers, as the geo proxy's suggestion requests take it. */
interface BiasSource
