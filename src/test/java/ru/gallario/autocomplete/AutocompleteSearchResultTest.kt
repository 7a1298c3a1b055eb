/*
 * Checks that copying a Ready result replaces its suggestions but keeps its query.
 */
package ru.gallario.autocomplete

import kotlin.test.Test
import kotlin.test.assertEquals

class AutocompleteSearchResultTest {
    @Test
    fun copyKeepsTheQuery() {
        // Only the suggestions are passed, so the query "q" must carry over.
        val copied = AutocompleteSearchResult.Ready(listOf("a"), "q").copy(listOf("b"))
        assertEquals(AutocompleteSearchResult.Ready(listOf("b"), "q"), copied)
    }
}
