/*
 * The screen search shows: the search history or the results.
 */
package com.talrolia.club.search

sealed class SearchScreenState {
    object ShowHistory : SearchScreenState()
    object ShowResults : SearchScreenState()
}
