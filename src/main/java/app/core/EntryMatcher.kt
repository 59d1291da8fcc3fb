package app.core

/** Matches entries by a condition. */
class EntryMatcher {
    /** The condition an entry is matched by. */
    interface Condition
}
