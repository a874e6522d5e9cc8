package com.talrolia.club.search

/** Emitted on every search, also when the results screen is already shown. */
data class SearchEvent(val keyword: String)
