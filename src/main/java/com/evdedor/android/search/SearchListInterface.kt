/*
 * Contract for lists that take a new search query and can be cleared.
 */
package com.evdedor.android.search

interface SearchListInterface {
    fun onNewSearchQuery(searchTerms: String)
    fun clearResults()
}
