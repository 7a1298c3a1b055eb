package ru.gallario.autocomplete

import kotlin.collections.emptyList

sealed interface AutocompleteSearchResult<T> {
    /**
     * Search was performed successfully.
     * @param query search query to get this suggestions. null for CircularProgressIndicator to be displayed
     * @param suggestions search query suggestions
     */
    @Suppress("KDocUnresolvedReference")
    @ConsistentCopyVisibility
    data class Ready<T> internal constructor(val suggestions: List<T>, val query: String?) :
        AutocompleteSearchResult<T> {
        /**
         * Keeps the query, so replaced suggestions stay tied to the same search.
         */
        fun copy(suggestions: List<T>) = Ready(suggestions, query)

        companion object {
            // A nullable query needs opt-in, because null forces the progress indicator.
            @DelicateAutocompleteAPI
            operator fun <T> invoke(suggestions: List<T>, query: String?) =
                Ready(suggestions, query)

            // The separate JVM name avoids a signature clash with the nullable overload.
            @JvmName("invokeNonNull")
            operator fun <T> invoke(suggestions: List<T>, query: String) =
                Ready(suggestions, query)

        }
    }

    /**
     * Error occurred while processing search query
     */
    data object Error : AutocompleteSearchResult<Nothing>

    companion object {
        val Empty: Ready<Nothing> = Ready(emptyList(), "")
    }
}
