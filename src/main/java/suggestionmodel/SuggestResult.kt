package suggestionmodel

/** One address suggestion: its title, the text to search for, and that text normalized. */
data class SuggestResult(val title: String, val searchText: String, val description: String?)
