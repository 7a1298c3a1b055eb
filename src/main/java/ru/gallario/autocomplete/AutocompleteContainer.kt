/*
 * Holds either an existing value or a query string for creating a new entry.
 */
package ru.gallario.autocomplete

sealed interface AutocompleteContainer<T> {
    data class Object<T>(val value: T) : AutocompleteContainer<T>
    data class CreateNew<T>(val query: String): AutocompleteContainer<T>
}
