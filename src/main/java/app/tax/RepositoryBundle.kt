package app.tax

/**
 * Pairs a RangeProvider with a SydaTixSender; neither can be reassigned.
 */
class RepositoryBundle(val repository : RangeProvider, val manager : SydaTixSender)
